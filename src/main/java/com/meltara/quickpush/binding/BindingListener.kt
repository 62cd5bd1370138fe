/*
 * Wires the onClickHandler binding attribute so taps on a ShowRightDivisionView's right item reach
 * the presenter with the view's id and middle text.
 */
package com.meltara.quickpush.binding

import android.databinding.BindingAdapter
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.widge.view.ShowRightDivisionView

object BindingListener {

    @BindingAdapter("onClickHandler")
    @JvmStatic
    fun setOnClick(view: ShowRightDivisionView, presenter: Presenter) {
        view.rightItem.setOnClickListener {
            presenter.onViewClick(it, view.id, view.getMiddleText())
        }
    }
}

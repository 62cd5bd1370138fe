package com.meltara.quickpush.binding

import com.meltara.quickpush.ui.presenter.ClickHandler
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.widge.view.ShowRightDivisionView

/**
 * Wires a ShowRightDivisionView row to the binding's click handler: a Presenter hears its right
 * item's taps through onViewClick (BindingListener's work).
 */
object OnClickBinds {

    @JvmStatic
    fun setOnClick(view: ShowRightDivisionView, handler: ClickHandler?) {
        if (handler is Presenter) {
            BindingListener.setOnClick(view, handler)
        }
    }
}

package com.meltara.quickpush.ui.viewmodel

import android.view.View
import com.meltara.quickpush.ui.presenter.ClickHandler

/**
 * A click handler that also hears taps on a ShowRightDivisionView row: parentId is the row's id and
 * value its text.
 */
interface Presenter : ClickHandler {
    fun onViewClick(v: View?, parentId: Int, value: String?) {}
}

package com.meltara.quickpush.binding

import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.TimeSelectView

/**
 * Adapters for editable form screens: a form line's input value and a time picker's dates.
 */
object FormBindingAdapter {

    @JvmStatic
    fun setFormValue(view: FormLineView, value: String?) = FormLineView.setLineViewInputString2(view, value)

    @JvmStatic
    fun setBeginDate(view: TimeSelectView, date: String?) = TextBindingAdapter.setBeginDate(view, date)

    @JvmStatic
    fun setEndDate(view: TimeSelectView, date: String?) = TextBindingAdapter.setEndDate(view, date)
}

package com.meltara.quickpush.binding

import com.meltara.quickpush.widge.view.FormLineView

/**
 * The form line text adapter under the names some generated bindings call.
 */
object FormLineBindingAdapter {

    @JvmStatic
    fun setContent(view: FormLineView, text: String?) = TextBindingAdapter.setText(view, text)
}

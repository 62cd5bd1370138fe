package com.meltara.quickpush.binding

import android.view.View

/**
 * The visibility adapter under the class name some generated bindings call.
 */
object ViewBindings {

    @JvmStatic
    fun setViewVisibilityByState(view: View, visible: Boolean) = ImageBinds.setViewVisibilityByState(view, visible)
}

package com.meltara.quickpush.binding

import android.view.View

/**
 * The visibility adapter under the names some generated bindings call.
 */
object VisibilityBindings {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ImageBinds.setViewVisibilityByState(view, visible)
}

/*
 * Click callback for list items; `in T` lets a handler of a supertype serve subtypes.
 */
package com.meltara.quickpush.ui.presenter

import android.view.View

interface ItemClickPresenter<in T> {

    fun onItemClick(v: View?, item: T)

}

package com.meltara.quickpush.ui.presenter

import android.view.View

/**
 * Receives a click on a list row (or a button in it) with the row's item and position.
 */
interface ItemClickListener<in T> {

    fun onItemClick(view: View?, item: T, position: Int)

}

package com.meltara.quickpush.widge.view

import android.databinding.InverseBindingListener

/**
 * A view that tells a two-way binding when its bound value changes.
 */
interface BindingDataChangeListener {
    fun onChangeData(listener: InverseBindingListener)
}

package com.meltara.quickpush.ui.presenter

import android.view.View

/**
 * Receives the clicks that a layout's views bind to its presenter variable.
 */
interface ClickHandler : View.OnClickListener {
    override fun onClick(v: View?)
}

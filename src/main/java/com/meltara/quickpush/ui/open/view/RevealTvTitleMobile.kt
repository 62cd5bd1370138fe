/*
 * Sets the dialog's tv_title_mobile heading VISIBLE and animates its alpha to 1 over 800 ms,
 * removing any earlier animation listener.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvTitleMobile(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_title_mobile).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_title_mobile).visibility = View.VISIBLE
    }

}

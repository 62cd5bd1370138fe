/*
 * Reveals tv_mobile in the dialog: its alpha animates to 1 over 800 ms with no listener, and its
 * visibility becomes VISIBLE at once.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvMobile(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_mobile).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_mobile).visibility = View.VISIBLE
    }

}

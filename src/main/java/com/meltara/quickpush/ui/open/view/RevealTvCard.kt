/*
 * Makes tv_card in the BankSureFalseDialog visible while animating its alpha to 1 over 800 ms, so
 * it fades in from its current opacity.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvCard(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_card).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_card).visibility = View.VISIBLE
    }

}

/*
 * Reveals the tv_title_card heading: its alpha animates to 1 in 800 ms without a listener while
 * its visibility switches to VISIBLE.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvTitleCard(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_title_card).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_title_card).visibility = View.VISIBLE
    }

}

/*
 * Enables the complete button only while both the new-password and confirm-password fields hold
 * text. Each field's watcher re-checks both fields on every edit. First onTextChanged switches the
 * button on or off, then afterTextChanged calls checkBtnState, which can only switch it on. Both
 * fields are found by id inside their FormLineView rows, so the layout must nest a right_et in
 * flv_new_pwd and in flv_confirm_pwd, and hold a complete_btn.
 */
package com.meltara.quickpush.widge.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltara.quickpush.R

class CheckPwdView(context: Context, attributeSet: AttributeSet?)
    : LinearLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_check_pwd, this, true)
        // Watchers are attached only when the view is inflated with attributes, so a view built
        // with a null AttributeSet never updates the button.
        if (attributeSet != null) {
            val clearEditAgainPwd = findViewById<FormLineView>(R.id.flv_confirm_pwd).findViewById<ClearEditText>(R.id.right_et)
            clearEditAgainPwd.addTextChangedListener(PwdTextWatcher())
            val clearEditNewPwd = findViewById<FormLineView>(R.id.flv_new_pwd).findViewById<ClearEditText>(R.id.right_et)
            clearEditNewPwd.addTextChangedListener(PwdTextWatcher())
        }
    }

    /**
     * Switches the button on when both fields are non-empty and otherwise leaves it as it is;
     * switching it off is left to onTextChanged.
     */
    private fun checkBtnState() {
        val clearEditNewPwd = findViewById<FormLineView>(R.id.flv_new_pwd).findViewById<ClearEditText>(R.id.right_et)
        val newPwdContent = clearEditNewPwd.text.toString()
        if (newPwdContent.isNotEmpty()) {
            val clearEditAgainPwd = findViewById<FormLineView>(R.id.flv_confirm_pwd).findViewById<ClearEditText>(R.id.right_et)
            val againPwdContent = clearEditAgainPwd.text.toString()
            if (againPwdContent.isNotEmpty()) {
                val completeBtn = findViewById<SingleClickButton>(R.id.complete_btn)
                completeBtn.isEnabled = true
            }
        }
    }

    private inner class PwdTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            checkBtnState()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Runs before afterTextChanged for the same edit. For example, with new password "abc" and
         * an empty confirm field, the button is disabled. Typing one character into the confirm
         * field enables it, and clearing either field falls through to the disable at the end.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val completeBtn = findViewById<SingleClickButton>(R.id.complete_btn)
            val clearEditNewPwd = findViewById<FormLineView>(R.id.flv_new_pwd).findViewById<ClearEditText>(R.id.right_et)
            val newPwdContent = clearEditNewPwd.text.toString()
            if (newPwdContent.isNotEmpty()) {
                val clearEditAgainPwd = findViewById<FormLineView>(R.id.flv_confirm_pwd).findViewById<ClearEditText>(R.id.right_et)
                val againPwdContent = clearEditAgainPwd.text.toString()
                if (againPwdContent.isNotEmpty()) {
                    completeBtn.isEnabled = true
                    return
                }
            }
            completeBtn.isEnabled = false
        }
    }
}

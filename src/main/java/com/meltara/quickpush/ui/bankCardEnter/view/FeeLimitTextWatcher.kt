/*
 * Keeps the fee input valid while it is typed, rewriting the field in onTextChanged. Each setText
 * runs this watcher again on the corrected text. For example, "1.234" becomes "1.23", "." becomes
 * "0.", "05" becomes "0", and with a maximum of 0.6, "0.7" becomes the maximum text.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.text.Editable
import android.text.TextWatcher
import com.meltara.quickpush.widge.view.ClearEditText

class FeeLimitTextWatcher(private val mEditeText: ClearEditText, private val mMaxFee: Double, private val maxFeeText: String) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var str = s
        //控制输入的费率只能是两位小数
        if (str.toString().contains(".") && str.length - 1 - str.toString().indexOf(".") > 2) {
            str = str.toString().subSequence(0, str.toString().indexOf(".") + 3)
            mEditeText.setText(str)
            mEditeText.setSelection(str.length)
        }
        //第一位输入小数点在前面添加0
        if (str.toString().trim { it <= ' ' } == ".") {
            str = "0" + str
            mEditeText.setText(str)
            mEditeText.setSelection(2)

        }
        //首位为0时第二位只能是小数点
        if (str.toString().startsWith("0") && str.toString().trim { it <= ' ' }.length > 1) {
            // A leading zero followed by anything but a point is cut back to "0", and the method
            // returns before the maximum check.
            if (str.toString().substring(1, 2) != ".") {
                mEditeText.setText(str.subSequence(0, 1))
                mEditeText.setSelection(1)
                return
            }
        }
        //超过最大费率时恢复为最大值
        if (str.isNotEmpty() && str.toString().toDouble() > mMaxFee) {
            mEditeText.setText(maxFeeText)
            mEditeText.setSelection(maxFeeText.length)
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

}

package com.meltara.quickpush.binding

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.widge.view.ClearEditText
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.SelectedFormView
import com.meltara.quickpush.widge.view.ShowRightDivisionView
import com.meltara.quickpush.widge.view.TimeSelectView
import com.meltara.quickpush.widge.view.siderbar.RxDataTool

/**
 * Text adapters the generated bindings call: the value shown on a form row, dates on a time
 * picker, amounts, and status labels coloured from resource ids.
 */
object TextBindingAdapter {

    /** The value shown on the right of a form line. */
    @JvmStatic
    fun setText(view: FormLineView, text: String?) = view.setRightText(text)

    /** The text in the middle of a division row. */
    @JvmStatic
    fun setText(view: ShowRightDivisionView, text: String?) = view.setMiddleText(text)

    @JvmStatic
    fun setFormLineText(view: FormLineView, text: String?) = setText(view, text)

    @JvmStatic
    fun setLineText(view: FormLineView, text: String?) = setText(view, text)

    @JvmStatic
    fun setFormLineExtraText(view: FormLineView, text: String?) = setText(view, text)

    @JvmStatic
    fun bindText(view: FormLineView, text: String?) = setText(view, text)

    @JvmStatic
    fun bindText(view: ShowRightDivisionView, text: String?) = setText(view, text)

    @JvmStatic
    fun setDivisionText(view: ShowRightDivisionView, text: String?) = setText(view, text)

    /** A card number put in the form line's input. */
    @JvmStatic
    fun setBankCardNo(view: FormLineView, cardNo: String?) = FormLineView.setLineViewInputString2(view, cardNo)

    @JvmStatic
    fun setShowArrow(view: FormLineView, show: Boolean) = view.showRightArrow(show)

    @JvmStatic
    fun setFormLineArrow(view: FormLineView, show: Boolean) = setShowArrow(view, show)

    /** Shows or hides the form line's input, and with it the input's hint. */
    @JvmStatic
    fun setShowHint(view: FormLineView, show: Boolean) {
        view.findViewById<ClearEditText>(R.id.right_et).visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setBeginDate(view: TimeSelectView, date: String?) = view.setStartText(date)

    @JvmStatic
    fun setEndDate(view: TimeSelectView, date: String?) = view.setStopText(date)

    @JvmStatic
    fun setHintText(view: SelectedFormView, hint: String?) = view.setRightHintText(hint)

    /** The row's label, on the left; the pick shows on the right. */
    @JvmStatic
    fun setDeputyText(view: SelectedFormView, text: String?) { text?.let { view.setLeftText(it) } }

    /** An amount with thousands separators and two decimals. */
    @JvmStatic
    fun setAmount(view: TextView, amount: Double) {
        view.text = RxDataTool.getAmountValue(amount)
    }

    @JvmStatic
    fun setAmountText(view: TextView, amount: Double) = setAmount(view, amount)

    @JvmStatic
    fun setBackground(view: TextView, drawableRes: Int) = view.setBackgroundResource(drawableRes)

    @JvmStatic
    fun setTextColor(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))

    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) = setTextColor(view, colorRes)

    /** The store's online label: 1 is open for business, anything else is waiting to open. */
    @JvmStatic
    fun setOnlineStatus(view: TextView, isOnline: Int) {
        view.text = if (isOnline == 1) "已营业" else "待营业"
    }
}

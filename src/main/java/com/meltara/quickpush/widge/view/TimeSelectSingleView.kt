/*
 * Provides a form row where the user either picks a single date from a bottom wheel dialog or
 * switches to a long-term mode with no date. Two radio buttons choose the mode, and a form line
 * shows the picked date. The companion functions expose the mode (1 = long term, 2 = pick a date)
 * and the date text to data binding in both directions. Every change of mode or text calls both
 * stored InverseBindingListeners, so bound fields read the values back through the getter
 * functions.
 */
package com.meltara.quickpush.widge.view

import android.app.Dialog
import android.content.Context
import android.databinding.InverseBindingListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.DateUtil
import com.meltara.quickpush.widge.dialog.BottomTimeDialogView
import com.meltara.quickpush.widge.loopview.DataWheelView

import org.apache.commons.lang3.StringUtils

class TimeSelectSingleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    val MContext: Context = context


    //选择时间
    private val mSelectTimeDialog: BottomTimeDialogView by lazy(LazyThreadSafetyMode.NONE) {
        BottomTimeDialogView(MContext, MContext.getString(R.string.please_select_time))
    }


    /**
     * Seconds parsed from the last confirmed wheel date; it keeps that value even when the date is
     * rejected as not later than now.
     */
    var mSelectTime: Long = 0 //选择的时间


    /**
     * Set from the styled attribute at index 2, and true when that attribute is absent.
     */
    private var showTip = false
    var mListener: InverseBindingListener? = null
    private var mTypeListener: InverseBindingListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_single_time_select, this, true)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TimeSelectSingleView)
            // Attributes are read by raw index: 3 is the title and 2 is the tip flag.
            val mTitleString = array.getString(3)
            val mTimeString = array.getString(1)
            val mTimeLongString = array.getString(0)
            showTip = array.getBoolean(2, true)
            if (mTitleString != null) {
                findViewById<TextView>(R.id.tv_title_string).text = mTitleString
            }

            updateTipVisibility()

            // The click handlers are set only inside this block, so they are attached only when
            // attrs is non-null.
            findViewById<RadioButton>(R.id.cb_select_time).setOnClickListener(this)
            findViewById<RadioButton>(R.id.cb_long_time).setOnClickListener(this)
            findViewById<FormLineView>(R.id.flv_please_select_time).setOnClick {
                showTimeDialog()
            }

        }
    }

    /**
     * Sets the tip row from showTip alone, whatever mode is active.
     */
    private fun updateTipVisibility() {
        if (showTip) {
            findViewById<RelativeLayout>(R.id.rl_select_time_tip).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_select_time_tip).visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cb_select_time -> {
                selectTimeMode()
            }

            R.id.cb_long_time -> {
                selectLongTimeMode()
            }
        }
    }


    /**
     * The dialog is shown before its wheel is preset, and the confirm listener is replaced on each
     * opening.
     */
    private fun showTimeDialog() {
        mSelectTimeDialog.show()


        // Preselect the wheel with the date already in the field. It is split on "-" into year,
        // month and day, so "y-m-d" gives setDate(y, m, d). This runs only if the text
        // passes the date rule.
        if (RegexUtils.checkDateYmdRule(getStartTime())) {
            // For example, "2030-05-07" gives setDate(2030, 5, 7).
            val s = getStartTime().split("-")
            if (s.isNotEmpty()) {
                mSelectTimeDialog.findViewById<DataWheelView>(R.id.dwv_time)
                    .setDate(s[0].toInt(), s[1].toInt(), s[2].toInt())
            }

        }

        mSelectTimeDialog.setOnClickListener(object : BottomTimeDialogView.OnClickListener {
            override fun onConfirmListener(dialog: Dialog) {

                // The wheel text is parsed as "yyyy-MM-dd" into seconds, the same unit as
                // DateUtil.currentSeconds().
                mSelectTime =
                    DateUtil.parseToSeconds(mSelectTimeDialog.findViewById<DataWheelView>(R.id.dwv_time).time, "yyyy-MM-dd")
                // Only a date strictly later than DateUtil.currentSeconds() is written to the
                // field; otherwise a toast is shown and the field keeps its old text.
                if (mSelectTime > DateUtil.currentSeconds()) {
                    //设置时间
                    setSelectTimeString(
                        DateUtil.formatCurrentSeconds(DateUtil.normalizeDate((mSelectTime * 1000).toString()))

                    )

                } else {
                    showToast(MContext, "截止时间必须大于当前时间")
                }

                // Runs on both paths, so a rejected date also closes the dialog.
                mSelectTimeDialog.dismiss()
            }
        })
    }


    /**
     * 获取开始时间
     */
    private fun getStartTime(): String {
        // Returns the field text, which is the source for both the wheel preset and the bound name
        // value.
        return findViewById<FormLineView>(R.id.flv_please_select_time).getValue()
    }



    fun selectTimeMode() {
        // The group is cleared first and both buttons are then set explicitly, so exactly one
        // button ends up checked.
        findViewById<RadioGroup>(R.id.radio_branch_time).clearCheck()
        findViewById<RadioButton>(R.id.cb_select_time).isChecked = true
        findViewById<RadioButton>(R.id.cb_long_time).isChecked = false

        // The date field shows again, and the tip follows showTip.
        findViewById<FormLineView>(R.id.flv_please_select_time).visibility = View.VISIBLE
        updateTipVisibility()

        // Both listeners fire, so bound mode and name values are read again.
        mListener?.onChange()
        mTypeListener?.onChange()
    }

    fun selectLongTimeMode() {
        findViewById<RadioGroup>(R.id.radio_branch_time).clearCheck()
        findViewById<RadioButton>(R.id.cb_select_time).isChecked = false
        findViewById<RadioButton>(R.id.cb_long_time).isChecked = true

        findViewById<FormLineView>(R.id.flv_please_select_time).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_select_time_tip).visibility = View.GONE
        // Switching to long term also empties the date, so the bound name then reads back as null.
        findViewById<FormLineView>(R.id.flv_please_select_time).setEditText("")
        updateTipVisibility()

        mListener?.onChange()
        mTypeListener?.onChange()
    }


    /**
     * Writes the text and fires both listeners, whether the text comes from the dialog or from
     * binding.
     */
    fun setSelectTimeString(time: String) {
        findViewById<FormLineView>(R.id.flv_please_select_time).setEditText(time)
        mListener?.onChange()
        mTypeListener?.onChange()
    }


    companion object {

        @JvmStatic
        fun bindTimeSelectType(singleView: TimeSelectSingleView, timeSelectType: Int?) {
            // Value 1, null and any unknown value all give long-term mode; only 2 shows the date
            // field.
            when (timeSelectType) {
                1 -> {
                    singleView.selectLongTimeMode()
                }

                2 -> {
                    singleView.selectTimeMode()
                }

                else -> {
                    singleView.selectLongTimeMode()
                }
            }

        }


        @JvmStatic
        fun getBoundTimeSelectType(singleView: TimeSelectSingleView): Int? {
            // Never returns null: 1 when long term is checked, otherwise 2, including when neither
            // button is checked.
            val selectLongTime = singleView.findViewById<RadioButton>(R.id.cb_long_time).isChecked
            return if (selectLongTime) 1 else 2
        }

        @JvmStatic
        fun bindSelectChangedListener(singleView: TimeSelectSingleView, mListener: InverseBindingListener) {
            singleView.setTypeChangeListener(mListener)
        }

        //设置时间
        @JvmStatic
        fun bindTimeSelectName(view: TimeSelectSingleView, name: String?) {
            // A null name leaves the current text unchanged instead of clearing it.
            if (name != null) {
                view.setSelectTimeString(name)
            }
        }


        @JvmStatic
        fun getBoundTimeSelectName(view: TimeSelectSingleView): String? {
            // Empty text is reported as null, so the bound property sees either null or a
            // non-empty date string.
            return if (StringUtils.isEmpty(view.getStartTime())) {
                null
            } else {
                view.getStartTime()
            }
        }


        @JvmStatic
        fun bindNameChangedListener(view: TimeSelectSingleView, mListener: InverseBindingListener) {
            view.setDataChangeListener(mListener)
        }

    }

    /**
     * Stores the name listener, which both the mode functions and setSelectTimeString call.
     */
    fun setDataChangeListener(mListener: InverseBindingListener) {
        this.mListener = mListener
    }

    fun setTypeChangeListener(mListener: InverseBindingListener) {
        this.mTypeListener = mListener
    }


}

/*
 * Lets the user give a validity period either as a start and stop date or as a long-term option,
 * chosen through two checkboxes that act as a radio pair. Dates come from two bottom wheel
 * dialogs. On confirm, the wheel's yyyy-MM-dd text is turned into seconds and checked against the
 * other bound and the current time; the label is then updated, or the field is rolled back with a
 * toast. mStartTime and mStopTime, where 0 means unset, are the state both pickers share. Callers
 * preset values through the setters, read them back from the labels, and use setSuccess and
 * refreshLayout to swap between a result row and the picker.
 */
package com.meltara.quickpush.widge.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.support.v4.content.ContextCompat
import com.meltara.quickpush.R
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.DateUtil
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.dialog.BottomTimeDialogView
import com.meltara.quickpush.widge.loopview.DataWheelView
import kotlinx.android.synthetic.main.layout_time_select.view.*

class TimeSelectView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
    // Each dialog is built on first tap and reused afterwards. The lazy is unsynchronized, so
    // these must only be touched from the main thread.
    private val mStartTimeImgDialog by lazy(LazyThreadSafetyMode.NONE) { BottomTimeDialogView(context, "请选择开始时间") }
    private val mStopTimeImgDialog by lazy(LazyThreadSafetyMode.NONE) { BottomTimeDialogView(context, "请选择结束时间") }
    // Both hold values from DateUtil.parseToSeconds. 0 means not chosen, and the pickers treat it
    // as no bound.
    var mStartTime: Long = 0L
    var mStopTime: Long = 0L
    // 1 means an explicit period with the date row visible, and 2 means long-term with the date
    // row hidden.
    var mLicensePermanent: Int = 1
    val mContext: Context = context


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_time_select, this, true)
        // Attributes are applied and click listeners registered only when attrs is non-null.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TimeSelectView)
            // The styleable is read by index: 6 is the validity label, 1 and 3 the initial texts,
            // 0 and 2 the hints, and 5 the text size in sp, defaulting to 14.
            tv_validity.text = typedArray.getString(6)
            tv_start_time.text = typedArray.getString(1)
            tv_stop_time.text = typedArray.getString(3)
            tv_start_time.hint = typedArray.getString(0)
            tv_stop_time.hint = typedArray.getString(2)
            tv_start_time.textSize = typedArray.getInteger(5, 14).toFloat()
            tv_stop_time.textSize = typedArray.getInteger(5, 14).toFloat()
            // The index 4 value is passed on as a color resource id, falling back to
            // color_gray_bbb.
            tv_start_time.setTextColor(ContextCompat.getColor(context, typedArray.getInteger(4, R.color.color_gray_bbb)))
            tv_stop_time.setTextColor(ContextCompat.getColor(context, typedArray.getInteger(4, R.color.color_gray_bbb)))
            cb_select_time.setOnClickListener(this)
            cb_long_time.setOnClickListener(this)
            tv_start_time.setOnClickListener(this)
            tv_stop_time.setOnClickListener(this)
            typedArray.recycle()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_start_time -> showStartTimePicker()
            R.id.tv_stop_time -> showStopTimePicker()
            // Checking one box unchecks the other, shows or hides the date row, updates
            // mLicensePermanent and logs a statistics event.
            R.id.cb_select_time -> {
                cb_select_time.isChecked = true
                cb_long_time.isChecked = false
                cl_time_select.visibility = View.VISIBLE
                mLicensePermanent = 1
                StatisticsUtil.onEvent("BusinessAuthenticationPage_Select_OperationPeriod_NoLongTime")
            }
            R.id.cb_long_time -> {
                cb_long_time.isChecked = true
                cb_select_time.isChecked = false
                cl_time_select.visibility = View.GONE
                mLicensePermanent = 2
                StatisticsUtil.onEvent("BusinessAuthenticationPage_Select_OperationPeriod_LongTime")

            }
        }
    }

    fun setStartText(time: String?) {
        // Null or invalid text leaves both the label and mStartTime untouched. Valid text sets
        // both and switches to the color used for chosen values.
        if (DateUtil.isValidDate(time)) {
            tv_start_time.text = time
            mStartTime = DateUtil.parseToSeconds(time, "yyyy-MM-dd")
            tv_start_time.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        }
    }

    fun setStopText(time: String?) {
        if (DateUtil.isValidDate(time)) {
            tv_stop_time.text = time
            mStopTime = DateUtil.parseToSeconds(time, "yyyy-MM-dd")
            tv_stop_time.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        }
    }

    // This sets the same state as the checkbox clicks but logs no events. Any other value,
    // including null, changes nothing.
    fun setRadioLicenseType(type: Int?) {
        when (type) {
            1 -> {
                cb_select_time.isChecked = true
                cb_long_time.isChecked = false
                cl_time_select.visibility = View.VISIBLE
                mLicensePermanent = 1
            }
            2 -> {
                cb_select_time.isChecked = false
                cb_long_time.isChecked = true
                cl_time_select.visibility = View.GONE
                mLicensePermanent = 2

            }
        }
    }

    // The type is derived from the checkboxes, not from mLicensePermanent. With neither box
    // checked, it returns 1.
    fun getLicenseType(): Int {
        return when {
            cb_long_time.isChecked -> 2
            cb_select_time.isChecked -> 1
            else -> 1
        }
    }

    // This returns the label text, which may still be the initial attribute text if no date was
    // picked.
    fun getStartTime(): String {
        return tv_start_time.text.toString()
    }

    fun getStopTime(): String {
        return tv_stop_time.text.toString()
    }

    // Hides the title and date row, and shows license_result with the given text. It also gives
    // the view itself an empty click listener.
    fun setSuccess(text: String) {
        rl_select_time_title.visibility = View.GONE
        cl_time_select.visibility = View.GONE
        license_result.visibility = View.VISIBLE
        license_result.setRightText(text)
        setOnClickListener { }
    }

    // The title reappears only if one box is checked. The date row follows the long-term box.
    fun refreshLayout() {
        if (cb_select_time.isChecked || cb_long_time.isChecked) {
            rl_select_time_title.visibility = View.VISIBLE
        }
        if (cb_long_time.isChecked) {
            cl_time_select.visibility = View.GONE
        } else {
            cl_time_select.visibility = View.VISIBLE
        }
        license_result.visibility = View.GONE
    }


    /**
     * 显示开始时间选择框
     */
    private fun showStartTimePicker() {
        // The wheel is preset from the current label unless the label is the prompt text or empty.
        // The label must hold three dash-separated numbers, used as year, month and day.
        mStartTimeImgDialog.show()
       val time = getStartTime()
        if ((time != "请选择开始时间") && time.isNotEmpty()) {
            val split = time.split("-")
            if (split.isNotEmpty()) {
                mStartTimeImgDialog.findViewById<DataWheelView>(R.id.dwv_time).setDate(split[0].toInt(), split[1].toInt(), split[2].toInt())

            }
        }
        // The listener is replaced on every opening.
        mStartTimeImgDialog.setOnClickListener(object : BottomTimeDialogView.OnClickListener {
            override fun onConfirmListener(dialog: Dialog) {
                // 输出结果并退出
                val previousStart = mStartTime
                mStartTime =  DateUtil.parseToSeconds(mStartTimeImgDialog.findViewById<DataWheelView>(R.id.dwv_time).time,"yyyy-MM-dd")

                // A start is accepted when it is before the stop, or when no stop is set. For
                // example, with stop unset any start is taken, but with stop set, a start equal to
                // it is rejected.
                if (mStartTime < mStopTime || mStopTime == 0L) {
                    // The label is rebuilt from the stored seconds, scaled to milliseconds, rather
                    // than copied from the wheel text.
                    tv_start_time.text = DateUtil.formatCurrentSeconds(DateUtil.normalizeDate((mStartTime*1000).toString()))
                    tv_start_time.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
                } else {
                    mStartTime = previousStart
                    ToastUtils.show(context, "开始时间必须小于结束时间")

                }
                // Runs in both branches, so a rejected pick still closes the dialog.
                mStartTimeImgDialog.dismiss()
            
            }
        })
    }

    /**
     * 显示结束时间选择框
     */
    private fun showStopTimePicker() {
        // Presetting the wheel and replacing the listener work the same way as in the start
        // picker.
        mStopTimeImgDialog.show()
       val time = getStopTime()
        if ((time != "请选择结束时间") && time.isNotEmpty()) {
            val split = time.split("-")
            if (split.isNotEmpty()) {
                mStopTimeImgDialog.findViewById<DataWheelView>(R.id.dwv_time).setDate(split[0].toInt(), split[1].toInt(), split[2].toInt())

            }
        }
        mStopTimeImgDialog.setOnClickListener(object : BottomTimeDialogView.OnClickListener {
            override fun onConfirmListener(dialog: Dialog) {
                val previousStop = mStopTime
                mStopTime =  DateUtil.parseToSeconds(mStopTimeImgDialog.findViewById<DataWheelView>(R.id.dwv_time).time, "yyyy-MM-dd")
                // The order of checks matters. With no start set, the stop only has to be after
                // now. With a start set, the stop must first exceed the start and then exceed now.
                // For example, a stop equal to the start gets the start message, while a stop
                // after the start but not after now gets the current-time message.
                when {
                    mStartTime == 0L -> {
                        if (mStopTime > DateUtil.currentSeconds()) {
                            // Here the label takes the wheel text directly.
                            tv_stop_time.text = mStopTimeImgDialog.findViewById<DataWheelView>(R.id.dwv_time).time
                            tv_stop_time.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
                        }else{
                            mStopTime = previousStop
                            ToastUtils.show(context, "结束时间必须大于开始时间")
                        }
                    }
                    mStartTime >= mStopTime -> {
                        mStopTime = previousStop
                        ToastUtils.show(context, "结束时间必须大于开始时间")
                    }
                    mStopTime <= DateUtil.currentSeconds() -> {
                        mStopTime = previousStop
                        ToastUtils.show(context, "结束时间必须大于当前时间")
                    }
                    else -> {
                        tv_stop_time.text = mStopTimeImgDialog.findViewById<DataWheelView>(R.id.dwv_time).time
                        tv_stop_time.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))

                    }
                }
                // The dialog closes whether or not the pick was accepted.
                mStopTimeImgDialog.dismiss()
            }
        })
    }


}

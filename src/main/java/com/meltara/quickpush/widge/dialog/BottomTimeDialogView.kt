/*
 * Shows a full-width bottom sheet with a title and a date wheel, and reads the picked date back as
 * text. onCreate sets the lazily inflated layout, sizes the window and fills the wheel and title.
 * setTime, setShowList, the text getters and setOnClickListener all look views up by id, so they
 * rely on that content being in place. Cancel and confirm taps go to one OnClickListener whose
 * cancel default just dismisses.
 */
package com.meltara.quickpush.widge.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.utils.DateUtil
import com.meltara.quickpush.widge.loopview.DataWheelView

class BottomTimeDialogView(private val mContext: Context?, private val titleName: String) :
    Dialog(mContext, R.style.CommonBottomDialogTheme) {

    private val isBackCancelable = true
    private val isCancelable = true
    private var onClickListener: OnClickListener? = null
    /**
     * Built on first access in onCreate; inflating without a parent drops the root's layout
     * params, so the window attributes below set the size.
     */
    private val view by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(mContext).inflate(R.layout.layout_pop_timer, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        setCancelable(isCancelable)
        // isBackCancelable drives outside-touch dismissal and isCancelable drives Back; both are
        // true.
        setCanceledOnTouchOutside(isBackCancelable)
        window!!.run {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        initView()
    }

    fun initView() {
        findViewById<DataWheelView>(R.id.dwv_time).initWheel()
        findViewById<TextView>(R.id.tv_pop_title).run {
            text = titleName
        }
    }

    /**
     * The null-safe lookups skip wiring if the buttons are not yet in the content, so call this
     * after onCreate.
     */
    fun setOnClickListener(onClick: OnClickListener): BottomTimeDialogView {
        onClickListener = onClick
        findViewById<TextView>(R.id.tv_cancel)?.run {
            setOnClickListener {
                onClickListener!!.onCanCelListener(this@BottomTimeDialogView)
            }
        }
        findViewById<TextView>(R.id.tv_confirm)?.run {
            setOnClickListener {
                onClickListener!!.onConfirmListener(this@BottomTimeDialogView)
            }
        }
        return this
    }

    /**
     * Parses the wheel's time to seconds, multiplies by 1000 for millis and formats it back with
     * the same pattern; getTimeText does this at month precision.
     */
    fun getNoDayTimeText(): String =
        findViewById<DataWheelView>(R.id.dwv_time).time.run {
            (DateUtil.formatMillis(DateUtil.parseToSeconds(this, "yyyy-MM-dd") * 1000, "yyyy-MM-dd"))
        }

    fun getTimeText(): String =
        findViewById<DataWheelView>(R.id.dwv_time).time.run {
            (DateUtil.formatMillis(DateUtil.parseToSeconds(this, "yyyy-MM") * 1000, "yyyy-MM"))
        }

    fun setShowList(canLoop: Boolean) {
        findViewById<DataWheelView>(R.id.dwv_time).setCanLoop(canLoop)
    }

    // Expects "yyyy-MM-dd" or "yyyy-MM"; a blank value falls back to the wheel's default time
    fun setTime(curTime: String?) {
        curTime?.run {
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(this)) {
                (split("-")).run {
                    // Three parts set year, month and day; any other count uses the first two
                    // parts and day 1.
                    if (isNotEmpty() && size == 3) {
                        findViewById<DataWheelView>(R.id.dwv_time).setDate(get(0).toInt(), get(1).toInt(), get(2).toInt())
                    } else {
                        findViewById<DataWheelView>(R.id.dwv_time).setDate(get(0).toInt(), get(1).toInt(), 1)
                    }
                }
            } else {
                findViewById<DataWheelView>(R.id.dwv_time).setDefaultTime()
            }

        }
    }

    interface OnClickListener {
        /**
         * Cancel has a default that only dismisses, so implementers need to supply just
         * onConfirmListener.
         */
        fun onCanCelListener(dialog: Dialog) {
            dialog.dismiss()
        }

        fun onConfirmListener(dialog: Dialog)
    }
}

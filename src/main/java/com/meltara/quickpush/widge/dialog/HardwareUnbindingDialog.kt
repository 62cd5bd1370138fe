/*
 * A centered, title-less dialog that cannot be cancelled, which asks for a six-character SMS code
 * before a confirm action. Its three buttons pass their clicks to an OnConfirmListener that the
 * caller sets. After asking for a code, the caller should call setSmsCodeDownStar: it locks the
 * get-code button and runs a 60-second countdown on it, and the button unlocks when the countdown
 * finishes or clearInit runs. checkSmsCode and setErrorTip show or hide the error tip, and
 * emptying the input hides it again. dismiss stops the countdown.
 */
package com.meltara.quickpush.widge.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.utils.TelephoneUtil
import com.meltara.quickpush.widge.view.ClearEditText

class HardwareUnbindingDialog(mContext: Context) : Dialog(mContext) {

    var mContext:Context
    private val mSmsDownTimer: CountDownTimer
    private var onConfirmClickListener: OnConfirmListener? = null

    init {
        this.mContext = mContext
        initView()
        // Counts down 60 seconds with a one-second tick, and each tick writes the whole seconds
        // left into the get-code button. For example, 59400 ms left becomes 59 through integer
        // division.
        mSmsDownTimer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished > 0) {
                    val tex = findViewById<TextView>(R.id.get_sms)
                    tex.text = String.format(this@HardwareUnbindingDialog.mContext.getString(R.string.sms_time),
                            millisUntilFinished / 1000)
                }
            }

            // At the end, the get-code label comes back and the button is enabled again, so the
            // user can ask for another code.
            override fun onFinish() {
                val tex = findViewById<TextView>(R.id.get_sms)
                tex.text = this@HardwareUnbindingDialog.mContext.getString(R.string.sms_get)
                val guideline = findViewById<TextView>(R.id.get_sms)
                guideline.isEnabled = true
            }
        }
    }

    /**
     * Each click handler reads onConfirmClickListener when the click happens, so
     * setOnClickListener can be called after construction. Until a listener is set, clicks do
     * nothing.
     */
    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_equipment_unbundling_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        findViewById<TextView>(R.id.tv_hardware_dialog_cancel).setOnClickListener { onConfirmClickListener?.onClickCancel(it) }
        findViewById<TextView>(R.id.tv_hardware_dialog_unbinding).setOnClickListener { onConfirmClickListener?.onClickUnbinding(it) }
        findViewById<TextView>(R.id.get_sms).setOnClickListener { onConfirmClickListener?.onClickGetSms(it) }
        findViewById<ClearEditText>(R.id.edit_sms_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This only hides the error tip when the field becomes empty. Typing never shows the
            // tip; only checkSmsCode or setErrorTip can show it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    val tv = findViewById<TextView>(R.id.tv_dialog_sms_error_tip)
                    tv.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<ClearEditText>(R.id.edit_sms_code).isFocusable = true
        findViewById<ClearEditText>(R.id.edit_sms_code).isFocusableInTouchMode = true
        findViewById<ClearEditText>(R.id.edit_sms_code).requestFocus()

    }


    fun setPhoneNum(phoneNum:String?): HardwareUnbindingDialog {
        var tv = findViewById<TextView>(R.id.tv_number_phone)
        tv.text = TelephoneUtil.getPhoneNumMidGone(phoneNum)
        return this
    }

    fun setTopHint(msg:String): HardwareUnbindingDialog {
        var tv = findViewById<TextView>(R.id.tv_dialog_top_hint)
        tv.text = msg
        return this
    }

    fun setBtnMsg(cancel:String,confirm:String):HardwareUnbindingDialog{
        var tv = findViewById<TextView>(R.id.tv_hardware_dialog_cancel)
        tv.text = cancel
        tv = findViewById(R.id.tv_hardware_dialog_unbinding)
        tv.text = confirm
        return this
    }

    fun setOnClickListener(onClick: OnConfirmListener): HardwareUnbindingDialog {
        this.onConfirmClickListener = onClick
        return this
    }

    /**
     * The button stays disabled until the countdown's onFinish or clearInit runs, so repeated taps
     * cannot start the timer again. Clearing the input also hides the error tip through the text
     * watcher.
     */
    fun setSmsCodeDownStar(){
        val tv= findViewById<TextView>(R.id.get_sms)
        tv.isEnabled = false
        findViewById<ClearEditText>(R.id.edit_sms_code).setText("")
        mSmsDownTimer.start()
    }

    /**
     * Cancelling first stops later ticks or onFinish from writing to the views after the dialog
     * has closed.
     */
    override fun dismiss() {
        mSmsDownTimer.cancel()
        super.dismiss()
    }

    interface OnConfirmListener {
        fun onClickCancel(view: View)
        fun onClickUnbinding(view: View)
        fun onClickGetSms(view: View)
    }

    fun getSmsCodeInput():String{
        return findViewById<ClearEditText>(R.id.edit_sms_code).text.toString()
    }

    /**
     * Only the length is checked: exactly six characters passes. For example, "12345" shows the
     * tip and returns false. A pass does not hide a tip that is already showing.
     */
    fun checkSmsCode():Boolean{
        return if(findViewById<ClearEditText>(R.id.edit_sms_code).length()==6){
            true
        }else{
            val tv = findViewById<TextView>(R.id.tv_dialog_sms_error_tip)
            tv.visibility = View.VISIBLE
            false
        }
    }

    fun setErrorTip(isShow:Boolean){
        if(isShow){
            val tv = findViewById<TextView>(R.id.tv_dialog_sms_error_tip)
            tv.visibility = View.VISIBLE
        }else{
            val tv = findViewById<TextView>(R.id.tv_dialog_sms_error_tip)
            tv.visibility = View.INVISIBLE
        }
    }

    /**
     * Restores the get-code label, enables the button and empties the input, which also hides the
     * error tip through the text watcher.
     */
    fun clearInit():HardwareUnbindingDialog{
        findViewById<TextView>(R.id.get_sms).text = mContext.getString(R.string.sms_get)
        val guideline = findViewById<TextView>(R.id.get_sms)
        guideline.isEnabled = true
        findViewById<ClearEditText>(R.id.edit_sms_code).setText("")
        return this
    }

}

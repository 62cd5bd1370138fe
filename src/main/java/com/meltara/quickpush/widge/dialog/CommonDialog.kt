/*
 * Shows a centered dialog with a title, a message and confirm and cancel buttons, all taken from
 * strings; touching outside does not close it. The layout is set in init, but the views are only
 * looked up in initDialog. Until initDialog runs, setContentGravity, setContentTextSize and
 * setOnCancel have nothing to act on. Any null or empty string hides its view. Confirm forwards to
 * onConfirmClickListener, and cancel dismisses unless setOnCancel replaces it.
 */
package com.meltara.quickpush.widge.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseDialog

class CommonDialog(context: Context?) : BaseDialog(context) {
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mCancel: String? = null
    private var mConfirm: String? = null
    private var mDialogTitle: TextView? = null
    private var mDialogContent: TextView? = null
    private var mDialogConfirm: TextView? = null
    private var mDialogCancel: TextView? = null

    var onConfirmClickListener: OnConfirmListener? = null

    init {
        gravity = Gravity.CENTER
        setContentView(R.layout.dialog_common)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Must run before the setters below, since it is where the views get bound and filled.
     */
    fun initDialog(context: Context?, title: String, content: String?, cancel: String?, confirm: String) {
        mTitle = title
        mContent = content
        mCancel = cancel
        mConfirm = confirm
        initView()
    }

    private fun initView() {
        mDialogTitle = findViewById(R.id.dialog_title)
        mDialogContent = findViewById(R.id.dialog_content)
        mDialogConfirm = findViewById(R.id.dialog_confirm)
        mDialogCancel = findViewById(R.id.dialog_cancel)
        refreshViews() //刷新显示
    }

    private fun refreshViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            mDialogTitle?.text = mTitle
        } else {
            mDialogTitle?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mContent)) {
            mDialogContent?.text = mContent
        } else {
            mDialogContent?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mConfirm)) {
            mDialogConfirm?.text = mConfirm
        } else {
            mDialogConfirm?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mCancel)) {
            mDialogCancel?.text = mCancel
        } else {
            mDialogCancel?.visibility = View.GONE
        }
        // The confirm handler is attached only when the button is shown; the listener is read at
        // click time, so setText may come before or after initDialog.
        if (!TextUtils.isEmpty(mConfirm)) {
            mDialogConfirm?.run {
                setOnClickListener {
                    onConfirmClickListener?.onClick(this@CommonDialog)
                }
            }
        }
        if (!TextUtils.isEmpty(mCancel)) {
            mDialogCancel?.run {
                setOnClickListener {
                    dismiss()
                }
            }
        }

    }

    fun setContentGravity(gravity: Int) {
        mDialogContent?.setGravity(gravity);
    }

    fun setContentTextSize(size: Int) {
        mDialogContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat());
    }

    /**
     * Stores the confirm listener and returns this for chaining.
     */
    fun setText(onClick: OnConfirmListener): CommonDialog {
        onConfirmClickListener = onClick
        return this
    }

    /**
     * Replaces the dismiss-on-click handler, so the listener must dismiss the dialog itself if
     * that is wanted.
     */
    fun setOnCancel(listener: OnConfirmListener): CommonDialog {
        mDialogCancel?.setOnClickListener { listener.onClick(this) }
        return this
    }

    interface OnConfirmListener {
        fun onClick(dialog: Dialog)
    }

    /**
     * Returning false without calling super keeps the base class from tracking the key press, so
     * Back does not close the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}

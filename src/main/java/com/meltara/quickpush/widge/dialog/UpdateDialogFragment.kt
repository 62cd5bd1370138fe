/*
 * Shows an update prompt whose title, message, button labels, theme and click listener all come
 * from a SimpleDialogBuilder. Call setBuilder before the dialog is shown: onCreateDialog runs
 * first and fills in a default builder when none was set, and initView later reads that same
 * builder to fill the views. Clicks on either button are only forwarded to the builder's listener.
 * setConfirmBtnMsg then relabels the confirm button and disables it.
 */
package com.meltara.quickpush.widge.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meltara.quickpush.R

open class UpdateDialogFragment: DialogFragment(), View.OnClickListener {

    private var mRootView: View? = null
    private var confirmBtn: TextView? = null
    private var mBuilder: SimpleDialogBuilder? = null

    companion object {
        fun newInstance(): UpdateDialogFragment {
            return UpdateDialogFragment()
        }
    }

    fun setBuilder(builder: SimpleDialogBuilder) {
        this.mBuilder = builder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated once and cached; on re-creation the cached view is detached from
        // its old parent, since a view cannot be added to a second parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.updata_dialog_layout, container, false)
            initView()
        } else {
            (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        }
        return mRootView
    }

    /**
     * 初始化所有控件
     */
    private fun initView() {
        val tvTitle = mRootView?.findViewById<TextView>(R.id.tv_new_app_version)
        val tvContent = mRootView?.findViewById<TextView>(R.id.tv_update_content)
        val btnCancel = mRootView?.findViewById<TextView>(R.id.dialog_fragment_cancel)
        val bottomSplitLine = mRootView?.findViewById<View>(R.id.dialog_fragment_bottom_line)
        confirmBtn = mRootView?.findViewById(R.id.dialog_fragment_confirm)

        // With no builder, no texts or click listeners are set, so the buttons keep their layout
        // defaults and clicks do nothing.
        mBuilder?.run {
            when (isShowCancelButton) {
                true -> {
                    bottomSplitLine?.visibility = View.VISIBLE
                    btnCancel?.visibility = View.VISIBLE
                    btnCancel?.text = cancelText
                }
                false -> {
                    bottomSplitLine?.visibility = View.GONE
                    btnCancel?.visibility = View.GONE
                }
            }
            confirmBtn?.text = confirmText
            tvTitle?.text = title
            tvContent?.text = message
            btnCancel?.setOnClickListener(this@UpdateDialogFragment)
            confirmBtn?.setOnClickListener(this@UpdateDialogFragment)
        }
        tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * 重新设置dialog样式
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (mBuilder == null) mBuilder = SimpleDialogBuilder.create(context)
        // Throws if the fragment is not attached to an activity.
        return Dialog(activity!!, mBuilder!!.theme)
                .apply {
                    setCancelable(mBuilder!!.isCancelable)
                    setCanceledOnTouchOutside(mBuilder!!.isCanceledOnTouchOutside)
                }
    }

    override fun onClick(v: View?) {
        // The clicked view is passed on so the listener can tell cancel from confirm by id;
        // nothing here dismisses the dialog.
        mBuilder?.listener?.onDialogClick(v)
    }

    /**
     * 刷新dialog中的确认按钮
     */
    fun setConfirmBtnMsg(msg: String) {
        // Does nothing until initView has run, because confirmBtn is null before then.
        confirmBtn?.run {
            text = msg
            isEnabled = false
        }
    }
}

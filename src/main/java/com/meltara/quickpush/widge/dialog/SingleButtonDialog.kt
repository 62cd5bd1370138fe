/*
 * Builds a modal dialog from the dialog_common layout. The nested Builder collects optional title,
 * content and button texts plus click listeners. Its create() constructs the dialog, then fills
 * each text view or hides it when its text is null or empty. It also wires button clicks to the
 * listeners, passing the dialog. Nothing here dismisses the dialog; that is left to the listeners.
 */
package com.meltara.quickpush.widge.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseDialog

class SingleButtonDialog(context: Context) : BaseDialog(context) {

    /**
     * Nullable because findViewById returns null when the id is absent from the layout, which is
     * why create uses safe calls throughout.
     */
    var mDialogTitle: TextView? = null
    var mDialogContent: TextView? = null
    var mDialogConfirm: TextView? = null
    var mDialogCancel: TextView? = null

    /**
     * Runs at construction, so the view fields are already set when Builder.create reads them
     * right after the constructor returns.
     */
    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.dialog_common)
        // With both outside taps and cancel disabled, back presses and touches outside cannot
        // close the dialog; only code in the button listeners can.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mDialogTitle = findViewById(R.id.dialog_title)
        mDialogContent = findViewById(R.id.dialog_content)
        mDialogConfirm = findViewById(R.id.dialog_confirm)
        mDialogCancel = findViewById(R.id.dialog_cancel)
    }


    class Builder(context: Context) {
        private val context: Context = context

        private var mTitle: String? = null
        private var mContent: String? = null
        private var mConfirm: String? = null
        private var mCancel: String? = null

        /**
         * The click lambdas read this property when the click happens, so reassigning it after
         * create still changes what a click calls.
         */
        var onConfirmClickListener: OnConfirmListener? = null
        var onCancelClickListener: OnCancelListener? = null


        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        fun setContent(content: String): Builder {
            mContent = content
            return this
        }

        fun setConfirm(confirm: String): Builder {
            mConfirm = confirm
            return this
        }

        fun setOnConfirmClickListener(onClick: OnConfirmListener): Builder {
            onConfirmClickListener = onClick
            return this
        }

        fun create(): SingleButtonDialog {
            val dialog = SingleButtonDialog(context)

            // TextUtils.isEmpty treats null and "" alike, so a Builder where setTitle was never
            // called leaves the title GONE.
            if (!TextUtils.isEmpty(mTitle))
                dialog.mDialogTitle?.setText(mTitle)
            else dialog.mDialogTitle?.visibility = View.GONE

            if (!TextUtils.isEmpty(mContent))
                dialog.mDialogContent?.setText(mContent)
            else dialog.mDialogContent?.visibility = View.GONE

            if (!TextUtils.isEmpty(mConfirm))
                dialog.mDialogConfirm?.setText(mConfirm)
            else dialog.mDialogConfirm?.visibility = View.GONE

            if (!TextUtils.isEmpty(mCancel))
                dialog.mDialogCancel?.setText(mCancel)
            else dialog.mDialogCancel?.visibility = View.GONE

            // A click handler is attached only when the button text is non-empty, so a hidden
            // button gets no handler.
            if (!TextUtils.isEmpty(mConfirm))
                dialog.mDialogConfirm?.setOnClickListener {
                    onConfirmClickListener?.onClick(dialog)
                }

            if (!TextUtils.isEmpty(mCancel))
                dialog.mDialogCancel?.setOnClickListener {
                    onCancelClickListener?.onClick(dialog)
                }

            return dialog
        }
    }

    interface OnConfirmListener {
        fun onClick(dialog: Dialog)
    }

    interface OnCancelListener {
        fun onClick(dialog: Dialog)
    }
}

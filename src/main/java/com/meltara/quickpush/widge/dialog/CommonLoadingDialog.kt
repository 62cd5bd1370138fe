/*
 * Shows a centered loading image with no dimmed background, which touching outside cannot close;
 * all setup runs in the constructor.
 */
package com.meltara.quickpush.widge.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseDialog

class CommonLoadingDialog(context: Context?) : BaseDialog(context) {
    private var mContext: Context? = null

    init {
        mContext = context
        initView()
    }

    private fun initView() {
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        gravity = Gravity.CENTER
        setContentView(R.layout.dialog_loading)
        mContext?.run {
            // The image is loaded through Glide only when a context was given.
            Glide.with(this).load(R.mipmap.loading_pic_black).into(findViewById<ImageView>(R.id.loading_pic))
        }
        setCanceledOnTouchOutside(false)
    }
}

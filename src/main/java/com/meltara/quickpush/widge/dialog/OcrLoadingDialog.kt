/*
 * A centered loading dialog that the user cannot cancel, using the dialog_orc_loading layout with
 * no dimming behind it, so only code can close it.
 */
package com.meltara.quickpush.widge.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseDialog

class OcrLoadingDialog(var mContent: Context?) :BaseDialog(mContent){

    init {
        initView()
    }

    private fun initView(){
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_orc_loading)
    }
}

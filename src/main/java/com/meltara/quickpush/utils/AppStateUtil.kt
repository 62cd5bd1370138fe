/*
 * Shows one re-login prompt when a session has expired. showLogoutDialog moves to the main thread
 * and builds a one-button dialog on the activity that ActivityStackUtil reports as topmost. When
 * the user confirms, it finishes every tracked activity, starts LoginActivity, clears Preference
 * and logs out of the Unicorn SDK. Because this is a singleton object, isFirst and the dialog
 * field are shared by the whole process.
 */
package com.meltara.quickpush.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.qiyukf.unicorn.api.Unicorn
import com.meltara.quickpush.ui.auth.view.LoginActivity
import com.meltara.quickpush.widge.dialog.SingleButtonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * isFirst lets only one logout dialog be queued at a time. It resets when there is no top activity,
 * when the top activity is finishing, or after the user confirms.
 */
object AppStateUtil {
    //是否是第一次
    var isFirst = true

    lateinit var dialog: SingleButtonDialog
    /**
     * 重新登录
     */
    fun showLogoutDialog(context: Context) {
        if (isFirst) {
            // The flag is cleared before the coroutine runs, so any further call made while this
            // one is still pending returns without doing anything.
            isFirst = false
            GlobalScope.launch(Dispatchers.Main) {
                val activity= ActivityStackUtil.getTopActivity()
                if (activity != null) {
                    if (activity.isFinishing) {
                        isFirst = true
                        return@launch
                    }
                    // The dialog is attached to the top activity, not to the passed context, which
                    // is used only to start LoginActivity from the confirm listener.
                    dialog = SingleButtonDialog.Builder(activity)
                            .setConfirm("退出登录")
                            .setTitle("提示")
                            .setContent("登录失效，请重新登录")
                            .setOnConfirmClickListener(object : SingleButtonDialog.OnConfirmListener {
                                override fun onClick(dialog: Dialog) {
                                    ActivityStackUtil.finishAllActivities()
                                    val localIntent = Intent()
                                    localIntent.setClass(context, LoginActivity::class.java)
                                    // NEW_TASK is needed because context need not be an activity,
                                    // and every tracked activity has just been finished.
                                    localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    context.startActivity(localIntent)
                                    Preference.clear()
                                    dialog.dismiss()
                                    isFirst = true
                                    //退出七鱼客服
                                    Unicorn.logout()
                                }
                            }).create()
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                } else {
                    isFirst = true
                }


            }

        }
    }
}

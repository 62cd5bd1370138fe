/*
 * Helpers for showing short messages, reading colours and masking phone numbers. Most entry
 * points, top-level or in ToastUtils, end in Context.toast or a Fragment.toast overload. These
 * build a CenterToast from the text alone, so the context is not passed on.
 */
package com.meltara.quickpush.util

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.widget.Toast
import java.io.File
import com.meltara.quickpush.utils.CenterToast
import com.meltara.quickpush.utils.DebugLog

/**
 * 获取颜色
 */
fun Context.getCompactColor(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

/**
 * 自定义的Toast
 */
fun Context.toast(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    //加个try/catch，防止在显示Toast的时候应用crash
    try {
        // Only the text reaches CenterToast; a failure is logged through DebugLog and then
        // dropped.
        CenterToast(msg.toString()).showWithDuration(duration)
    } catch (e: Exception) {
        DebugLog.error("toast is error")
    }
}

fun <T : Fragment> T.toast(text: CharSequence) {
    //加个try/catch，防止在显示Toast的时候应用crash
    try {
        // Unlike the Context version, a failure here is dropped without any log.
        CenterToast(text.toString()).show()
    } catch (e: Exception) {
    }
}

fun <T : Fragment> T.toast(@StringRes resId: Int) {
    // There is no try/catch here, so errors from getString or from showing propagate to the
    // caller.
    CenterToast(getString(resId)).show()
}

fun Any.logD(msg: String?) {
}

/**
 * 隐藏手机号中间四位
 */
fun String.formatPhone(): String {
    // Keeps characters 0-2 and 7-10, so "13812345678" gives "138 **** 5678". Anything after index
    // 10 is dropped, and input shorter than 11 characters throws StringIndexOutOfBoundsException.
    val sub1 = this.substring(0, 3)
    val sub2 = this.substring(7, 11)
    return sub1 + " **** " + sub2
}

/**
 * Shows msg in the app's centred toast.
 */
fun Context.show(msg: CharSequence) = toast(msg)

fun show(fragment: Fragment, msg: CharSequence) = fragment.toast(msg)

/**
 * Shows msg in the app's centred toast.
 */
@JvmName("showToastOn")
fun Context.showToast(msg: CharSequence) = toast(msg)

fun Fragment.showToast(msg: CharSequence) = toast(msg)

fun showToast(context: Context, msg: CharSequence) = context.toast(msg)

fun toast(context: Context, msg: CharSequence) = context.toast(msg)

object ToastUtils {
    fun showToast(context: Context, msg: CharSequence) = context.toast(msg)

    // The string is resolved first, so an unknown id throws before the try/catch in Context.toast
    // is reached.
    fun showToast(context: Context, @StringRes resId: Int) = context.toast(context.getString(resId))

    fun showToast(fragment: Fragment, msg: CharSequence) = fragment.toast(msg)

    fun showToast(fragment: Fragment, @StringRes resId: Int) = fragment.toast(resId)

    fun show(context: Context, msg: CharSequence) = context.toast(msg)

    fun show(fragment: Fragment, msg: CharSequence) = fragment.toast(msg)

    fun toast(context: Context, msg: CharSequence) = context.toast(msg)

    fun showShort(context: Context, msg: CharSequence) = context.toast(msg)

    fun shortToast(context: Context, msg: CharSequence) = context.toast(msg)

    fun log(any: Any, msg: String?) = any.logD(msg)

    /** Keeps the last JSON handed in, in the app's files folder (json.txt), for looking at later. */
    fun saveJson(context: Context, json: String) {
        // writeText replaces the whole file on each call and writes UTF-8 by default.
        File(context.filesDir, "json.txt").writeText(json)
    }
}

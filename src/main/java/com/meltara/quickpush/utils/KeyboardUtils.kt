package com.meltara.quickpush.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.meltara.quickpush.App
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.UUID

/**
 * Keyboard and device helpers: hiding the soft input, and the device id, uuid and address that
 * every gateway request carries.
 */
object KeyboardUtils {

    private var uuid: String by Preference("uuid", "")

    /** The system's ANDROID_ID, or this install's uuid where the system gives none. */
    fun getDeviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    ?.takeIf { it.isNotEmpty() } ?: getUuid(context)

    /** A random id made once per install and kept. */
    fun getUuid(context: Context): String {
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
        }
        return uuid
    }

    /** The device's first non-loopback IPv4 address, else the loopback one. */
    fun getClientIp(): String {
        for (networkInterface in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
            for (address in networkInterface.inetAddresses.toList()) {
                if (!address.isLoopbackAddress && address is Inet4Address) {
                    return address.hostAddress
                }
            }
        }
        return "127.0.0.1"
    }

    /** Where compressed images are written before upload. */
    fun imageCacheDir(): String = File(App.context.cacheDir, "image").apply { mkdirs() }.absolutePath

    /** Hides the soft keyboard the activity may have left open. */
    fun hideKeyboard(activity: Activity) = removeListener(activity)

    /** Hides the soft keyboard the activity may have left open. */
    fun removeListener(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Gives the field the focus with the cursor after its text. */
    fun requestFocusTextEnd(editText: EditText) {
        editText.requestFocus()
        editText.setSelection(editText.text.length)
    }

    /** Puts the text on the system clipboard. */
    fun copyTextToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip = ClipData.newPlainText(null, text)
    }

    /** Opens the soft keyboard for the view. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /** Hides the soft keyboard the view holds. */
    fun hideKeyboard(view: View) = hideSoftInput(view)

    /** Hides the soft keyboard that the view's window shows. */
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the soft keyboard for the view. */
    fun showSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    object KeyListenerFactory {
        /** Digits and the X of an ID card number. */
        fun idCardKeyListener(): KeyListener = DigitsKeyListener.getInstance("0123456789xX")
    }
}

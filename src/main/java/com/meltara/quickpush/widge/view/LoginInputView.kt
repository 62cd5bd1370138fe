/*
 * A login form view that inflates a layout with a name field, a password field, a show-password
 * icon, a login button and a scroll view. Two text watchers keep the login button enabled only
 * while both fields hold text, and they show each field's clear icon only while that field has
 * focus and is not empty. Focus changes update the focus flags the watchers read, and record which
 * field was focused last. Once setListener is called, each keyboard opening scrolls the form to
 * the bottom and gives focus back to that field.
 */
package com.meltara.quickpush.widge.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.meltara.quickpush.R
import com.meltara.quickpush.utils.KeyboardStatusWatcher
import kotlinx.android.synthetic.main.view_login_input.view.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 自定义登录输入控件
class LoginInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnFocusChangeListener {

    /**
     * Mirrored from onFocusChange; the shared text watcher reads these to decide which field's
     * clear icon to update.
     */
    private var mLoginHasFocus = false
    private var mPwdHasFocus = false
    /**
     * False while the password is masked; setPwdIsVisible flips it on each tap of the icon.
     */
    private var isEditView = false
    /**
     * Despite its name, true when the login name field last gained focus and false when the
     * password field did; the keyboard handler uses it to pick which field to refocus.
     */
    private var pwdIsVisible = true
    /**
     * Null until setListener is called.
     */
    var mKeyboardHelper: KeyboardStatusWatcher? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_login_input, this, true)
        et_login_name.addTextChangedListener(MyTextWatcher())
        et_login_pwd.addTextChangedListener(MyTextWatcher())
        // Starts masked, matching isEditView being false.
        et_login_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        show_pwd.setOnClickListener {
            val pwdStr = et_login_pwd.text.toString()
            setPwdIsVisible(pwdStr)
        }

        et_login_name.onFocusChangeListener = this
        et_login_pwd.onFocusChangeListener = this

        et_login_name.requestFocus()
    }

    fun setNamePwd(name: String) {
        et_login_name.setText(name)
        et_login_name.setSelection(name.length)
    }

    /**
     * Must be given the hosting activity; each call creates and starts a new keyboard watcher.
     */
    fun setListener(activity: Activity) {

        mKeyboardHelper = KeyboardStatusWatcher(activity)
        mKeyboardHelper?.startListening()
        mKeyboardHelper?.setOnKeyboardStatusChangeListener(object : KeyboardStatusWatcher.KeyboardStatusListener {
            override fun onKeyboardClosed(height: Int) {

            }

            override fun onKeyboardOpened(height: Int) {
                // Waits 500 ms for the keyboard layout to settle, then posts to the scroll view so
                // the view work runs on the UI thread rather than in the coroutine.
                GlobalScope.launch {
                    delay(500)
                    scrollView.post {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        if (pwdIsVisible) {
                            et_login_name.requestFocus()
                        } else {
                            et_login_pwd.requestFocus()
                        }
                    }
                }
            }
        })
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 通过id判断获取焦点的是哪个view，需要id不能重复，且是final类型的（也就是说不是通过-R.id，形式来使用可以）
        when (v?.id) {
            R.id.et_login_name -> {
                mLoginHasFocus = hasFocus
                if (hasFocus) {
                    pwdIsVisible = true
                    // When focus arrives, the clear icon shows only if the field already has text,
                    // e.g. a name prefilled by setNamePwd.
                    et_login_name.setClearIconVisible(et_login_name.text!!.isNotEmpty())
                    et_login_name.listener?.onFocused()
                } else {
                    et_login_name.setClearIconVisible(false)
                }
            }

            R.id.et_login_pwd -> {
                mPwdHasFocus = hasFocus
                if (hasFocus) {
                    pwdIsVisible = false
                    et_login_pwd.setClearIconVisible(et_login_pwd.text!!.isNotEmpty())
                    et_login_pwd.listener?.onFocused()
                } else {
                    et_login_pwd.setClearIconVisible(false)
                }
            }

            else -> {

            }
        }
    }

    // 设置密码遮盖或明文显示
    private fun setPwdIsVisible(pwdStr: String) {
        // First tap: isEditView is false, so the show icon is set, the password turns plain text
        // and the flag becomes true; the second tap masks it again.
        if (isEditView) {
            show_pwd.setImageResource(R.mipmap.ic_pwd_hide)
            et_login_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            show_pwd.setImageResource(R.mipmap.ic_pwd_show)
            et_login_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the password after the display mode changes.
        et_login_pwd.setSelection(pwdStr.length)
        isEditView = !isEditView
    }

    private fun checkBtnState() {
        // Both fields must be non-empty, e.g. name "a" with an empty password leaves the button
        // disabled.
        btn_login.isEnabled = (et_login_name.text!!.isNotEmpty() && et_login_pwd.text!!.isNotEmpty())
    }

    // 文本变化监听器
    private inner class MyTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            checkBtnState()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The same watcher class serves both fields, so the focus flags, not the watcher
            // instance, pick which clear icon follows the changed text.
            if (mLoginHasFocus) {
                et_login_name.setClearIconVisible(s.isNotEmpty())
            }

            if (mPwdHasFocus) {
                et_login_pwd.setClearIconVisible(s.isNotEmpty())
            }
        }

    }

}

/*
 * Signs in with an account name and the MD5 of its password. Each login result is stored in
 * PreferenceMangerUtil at once, then either goes straight to enter or first opens an SMS dialog.
 * The result is kept in loginBean so that, once smsCodeBean reports the code accepted, enter can
 * go on with it. enter sets the login flag and opens MainActivity when the account has a bound
 * quick account, and opens BindQuickActivity otherwise.
 */
package com.meltara.quickpush.ui.auth.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityLoginBinding
import com.meltara.quickpush.ui.auth.model.bean.LoginBean
import com.meltara.quickpush.ui.auth.model.request.LoginRequest
import com.meltara.quickpush.ui.auth.viewmodel.LoginViewModel
import com.meltara.quickpush.ui.main.view.MainActivity
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.Preference
import com.meltara.quickpush.utils.PreferenceMangerUtil
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.view_login_input.view.*

/**
 * Sign-in with account and password. A device the server does not know yet is confirmed by an SMS
 * code in a dialog; an account without a bound quick account goes on to BindQuickActivity.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_login

    /** Kept by Preference.clear, so the last account stays filled in after a logout. */
    private var loginName: String by Preference("loginName", "")

    // Set by the login observer and read again after SMS verification; it is null until a login
    // result arrives.
    private var loginBean: LoginBean? = null

    // Held so the smsCodeBean observer can close the dialog that is open.
    private var smsDialog: AlertDialog? = null

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initView() {
        initBaseView(mViewModel, null)
        liv_login.setListener(this)
        // Fills in the last account name saved by the login button.
        liv_login.setNamePwd(loginName)
        liv_login.btn_login.setOnClickListener(this)
        tv_forget_pwd.setOnClickListener(this)

        mViewModel.mLoginBean.observe(this, Observer { bean ->
            bean ?: return@Observer
            loginBean = bean
            // The token, user id and profile are saved before any SMS check; only enter sets the
            // login flag.
            PreferenceMangerUtil.token = bean.token
            PreferenceMangerUtil.userId = bean.userId
            PreferenceMangerUtil.setUserName(bean.userName)
            PreferenceMangerUtil.setAvatar(bean.avatar)
            PreferenceMangerUtil.setUserType(bean.userType)
            if (bean.needSmsVerify) showSmsDialog(bean.mobile) else enter(bean)
        })
        mViewModel.smsSendBean.observe(this, Observer {
            it?.let { ToastUtils.showToast(this, getString(R.string.sms_code_sent)) }
        })
        mViewModel.smsCodeBean.observe(this, Observer {
            it ?: return@Observer
            smsDialog?.dismiss()
            loginBean?.let { bean -> enter(bean) }
        })
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                // The name is saved before the request is sent, whether or not the login then
                // succeeds.
                loginName = liv_login.et_login_name.text.toString()
                mViewModel.login(LoginRequest(loginName, Md5Utils.md5(liv_login.et_login_pwd.text.toString())))
            }
            R.id.tv_forget_pwd -> startActivity(Intent(this, ForgetPwdActivity::class.java))
        }
    }

    /** Asks for the code sent to the account's phone; the dialog stays until the code is accepted. */
    private fun showSmsDialog(mobile: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_login_sms, null)
        val codeInput = view.findViewById<EditText>(R.id.et_sms_code)
        view.findViewById<TextView>(R.id.tv_sms_phone).text = getString(R.string.sms_code_to, mobile)
        view.findViewById<TextView>(R.id.tv_send_sms).setOnClickListener { mViewModel.dialogSendSms(mobile) }
        // The positive button gets a null listener here and its real one after show(). getButton
        // returns the button only once the dialog is shown, and replacing the listener stops a tap
        // from dismissing the dialog.
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.login_sms_title)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, null)
                .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            mViewModel.dialogCheckSms(mobile, codeInput.text.toString())
        }
        smsDialog = dialog
        // A code is sent as soon as the dialog opens; tv_send_sms asks for another one.
        mViewModel.dialogSendSms(mobile)
    }

    private fun enter(bean: LoginBean) {
        if (bean.quickBound) {
            PreferenceMangerUtil.setLogin(true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // LoginActivity is not finished on this path, so going back from binding returns to
            // the login form.
            startActivity(Intent(this, BindQuickActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the input view's keyboard helper when the activity is destroyed.
        liv_login.mKeyboardHelper?.stopListening()
    }
}

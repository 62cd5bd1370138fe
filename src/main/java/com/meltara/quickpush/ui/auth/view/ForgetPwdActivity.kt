/*
 * Resets a forgotten password in two steps that share the phone line. sendSms checks the phone and
 * asks the view model for a code, and the submit button sends the phone, the code and the MD5 of
 * the new password. Each LiveData result only shows a toast, and a non-null reset result also
 * finishes the screen, going back to the activity that opened it.
 */
package com.meltara.quickpush.ui.auth.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityForgetPwdBinding
import com.meltara.quickpush.ui.auth.model.request.ForgetPwdRequest
import com.meltara.quickpush.ui.auth.viewmodel.ForgetPwdActivityModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.RegexUtils

/**
 * Resets a forgotten password: the phone gets an SMS code, and the code with a new password sets
 * it.
 */
class ForgetPwdActivity : BaseActivity<ActivityForgetPwdBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_forget_pwd

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(ForgetPwdActivityModel::class.java)
    }

    override fun initView() {
        initBaseView(mViewModel, null)
        setToolbarTitle(R.string.forget_pwd)
        // The code line's own button sends the code, while the submit button is routed through
        // onClick.
        mBinding.secondLine.setOnClick { sendSms() }
        mBinding.submitButton.setOnClickListener(this)
        mViewModel.mSmsResult.observe(this, Observer {
            it?.let { ToastUtils.showToast(this, getString(R.string.sms_code_sent)) }
        })
        mViewModel.mForgetResult.observe(this, Observer {
            it ?: return@Observer
            ToastUtils.showToast(this, getString(R.string.update_success))
            finish()
        })
    }

    override fun loadData() {
    }

    private fun sendSms() {
        val phone = mBinding.firstLine.getValue()
        if (RegexUtils.checkPhoneNumber(phone)) {
            mViewModel.sendSms(phone)
        } else {
            ToastUtils.showToast(this, getString(R.string.phone_no_rule))
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by id, so any other view passed to this listener is ignored.
        if (v?.id != R.id.submit_button) {
            return
        }
        val newPwd = mBinding.thirdLine.getValue()
        // Only the new password is checked here, against either of two rules; the phone and the
        // code are sent as typed, without the phone check that sendSms makes.
        if (RegexUtils.checkNumberRule(newPwd) || RegexUtils.checkAccountRule(newPwd)) {
            mViewModel.submitForgetPwd(ForgetPwdRequest(mBinding.firstLine.getValue(), mBinding.secondLine.getValue(), Md5Utils.md5(newPwd)))
        } else {
            ToastUtils.showToast(this, getString(R.string.new_pwd_no_rule))
        }
    }
}

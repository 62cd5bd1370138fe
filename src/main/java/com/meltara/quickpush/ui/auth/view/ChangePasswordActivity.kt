/*
 * Lets the signed-in user change the password. The two new entries must match and pass either of
 * two RegexUtils rules, then the old and new passwords are MD5-hashed and sent through the view
 * model. A non-null mQuickPushLoginBean ends the session here: the activity stack and stored
 * preferences are cleared, the customer-service SDK user is logged out, and the login screen
 * opens.
 */
package com.meltara.quickpush.ui.auth.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.FormBaseBinding
import com.meltara.quickpush.ui.auth.model.request.ChangePwdRequest
import com.meltara.quickpush.ui.auth.viewmodel.ChangePasswordActivityModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.ActivityStackUtil
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.Preference
import com.meltara.quickpush.utils.RegexUtils
import com.qiyukf.unicorn.api.Unicorn

/**
 * Changes the password (original, new, new again); once the server has changed it the view model
 * logs out, and the app goes back to the login screen.
 */
class ChangePasswordActivity : BaseActivity<FormBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_change_password

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(ChangePasswordActivityModel::class.java)
    }

    override fun initView() {
        initBaseView(mViewModel, null)
        setToolbarTitle(R.string.change_password)
        mViewModel.mQuickPushLoginBean.observe(this, Observer {
            it ?: return@Observer
            ToastUtils.showToast(this, getString(R.string.update_success))
            // finishAllActivities runs before LoginActivity is started, so the new login screen is
            // not among the activities it finishes.
            ActivityStackUtil.finishAllActivities()
            Preference.clear()
            Unicorn.logout()
            startActivity(Intent(this, LoginActivity::class.java))
        })
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        if (v !== mBinding.btnSubmit) {
            return
        }
        val newPwd = mBinding.formSecond.getValue()
        // The match is checked on the plain text before hashing; the original password is not
        // checked here and goes to the server only as its MD5.
        if (newPwd != mBinding.formThird.getValue()) {
            ToastUtils.showToast(this, getString(R.string.pwd_is_different))
        } else if (RegexUtils.checkNumberRule(newPwd) || RegexUtils.checkAccountRule(newPwd)) {
            mViewModel.upDataPwd(ChangePwdRequest(Md5Utils.md5(mBinding.formFirst.getValue()), Md5Utils.md5(newPwd)))
        } else {
            ToastUtils.showToast(this, getString(R.string.new_pwd_no_rule))
        }
    }
}

/*
 * Makes the user replace an initial password before entering the app. When complete_btn is
 * clicked, the new and confirm fields must match. The new value must also pass
 * RegexUtils.checkNumberRule or checkAccountRule. Only then does the MD5 of the value go to
 * updateDefaultPwd; otherwise a toast names the check that failed. Any emission from
 * mQuickPushLoginBean is treated as success: a toast is shown, LoginActivity is closed, the login
 * flag is set in PreferenceMangerUtil and MainActivity opens.
 */
package com.meltara.quickpush.ui.auth.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityUpdateInitialPasswordBinding
import com.meltara.quickpush.ui.auth.viewmodel.UpdateInitialPasswordActivityModel
import com.meltara.quickpush.ui.main.view.MainActivity
import com.meltara.quickpush.utils.ActivityStackUtil
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.util.ToastUtils
import kotlinx.android.synthetic.main.activity_update_initial_password.*
import kotlinx.android.synthetic.main.view_check_pwd.view.*
import kotlinx.android.synthetic.main.view_form_line.view.*

class UpdateInitialPasswordActivity : BaseActivity<ActivityUpdateInitialPasswordBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_update_initial_password
    override fun loadData() {}


    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UpdateInitialPasswordActivityModel::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.complete_btn -> {
                // Equality is checked first, so "abc" against "abd" shows pwd_is_different and
                // never reaches the rule check.
                if (cpv_update_pwd.flv_new_pwd.right_et.text.toString() == cpv_update_pwd.flv_confirm_pwd.right_et.text.toString()) {
                    if (RegexUtils.checkNumberRule(cpv_update_pwd.flv_new_pwd.right_et.text.toString()) || RegexUtils.checkAccountRule(cpv_update_pwd.flv_new_pwd.right_et.text.toString())) {
                        // Hashing the confirm field gives the same digest as hashing the new
                        // field, since the two strings were just found equal.
                        mViewModel.updateDefaultPwd(Md5Utils.md5(cpv_update_pwd.flv_confirm_pwd.right_et.text.toString()))
                    } else {
                        ToastUtils.showToast(this@UpdateInitialPasswordActivity, getString(R.string.new_pwd_no_rule))
                    }
                } else {
                    ToastUtils.showToast(this@UpdateInitialPasswordActivity, getString(R.string.pwd_is_different))
                }
            }
        }

    }

    override fun initView() {
        initBaseView(mViewModel, null)
        toolbar_title.text = getString(R.string.update_initial_pwd)
        cpv_update_pwd.complete_btn.setOnClickListener(this)
        // The emitted value is never read, not even for null, so any emission counts as a finished
        // update.
        mViewModel.mQuickPushLoginBean.observe(this, Observer {
            ToastUtils.showToast(this, getString(R.string.update_success))
            ActivityStackUtil.finishActivitiesByClass(LoginActivity::class.java)
            PreferenceMangerUtil.setLogin(true)
            startActivity(Intent(this@UpdateInitialPasswordActivity, MainActivity::class.java))
            finish()
        })

    }

}

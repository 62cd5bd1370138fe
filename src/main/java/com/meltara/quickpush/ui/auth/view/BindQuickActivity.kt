/*
 * Lets the user bind an account by entering a name and password in the reused login input view,
 * which gets bind-specific hints and button text. The password is MD5-hashed and passed to
 * LoginViewModel.bindQuickPush. initView observes mQuickPushLoginBean: each non-null result stores
 * the user type, then opens either the initial-password screen or MainActivity. Either way this
 * screen finishes.
 */
package com.meltara.quickpush.ui.auth.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityBindQuickBinding
import com.meltara.quickpush.ui.auth.model.request.BindRequest
import com.meltara.quickpush.ui.auth.viewmodel.LoginViewModel
import com.meltara.quickpush.ui.main.view.MainActivity
import com.meltara.quickpush.utils.ActivityStackUtil
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.Preference
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.utils.StatisticsUtil
import kotlinx.android.synthetic.main.activity_bind_quick.*
import kotlinx.android.synthetic.main.view_login_input.view.*

class BindQuickActivity : BaseActivity<ActivityBindQuickBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_bind_quick

    private var isLogin: Boolean by Preference("isLogin", false)
    override fun initView() {
        initBaseView(mViewModel, null)
        setToolbarTitle(R.string.quick_push_bind)
        liv_bind.setListener(this)
        liv_bind.btn_login.setOnClickListener(this)
        liv_bind.et_login_name.hint = getString(R.string.please_input_quick_name)
        liv_bind.et_login_pwd.hint = getString(R.string.please_input_quick_pwd)
        liv_bind.btn_login.text = getString(R.string.bind_btn)

        // The `it?.apply` call skips null emissions, so only a real bean moves on to navigation.
        mViewModel.mQuickPushLoginBean.observe(this, Observer {
            it?.apply {
                if (it.userType != null) {
                    PreferenceMangerUtil.setUserType(it.userType)
                }
                // An isDefaultPwdModified of exactly 0 goes to the password update, which sets the
                // login flag itself; any other value, including null, logs in directly.
                if (it.isDefaultPwdModified == 0) {
                    // 0表示:未跟新初始化密码
                    startActivity(Intent(this@BindQuickActivity, UpdateInitialPasswordActivity::class.java))
                    finish()
                } else {
                    // Closes any LoginActivity still on the stack so Back from MainActivity does
                    // not return to login, and writes isLogin through its Preference delegate.
                    ActivityStackUtil.finishActivitiesByClass(LoginActivity::class.java)
                    isLogin = true
                    startActivity(Intent(this@BindQuickActivity, MainActivity::class.java))
                    finish()
                }
            }
        })
    }

    // Built on first access, which happens in initView via initBaseView. NONE means no
    // synchronization, so only one thread may touch it.
    val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun loadData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                // Only the MD5 digest of the password is sent; the name goes as typed, with no
                // empty check here.
                mViewModel.bindQuickPush(BindRequest(liv_bind.et_login_name.text.toString(), Md5Utils.md5(liv_bind.et_login_pwd.text.toString())))

                StatisticsUtil.onEvent("BindingAccountPage_Click_Login")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The `?.` call skips stopListening when mKeyboardHelper is null.
        liv_bind.mKeyboardHelper?.stopListening()
    }
}

/*
 * Shows the signed-in user's profile and the installed version, and handles three settings actions
 * through onClick: opening ChangePasswordActivity, checking for an update, and logging out.
 * loadData asks for the user detail, and mUserBean binds it into the layout. A logout result
 * clears the session as a password change does. An update result either shows a toast that the app
 * is current or opens UpdateDialogFragment to download the new APK.
 */
package com.meltara.quickpush.ui.auth.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.UserInfoBaseBinding
import com.meltara.quickpush.ui.auth.model.request.UpdateInfoRequest
import com.meltara.quickpush.ui.auth.viewmodel.MineDataActivityModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.ActivityStackUtil
import com.meltara.quickpush.utils.DownLoadAppUtil
import com.meltara.quickpush.utils.Preference
import com.meltara.quickpush.widge.dialog.SimpleDialogBuilder
import com.meltara.quickpush.widge.dialog.UpdateDialogFragment
import com.qiyukf.unicorn.api.Unicorn

/**
 * The agent's profile (department, quick account, hiring date, name, mobile) and settings: change
 * the password, check for a new app version and download it, log out.
 */
class MineDataActivity : BaseActivity<UserInfoBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_mine_data

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineDataActivityModel::class.java)
    }

    /**
     * Read once with no flags; it supplies the version shown and both version fields of the update
     * request.
     */
    private val packInfo by lazy { packageManager.getPackageInfo(packageName, 0) }

    override fun initView() {
        initBaseView(mViewModel, null)
        setToolbarTitle(R.string.mine_data)
        mBinding.setText(packInfo.versionName)
        mBinding.itemTwo.setOnClickListener(this)
        mViewModel.mUserBean.observe(this, Observer { mBinding.setUser(it) })
        mViewModel.mQuickPushLoginBean.observe(this, Observer {
            it ?: return@Observer
            // finishAllActivities runs before LoginActivity is started; unlike a password change,
            // no toast is shown.
            ActivityStackUtil.finishAllActivities()
            Preference.clear()
            Unicorn.logout()
            startActivity(Intent(this, LoginActivity::class.java))
        })
        mViewModel.mUpdateInfoBean.observe(this, Observer {
            it ?: return@Observer
            // When hasUpdate is false the observer stops here with a toast, so the dialog is built
            // only for a newer version.
            if (!it.hasUpdate) {
                ToastUtils.showToast(this, getString(R.string.is_latest_version))
                return@Observer
            }
            val dialog = UpdateDialogFragment.newInstance()
            dialog.setBuilder(SimpleDialogBuilder.create(this)
                    .setTitle(getString(R.string.find_new_version, it.version))
                    .setMessage(it.content)
                    .setConfirmText(getString(R.string.update_now))
                    // A forced update (2) leaves no way past the dialog.
                    .setCancelText(if (it.forceUpdate == 2) null else getString(R.string.update_later))
                    .setListener(object : SimpleDialogBuilder.OnDialogClickListener {
                        override fun onDialogClick(view: View) {
                            if (view.id == R.id.dialog_fragment_confirm) {
                                // Confirm starts the download and relabels its button, but this
                                // listener does not dismiss the dialog; only the cancel side does,
                                // and a forced update has no cancel text.
                                DownLoadAppUtil(this@MineDataActivity).downLoadApp(it.apkUrl)
                                dialog.setConfirmBtnMsg(getString(R.string.apk_on_down))
                            } else {
                                dialog.dismiss()
                            }
                        }
                    }))
            dialog.show(supportFragmentManager, "UpdateDialogFragment")
        })
    }

    override fun loadData() {
        mViewModel.getUserDetail()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.itemOne -> startActivity(Intent(this, ChangePasswordActivity::class.java))
            // The installed versionName and versionCode are sent with the default platform of
            // UpdateInfoRequest.
            mBinding.itemTwo -> mViewModel.updateInfo(UpdateInfoRequest(packInfo.versionName, packInfo.versionCode))
            mBinding.valueText -> mViewModel.logout()
        }
    }
}

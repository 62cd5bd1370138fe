/*
 * Builds the profile page. View setup binds the stored user name, avatar and app version, shows
 * staff management only for user types 3 and 5, and subscribes to two view-model results. Each
 * resume requests authority and user detail again. The detail result refreshes the commission and
 * super-salesman flags, and the authority result fills the assistant binding and remaining count.
 * These values are placed into the web page URLs opened on tap, and each is 0 until its result
 * arrives. The customer service tap sets a flag and requests user detail, and the next detail
 * result opens the service page with that data.
 */
package com.meltara.quickpush.ui.main.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentMineBinding
import com.meltara.quickpush.ui.auth.model.bean.MineFragmentBean
import com.meltara.quickpush.ui.auth.model.bean.QiYuServiceInfo
import com.meltara.quickpush.ui.auth.view.MineDataActivity
import com.meltara.quickpush.ui.auth.viewmodel.MineFragmentModel
import com.meltara.quickpush.ui.bankCardEnter.view.OpenBankCardEnterActivity
import com.meltara.quickpush.ui.businessAssistant.view.BusinessAssistantActivity
import com.meltara.quickpush.ui.clue.view.ClueActivity
import com.meltara.quickpush.ui.equipmentManage.view.EquipmentManageActivity
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.h5.ThreeHtml5Activity
import com.meltara.quickpush.ui.hardware.view.HardwareManageActivity
import com.meltara.quickpush.ui.schoolHardware.view.SchoolHardwareSettingActivity
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.utils.QiYuUtils

class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Set from each user detail result and placed into the staff list URL.
     */
    private var hasShowCommission: Int? = 0
    private var hasSuperSalesman: Int? = 0
    /**
     * Set from each authority result and placed into the youdian URL.
     */
    private var remainingCount: Int? = 0
    /**
     * Created on first read through mViewModel. It uses the fragment's provider scope and does no
     * locking.
     */
    private val viewModelDelegate by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineFragmentModel::class.java)
    }
    /**
     * Package info for this app, looked up once on first read of packInfo. Only versionName is
     * used.
     */
    private val packInfoDelegate by lazy {
        mContext.packageManager.getPackageInfo(mContext.packageName, 0)
    }
    // Set when the customer service entry is tapped; the next user detail result opens the service page
    private var isTpQiYu = false
    override fun initView() {
        setLazyLoad(true)
        mBinding.mineBean = MineFragmentBean(
                PreferenceMangerUtil.getUserName(),
                PreferenceMangerUtil.getAvatar(),
                packInfo.versionName
        )
        // Any other user type, for example 4, sets the row to GONE, so it takes no space in the
        // layout.
        if (PreferenceMangerUtil.getUserType() == 3 ||  PreferenceMangerUtil.getUserType() == 5) {
            mBinding.rlStaffManagement.visibility = View.VISIBLE
        } else {
            mBinding.rlStaffManagement.visibility = View.GONE
        }

        // Runs for every user detail result, whether onResume or the service tap requested it. A
        // null value leaves both flags unchanged.
        mViewModel.mUserBean.observe(this, Observer {
            if (it != null) {
                hasShowCommission = it.hasShowCommission
                hasSuperSalesman = it.hasSuperSalesman
                // Any detail result that arrives while the flag is set opens the service page,
                // including one requested by onResume.
                if (isTpQiYu) {
                    val info = QiYuServiceInfo(
                            PreferenceMangerUtil.userId,
                            it.realName,
                            it.mobile,
                            it.quickUsername,
                            it.departmentName,
                            it.companyName,
                            it.roleName,
                            it.agentName,
                            getString(R.string.app_name),
                            394466L,
                            getString(R.string.qi_yu_title),
                            2875517L
                    )
                    QiYuUtils.openQiYuActivity(mContext, info)
                    // Cleared after opening, so later detail results only refresh the flags.
                    isTpQiYu = false
                }
            }
        })

        // The authority result drives the assistant binding and supplies the count used in the
        // youdian URL.
        mViewModel.mAssistant.observe(this, Observer {
            if (it != null) {
                mBinding.assistantAuthority = it
                // If the result's count is null, the URL contains the text null.
                remainingCount = it.youdianRemainingCount
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_mine_setting -> {
                startActivity(Intent(mContext, MineDataActivity::class.java))
            }
            R.id.rl_mine_bank_card -> {
                startActivity(Intent(mContext, OpenBankCardEnterActivity::class.java))
            }
            R.id.rl_mine_merchant_clue -> {
                ClueActivity.startActivity(mContext)
            }
            R.id.rl_equipment_manage -> {
                EquipmentManageActivity.startActivity(mContext)
            }
            R.id.rl_mine_my_hardware -> {
                startActivity(Intent(activity, HardwareManageActivity::class.java))
            }
            R.id.rl_school_hardware -> {
                startActivity(Intent(mContext, SchoolHardwareSettingActivity::class.java))
            }
            R.id.rl_mine_agency -> {
                // Opens a fixed training page in the three-web screen with the title hidden. The
                // status bar colour is passed as a resource id, not a colour value.
                var intent = Intent(mContext, ThreeHtml5Activity::class.java)
                intent.putExtra("showTitle", false)
                intent.putExtra("status_bar_color", R.color.color_blue_15a9ff)
                intent.putExtra("web_url", "https://edu.training.example/index.aspx?f=m")
                startActivity(intent)
            }
            R.id.rl_mine_down_load_fubei -> {
                startActivity(Intent(mContext, DownLoadAppActivity::class.java))
            }
            R.id.rl_mine_service -> {
                // The flag must be set before the request, so the observer sees it when the result
                // returns.
                isTpQiYu = true
                toYiYuActivity()
            }
            R.id.rl_business_assistant -> {
                BusinessAssistantActivity.run(mContext as Activity)
            }
            R.id.rl_youdian -> {
                val intent = Intent(activity, Html5Activity::class.java)
                intent.putExtra("showTitle", false)
                // For example, with remainingCount 2 the path ends in list?remainingCount=2.
                intent.putExtra(
                        "web_url",
                        AppConfig.getH5Host() + "/oasisBlue/youdianFlagship/list?remainingCount=$remainingCount"
                )
                startActivity(intent)
            }
            R.id.rl_staff_management -> {
                val intent = Intent(activity, Html5Activity::class.java)
                intent.putExtra("showTitle", false)
                // The query carries both detail flags and the user type read at tap time. For
                // example, after detail has loaded it might be
                // hasShowCommission=1&hasSuperSalesman=0&userType=3.
                intent.putExtra(
                        "web_url",
                        AppConfig.getH5Host() + "/staffList?hasShowCommission=$hasShowCommission&hasSuperSalesman=$hasSuperSalesman&userType=" + PreferenceMangerUtil.getUserType()
                )
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests repeat on every resume, so returning from a child screen refreshes the
        // assistant data and the flags.
        mViewModel.getAuthority()
        // 用户信息
        mViewModel.getUserDetail()
    }

    /**
     * Only re-requests user detail. Opening the service page happens in the mUserBean observer
     * while isTpQiYu is set.
     */
    private fun toYiYuActivity() {
        mViewModel.getUserDetail()
    }

    /**
     * Reads the lazy holder, so every use gets the same view model instance.
     */
    private val mViewModel: MineFragmentModel get() = viewModelDelegate
    private val packInfo: PackageInfo get() = packInfoDelegate

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Loads the hardware counts through the view model and binds them to the layout, and opens one of
 * three list screens depending on the clicked view. Counts reload on loadData and whenever a
 * HardwareCountEvent arrives with isRefreshCount set. The activity stays registered on the default
 * EventBus from initView until onDestroy.
 */
package com.meltara.quickpush.ui.hardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityHardwareManagerBinding
import com.meltara.quickpush.event.HardwareCountEvent
import com.meltara.quickpush.ui.hardware.viewmodel.HardwareManageActivityModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的硬件: the unhandled counts and the entries to the waiting, sold and leased hardware lists.
 */
class HardwareManageActivity : BaseActivity<ActivityHardwareManagerBinding>() {

    /**
     * Created on first use. ViewModelProviders hands back the same instance for this activity
     * across configuration changes.
     */
    private val mViewModel: HardwareManageActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HardwareManageActivityModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_hardware_manager

    override fun initView() {
        setToolbarTitle(R.string.hardware_manage_title)
        initBaseView(mViewModel, null)
        // Each new count object goes straight into the binding, so the layout always shows the
        // latest answer of getHardwareCount.
        mViewModel.countBean.observe(this, Observer {
            mBinding.setHardwareManagerCount(it)
        })
        // Pairs with the unregister in onDestroy. Without it the bus would keep delivering events
        // to, and holding, a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        mViewModel.getHardwareCount()
    }

    /**
     * Accepting or refusing hardware changes the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCount(event: HardwareCountEvent) {
        // Events with isRefreshCount false are ignored.
        if (event.isRefreshCount) {
            loadData()
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by equality against the three binding views. Any other view
        // does nothing.
        when (v) {
            mBinding.statsRow -> startActivity(Intent(this, UnBindHardwareActivity::class.java))
            mBinding.leftCard -> startActivity(Intent(this, SaleHardwareActivity::class.java))
            mBinding.rightCard -> startActivity(Intent(this, LeaseHardwareActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows the already-used phone read-only and takes a new account name from the second form line.
 * The button sends the phone, that name and the optional clue id to createMerchant. A non-null
 * reply posts a ClueRefreshEvent, opens OpenStepActivity for the new merchant id and closes this
 * screen.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ButtonsBaseBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.ui.open.viewmodel.OpenAccountModel
import org.greenrobot.eventbus.EventBus

/**
 * 手机号已被使用且选择继续开户：另设商户账号名，再创建商户并进入开户步骤。
 */
class OpenAccountNameActivity : BaseActivity<ButtonsBaseBinding>() {

    private val viewModel: OpenAccountModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(OpenAccountModel::class.java)
    }
    private val mPhone by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("phone") ?: "" }
    /**
     * Null when the screen was not opened with a clue_id extra.
     */
    private val mClueId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("clue_id") }

    override fun getLayoutId(): Int = R.layout.activity_open_account_name

    override fun initView() {
        setToolbarTitle(R.string.open_account)
        initBaseView(viewModel, null)
        mBinding.lineA.setNoEditRightText(mPhone)
        mBinding.btnFirst.setOnClickListener(this)
    }

    override fun initRegisterObserver() {
        viewModel.createMerchantBean.observe(this, Observer {
            it?.let { bean ->
                EventBus.getDefault().post(ClueRefreshEvent(true, 1))
                OpenStepActivity.startByAdd(this, bean.merchantId, mPhone)
                finish()
            }
        })
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        // Only the btn_first id starts the create call; clicks on other views do nothing.
        if (v?.id == R.id.btn_first) {
            viewModel.createMerchant(mPhone, mBinding.lineB.getValue(), mClueId)
        }
    }
}

/*
 * Loads one withdrawal, identified by merchantId and withdrawNo from the intent, and binds the
 * returned WithdrawDetailBean to the layout. The bean also supplies the icon, the background and
 * the visibility of the finish rows. The observer is registered in initView, before loadData sends
 * the request.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.WithdrawDetailBinding
import com.meltara.quickpush.ui.merchant.viewmodel.WithdrawDetailModel

/**
 * 提现详情: one withdrawal of a merchant.
 */
class WithdrawDetailActivity : BaseActivity<WithdrawDetailBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(WithdrawDetailModel::class.java) }
    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("merchantId", 0) }
    /**
     * Empty string when the extra is missing; the request is still sent with it.
     */
    private val mWithdrawNo by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("withdrawNo") ?: "" }

    override fun getLayoutId() = R.layout.activity_withdraw_detail

    override fun initView() {
        setToolbarTitle("提现详情")
        initBaseView(mViewModel, null)
        mViewModel.mWithdrawDetailBean.observe(this, Observer {
            // Null values are skipped, so a bean bound earlier stays on screen.
            it?.let { mBinding.setWithdrawDetail(it) }
        })
    }

    override fun loadData() {
        mViewModel.getWithdrawDetail(mMerchantId, mWithdrawNo)
    }

    companion object {
        fun startActivity(context: Context, merchantId: Int, withdrawNo: String) {
            val intent = Intent(context, WithdrawDetailActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            intent.putExtra("withdrawNo", withdrawNo)
            context.startActivity(intent)
        }
    }
}

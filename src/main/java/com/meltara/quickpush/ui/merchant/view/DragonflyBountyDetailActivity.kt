/*
 * Shows a reward detail screen: a business UUID arrives as an intent extra, loadData sends it to
 * the view model in a commission detail request, and each non-null detail bean the view model
 * publishes is bound into the layout.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityDragonflyBountyDeatilBinding
import com.meltara.quickpush.ui.merchant.model.request.CommissionDetailRequest
import com.meltara.quickpush.ui.merchant.viewmodel.DragonflyBountyDetailViewModel

/**
 *<pre>
 *  desc: 奖励详情
 *</pre>
 */
class DragonflyBountyDetailActivity : BaseActivity<ActivityDragonflyBountyDeatilBinding>() {

    /**
     * The ViewModel is fetched from ViewModelProviders on first use, so it outlives configuration
     * changes of this activity.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(DragonflyBountyDetailViewModel::class.java) }
    /**
     * Yields null if the intent lacks the extra; the key must match the one set in startActivity.
     */
    private val mBusinessUuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("business_uuid") }
    override fun initView() {
        setToolbarTitle(R.string.dragonfly_bounty_detail_title)
        initBaseView(mViewModel as RxViewModel, null)
        // Null emissions are ignored, so the binding keeps the last shown detail instead of being
        // cleared.
        mViewModel.mCommissionDetailBean.observe(this, Observer { bean ->
            bean?.let { mBinding.detail = it }
        })
    }

    override fun loadData() {
        mViewModel.getCommissionDetail(CommissionDetailRequest(mBusinessUuid))
    }

    override fun getLayoutId() = R.layout.activity_dragonfly_bounty_deatil

    companion object {
        /**
         * Stores the UUID under the key that mBusinessUuid later reads.
         */
        fun startActivity(context: Context, businessUuid: String) {
            val intent = Intent(context, DragonflyBountyDetailActivity::class.java)
            intent.putExtra("business_uuid", businessUuid)
            context.startActivity(intent)
        }
    }
}

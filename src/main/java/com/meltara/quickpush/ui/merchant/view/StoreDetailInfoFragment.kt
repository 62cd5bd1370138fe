/*
 * Lists one merchant's stores. loadData asks StoreDetailInfoModel for them, the observer puts the
 * returned list into StoreDetailInfoAdapter, and tapping a row opens MerchantStoreInfoActivity for
 * that store. Every setting comes from the arguments written by newInstance, so the fragment
 * should be created through it. The whole list arrives at once, so after each load the footer is
 * set to no-more and the empty layout follows the list size.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.StoreDetailInfoAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.AbstractStoreDetailBinding
import com.meltara.quickpush.ui.merchant.model.bean.StoreBean
import com.meltara.quickpush.ui.merchant.viewmodel.StoreDetailInfoModel
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter

/**
 * 商户详情 - 门店信息: the merchant's stores, one row each.
 */
class StoreDetailInfoFragment : BaseFragment<AbstractStoreDetailBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(StoreDetailInfoModel::class.java) }
    /**
     * Starts empty; rows appear only once the first result replaces them through setNewData.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { StoreDetailInfoAdapter(this, ArrayList<StoreBean>()) }
    /**
     * 0 when there are no arguments, as happens when the fragment is built without newInstance.
     */
    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("merchantId") ?: 0 }
    private val mAccountType by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("accountType") ?: 0 }
    /**
     * Defaults to true, like the activity, so the store screen offers adding a store unless told
     * otherwise.
     */
    private val mHasAddStore by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("has_add_store", true) ?: true }

    override fun getLayoutId() = R.layout.fragment_store_detail_info

    override fun initView() {
        initBaseView(mViewModel, null)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = LuRecyclerViewAdapter(mAdapter)
        // Passes mAccountType and mHasAddStore along, so the store screen gets the same settings
        // as this tab.
        mAdapter.setItemClick { item, _ ->
            MerchantStoreInfoActivity.startActivity(mContext, mMerchantId, item.storeId, mAccountType, mHasAddStore)
        }
        mViewModel.mMerchantDetailStoreInfo.observe(this) {
            it?.let { info ->
                mAdapter.setNewData(info.list)
                showEmptyLayout(info.list.isEmpty())
                // There is no paging, because every load returns the full list, so loading more is
                // switched off.
                mBinding.recyclerView.setNoMore(true)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is ignored; the first load and each refresh both fetch the full list again.
        mViewModel.getMerchantInfo(mMerchantId)
    }

    companion object {
        fun newInstance(merchantId: Int, accountType: Int, hasAddStore: Boolean): StoreDetailInfoFragment {
            val bundle = Bundle()
            bundle.putInt("merchantId", merchantId)
            bundle.putInt("accountType", accountType)
            bundle.putBoolean("has_add_store", hasAddStore)
            return StoreDetailInfoFragment().apply { arguments = bundle }
        }
    }
}

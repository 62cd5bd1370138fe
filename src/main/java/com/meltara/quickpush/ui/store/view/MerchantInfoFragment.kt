/*
 * Shows one merchant's details, given the merchant id passed in through fragment arguments. The
 * first time the fragment is prepared and visible, it asks MerchantInfoViewModel to fetch the
 * data. The view model's bean LiveData then feeds the binding's merchantInfo. Row clicks come back
 * through Presenter.onViewClick, which either copies a value to the clipboard with a toast or
 * starts a phone call.
 */
package com.meltara.quickpush.ui.store.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentMerchantInfoBinding
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.ui.store.viewmodel.MerchantInfoViewModel
import com.meltara.quickpush.util.show
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.TelephoneUtil

/**
 * 商户信息
 */
class MerchantInfoFragment : BaseFragment<FragmentMerchantInfoBinding>(), Presenter {

    /**
     * Falls back to 0 when the fragment was built without arguments; the lazy read happens on
     * first use, after newInstance has attached the bundle.
     */
    private val merchantId by lazy { arguments?.getInt("merchantId") ?: 0 }
    private val isHtml by lazy { arguments?.getBoolean("isHtml") ?: false }

    companion object {
        /**
         * These bundle keys must match the ones read by the lazy properties above.
         */
        fun newInstance(merchantId: Int, isHtml: Boolean): MerchantInfoFragment {
            val bundle = Bundle()
            bundle.putInt("merchantId", merchantId)
            bundle.putBoolean("isHtml", isHtml)
            val fragment = MerchantInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_merchant_info

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(MerchantInfoViewModel::class.java) }

    override fun initView() {
        setLazyLoad(true)
        initBaseView(viewModel, null)
        // Null emissions are skipped, so the layout keeps whatever info it last showed.
        viewModel.bean.observe(this, Observer {
            it?.let { mBinding.merchantInfo = it }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.getMerchantInfo(merchantId)
    }

    /**
     * Loads at most once: the view must be prepared and visible, and hasLoadOnce is set before
     * loading so later visibility changes don't fetch again.
     */
    override fun lazyLoad() {
        if (!isPrepared || !visible||hasLoadOnce) {
            return
        }
        hasLoadOnce=true
        loadData(true)
    }


    /**
     * parentId identifies the clicked row and value carries its text; a null value still copies
     * and toasts but skips the phone call.
     */
    override fun onViewClick(v: View?, parentId: Int, value: String?) {
        when (parentId) {
            R.id.srv_account_id -> {
                KeyboardUtils.copyTextToClipboard(mContext, value)
                show(this, getString(R.string.account_id_has_copy))
            }
            R.id.srv_account_name -> {
                KeyboardUtils.copyTextToClipboard(mContext, value)
                show(this, getString(R.string.account_has_copy))
            }
            R.id.srv_store_phone -> {
                StatisticsUtil.onEvent("StorePage_Click_StorePhone")
                value?.let { TelephoneUtil.callTelephone(value, mContext) }
            }
        }
    }

}

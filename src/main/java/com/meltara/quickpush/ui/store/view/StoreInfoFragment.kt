/*
 * Shows one store's details read-only and opens a tapped photo in the full-screen browser.
 * loadData asks the view model by store and merchant id. Each bean that arrives is bound to the
 * layout, and its storeName is posted on the default EventBus. Photo taps reach onClick through
 * the layout's event handler, which uses pictureOf to find the tapped view's picture and opens it
 * with that view's on-screen rect.
 */
package com.meltara.quickpush.ui.store.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.StoreInfoBindingImpl2
import com.meltara.quickpush.event.StoreNameEvent
import com.meltara.quickpush.ui.presenter.ClickHandler
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean
import com.meltara.quickpush.ui.store.viewmodel.StoreInfoViewModel
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import com.meltara.quickpush.widge.view.RoundCornerImageView
import org.greenrobot.eventbus.EventBus

/**
 * 门店信息: the store tab of the store details; its photos open full screen. The store's name goes
 * out as a StoreNameEvent for the terminal tab.
 */
class StoreInfoFragment : BaseFragment<StoreInfoBindingImpl2>(), ClickHandler {

    companion object {
        /**
         * Arguments go in a Bundle so they survive recreation; storeId and merchantId read them
         * back lazily.
         */
        fun newInstance(storeId: Int, merchantId: Int, isHtml: Boolean): StoreInfoFragment {
            val fragment = StoreInfoFragment()
            val bundle = Bundle()
            bundle.putInt("storeId", storeId)
            bundle.putInt("merchantId", merchantId)
            bundle.putBoolean("isHtml", isHtml)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: StoreInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(StoreInfoViewModel::class.java)
    }

    private val storeId by lazy { arguments?.getInt("storeId") ?: 0 }
    /**
     * Defaults to 0 when there are no arguments.
     */
    private val merchantId by lazy { arguments?.getInt("merchantId") ?: 0 }

    override fun getLayoutId(): Int = R.layout.fragment_store_info

    override fun initView() {
        initBaseView(viewModel, null)
        // The form is only viewed here, never edited.
        mBinding.setEditable(false)
        mBinding.setEventHandler(this)
        viewModel.beanLiveData.observe(this, Observer {
            it ?: return@Observer
            mBinding.setStoreInfo(it)
            // Posted for every bean, reloads included, so the name goes out again each time.
            EventBus.getDefault().post(StoreNameEvent(it.storeName))
        })
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is not used; every call fetches the store again.
        viewModel.getStoreInfo(storeId, merchantId)
    }

    /** The picture each photo view shows (as the layout binds them). */
    private fun pictureOf(v: View, bean: StoreInfoBean): String? = when (v) {
        // View names and bean fields do not match by name: for example, a tap on licenseImage
        // shows otherPic2. The pairing follows the layout, not the names.
        mBinding.logoImage -> bean.unincorporatedPhoto
        mBinding.coverImage -> bean.legalIdCardBackPhoto
        mBinding.photoOneImage -> bean.legalIdCardFrontPhoto
        mBinding.photoTwoImage -> bean.licensePic
        mBinding.photoThreeImage -> bean.proofLetterPic
        mBinding.photoFourImage -> bean.handHeldIdcardPic
        mBinding.photoFiveImage -> bean.operatingLicensePic
        mBinding.photoSixImage -> bean.otherPic1
        mBinding.licenseImage -> bean.otherPic2
        mBinding.idFrontImage -> bean.otherPic3
        mBinding.idBackImage -> bean.doorHeaderPic
        mBinding.doorImage -> bean.cashRegisterPic
        mBinding.interiorImage -> bean.environmentPic
        else -> null
    }

    override fun onClick(v: View?) {
        // Clicks before the bean has loaded do nothing.
        val bean = viewModel.beanLiveData.value ?: return
        // Only the photo views open the browser; other clicks routed here are ignored.
        if (v !is RoundCornerImageView) return
        // a slot with no picture has nothing to measure and opens nothing
        val url = pictureOf(v, bean)?.takeIf { it.isNotEmpty() } ?: return
        // Without the view's rect the browser is not opened.
        val rect: Rect = ImageRectUtil.getImageRect(v) ?: return
        // Opens a one-image list at index 0, with that view's rect at the same index.
        JBrowseImgActivity.start(mContext, arrayListOf(url), 0, arrayListOf(rect))
    }
}

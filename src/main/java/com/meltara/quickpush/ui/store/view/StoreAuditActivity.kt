/*
 * Shows a store's submitted details read-only. loadData registers an observer on the view model's
 * store bean, binds the bean to the layout, shows or hides sections by which fields are filled,
 * and then asks the view model to fetch the store using the two intent ids. initView wires each
 * thumbnail to open JBrowseImgActivity with URLs read from the bean's current LiveData value and
 * the thumbnails' on-screen rectangles. The LiveData value is the shared state: clicks made before
 * the fetch returns pass null URLs. Going back posts a ChangeEvent before the activity closes.
 */
package com.meltara.quickpush.ui.store.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Rect
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreAuditBinding
import com.meltara.quickpush.event.ChangeEvent
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean
import com.meltara.quickpush.ui.store.viewmodel.StoreInfoViewModel
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import com.meltara.quickpush.widge.view.RoundCornerImageView

import java.util.Arrays

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.activity_store_audit.*

import org.greenrobot.eventbus.EventBus

class StoreAuditActivity : BaseActivity<ActivityStoreAuditBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_store_audit

    /**
     * NONE mode skips the lock, so the first access must not race another thread.
     */
    private val viewModel: StoreInfoViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(StoreInfoViewModel::class.java) }
    /**
     * A missing extra yields 0, and that 0 goes straight to getStoreInfo.
     */
    private val storeId by lazy { intent.getIntExtra("storeId", 0) }
    private val merchantId by lazy { intent.getIntExtra("merchantId", 0) }

    override fun loadData() {
        viewModel.beanLiveData.observe(this, Observer<StoreInfoBean> { bean ->
            hideLoadingLayout()
            // The loading layout was already hidden one line earlier, so a null emission still
            // clears it.
            if (bean == null) return@Observer
            mBinding.storeInfo = bean

            val mRemarks = bean.remarks
            // Remarks made only of spaces count as empty: "  " becomes "" after replace. Other
            // whitespace, such as tabs, still counts as text.
            if (!mRemarks.isNullOrEmpty() && mRemarks.replace(" ", "").isNotEmpty()) {
                tv_remarks.visibility = View.VISIBLE
            } else {
                tv_remarks.visibility = View.GONE
            }
            // Any one of the three extra pictures shows the picture row. This code never hides the
            // row, so after a later emission it stays visible once shown.
            if (!bean.otherPic1.isNullOrEmpty()) {
                ll_remarks_pic.visibility = View.VISIBLE
            }
            if (!bean.otherPic2.isNullOrEmpty()) {
                ll_remarks_pic.visibility = View.VISIBLE
            }
            if (!bean.otherPic3.isNullOrEmpty()) {
                ll_remarks_pic.visibility = View.VISIBLE
            }
            // The remarks frame stays visible if either the remark text or the picture row is
            // visible.
            if (ll_remarks_pic.visibility == View.GONE) {
                if (tv_remarks.visibility == View.GONE) {
                    flv_store_remarks.visibility = View.GONE
                } else {
                    flv_store_remarks.visibility = View.VISIBLE
                }
            } else {
                flv_store_remarks.visibility = View.VISIBLE
            }
            if (!bean.proofLetterPic.isNullOrEmpty()) {
                tv_prove_book.visibility = View.VISIBLE
                view_line3.visibility = View.VISIBLE
            } else {
                tv_prove_book.visibility = View.GONE
                view_line3.visibility = View.GONE
            }
            // The literal text "null" is treated like a missing URL. This block only hides the
            // views and never shows them again.
            if (bean.operatingLicensePic.isNullOrEmpty() || bean.operatingLicensePic == "null") {
                view_line4.visibility = View.GONE
                view_line1.visibility = View.GONE
                tv_permit.visibility = View.GONE
            }
            // Only a value of 1 shows the "begin 至 end" range. Any other value, including 0, shows
            // the fixed long-term-valid text.
            if (bean.licensePermanent != 1) {
                fv_business_term.setNoEditRightText("长期有效")
            } else {
                fv_business_term.setNoEditRightText(bean.licenseBeginDate + " 至 " + bean.licenseEndDate)
            }
            // This check is the reverse case: 0 shows the date range and any non-zero value shows
            // the long-term text. If the dates are null, the concatenation prints them as "null".
            if (bean.legalPermanent != 0) {
                fv_legal_person_time.setNoEditRightText("长期有效")
            } else {
                fv_legal_person_time.setNoEditRightText(bean.legalBeginDate + " 至 " + bean.legalEndDate)
            }
            // trim removes all whitespace, unlike the space-only replace used above. Null remarks
            // make the comparison false, so rl_remarks is left as it is.
            if (ll_remarks_pic.visibility == View.GONE && mRemarks?.trim()?.isEmpty() == true) {
                rl_remarks.visibility = View.GONE
            }
        })
        // The fetch is requested only after the observer is registered, so its result reaches the
        // binding code above.
        viewModel.getStoreInfo(storeId, merchantId)
    }

    override fun initView() {
        setToolbarTitle("门店")
        showLoadingLayout()
        toolbar_back?.setOnClickListener { onBackPressed() }
        //门店照片查看
        iv_store_img1.setOnClickListener { showStoreImg(0) }
        iv_store_img2.setOnClickListener { showStoreImg(1) }
        iv_store_img3.setOnClickListener { showStoreImg(2) }
        // The URL is read when the click happens, not when the listener is set, so it reflects the
        // latest bean.
        iv_prove_book_img1.setOnClickListener { showProveBookImg(iv_prove_book_img1, viewModel.beanLiveData.value?.proofLetterPic) }
        iv_prove_book_img2.setOnClickListener { showProveBookImg(iv_prove_book_img2, viewModel.beanLiveData.value?.handHeldIdcardPic) }
        iv_license.setOnClickListener { showProveBookImg(iv_license, viewModel.beanLiveData.value?.licensePic) }
        iv_permit.setOnClickListener { showProveBookImg(iv_permit, viewModel.beanLiveData.value?.operatingLicensePic) }
        iv_corporate_settlement.setOnClickListener { showProveBookImg(iv_corporate_settlement, viewModel.beanLiveData.value?.unincorporatedPhoto) }
        //法人证件照片查看
        iv_legal_person_sfz_up.setOnClickListener { showSFZImg(0) }
        iv_legal_person_sfz_down.setOnClickListener { showSFZImg(1) }
        //备注
        iv_remarks_img1.setOnClickListener { showRemarksImg(0) }
        iv_remarks_img2.setOnClickListener { showRemarksImg(1) }
        iv_remarks_img3.setOnClickListener { showRemarksImg(2) }

    }

    /**
     * pos selects the same index in both the URL array and the rectangle list: door header, cash
     * register, then environment. Null URLs are passed through as they are.
     */
    private fun showStoreImg(pos: Int) {
        val urls = arrayOf(viewModel.beanLiveData.value?.doorHeaderPic, viewModel.beanLiveData.value?.cashRegisterPic, viewModel.beanLiveData.value?.environmentPic)
        val list = ArrayList<Rect>()
        list.add(ImageRectUtil.getImageRect(iv_store_img1))
        list.add(ImageRectUtil.getImageRect(iv_store_img2))
        list.add(ImageRectUtil.getImageRect(iv_store_img3))
        // The spread copies the array into a fresh ArrayList to fit the start method's list
        // parameter.
        JBrowseImgActivity.start(this, ArrayList(Arrays.asList(*urls)), pos, list)
    }

    /**
     * Opens a browser with a single image, so the index is always 0 and there is one matching
     * rectangle.
     */
    private fun showProveBookImg(view: RoundCornerImageView, url: String?) {
        val urls = arrayOf(url)
        val list = ArrayList<Rect>()
        list.add(ImageRectUtil.getImageRect(view))
        JBrowseImgActivity.start(this, ArrayList(Arrays.asList(*urls)), 0, list)
    }

    /**
     * Index 0 is the front of the ID card and 1 is the back, matching the up and down views.
     */
    private fun showSFZImg(pos: Int) {
        val urls = arrayOf(viewModel.beanLiveData.value?.legalIdCardFrontPhoto, viewModel.beanLiveData.value?.legalIdCardBackPhoto)
        val list = ArrayList<Rect>()
        list.add(ImageRectUtil.getImageRect(iv_legal_person_sfz_up))
        list.add(ImageRectUtil.getImageRect(iv_legal_person_sfz_down))
        JBrowseImgActivity.start(this, ArrayList(Arrays.asList(*urls)), pos, list)
    }

    /**
     * The order here, otherPic1 to otherPic3, must match the order of iv_remarks_img1 to
     * iv_remarks_img3.
     */
    private fun showRemarksImg(pos: Int) {
        val urls = arrayOf(viewModel.beanLiveData.value?.otherPic1, viewModel.beanLiveData.value?.otherPic2, viewModel.beanLiveData.value?.otherPic3)
        val list = ArrayList<Rect>()
        list.add(ImageRectUtil.getImageRect(iv_remarks_img1))
        list.add(ImageRectUtil.getImageRect(iv_remarks_img2))
        list.add(ImageRectUtil.getImageRect(iv_remarks_img3))
        JBrowseImgActivity.start(this, ArrayList(Arrays.asList(*urls)), pos, list)
    }

    override fun onBackPressed() {
        // The event is posted before super, so it goes out before the default back handling runs.
        EventBus.getDefault().post(ChangeEvent(false, ChangeEvent.typeTwo))
        super.onBackPressed()
    }

    //重写方法不显示网络错误界面
    override fun showNetErrorLayout(isShow: Boolean) {
        // isShow is ignored: the error view is always hidden, whatever the argument.
        if (dataViewGit != null) {
            dataViewGit.visibility = View.GONE
        }
    }
}

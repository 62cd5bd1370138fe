/*
 * Shows one merchant store's details and sends taps on its fields to other screens. loadData asks
 * MerchantStoreInfoModel for the store named by the intent's storeId and merchantId. The observer
 * in initView binds the returned StoreDetailBean to the layout and copies its coordinates and an
 * equipment-access flag into fields that the click handlers read later. Toolbar and image taps
 * arrive through onClick, and row taps with a value arrive through the Presenter's onViewClick.
 * startActivity writes the extra keys that the lazy fields read back.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import com.google.gson.Gson
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ActivityMerchantStoreInfoBinding
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean
import com.meltara.quickpush.ui.merchant.viewmodel.MerchantStoreInfoModel
import com.meltara.quickpush.ui.store.view.StoreAddActivity
import com.meltara.quickpush.utils.TelephoneUtil
import com.meltara.quickpush.utils.UserTypeUtil
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.MapAddressHelper
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import kotlinx.android.synthetic.main.activity_merchant_store_info.*
import org.apache.commons.lang3.StringUtils

import java.util.WeakHashMap

class MerchantStoreInfoActivity : BaseActivity<ActivityMerchantStoreInfoBinding>(), Presenter {

    /**
     * Created on first access, so it must first be touched on the main thread. ViewModelProviders
     * ties it to this activity, so the same model survives configuration changes.
     */
    private val viewModel: MerchantStoreInfoModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(MerchantStoreInfoModel::class.java) }

    /**
     * These keys must match the ones written in startActivity. A missing id reads as 0, and a
     * missing has_add_store reads as true.
     */
    private val storeId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("storeId", 0) }
    private val merchantId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("merchantId", 0) }
    /**
     * The account type is stored under the key "storeType", not "accountType".
     */
    private val accountType: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("storeType", 0) }
    private val hasAddStore: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("has_add_store", true) }

    /**
     * Stays null until the first response arrives, so the click handlers do nothing or pass null
     * image URLs before then.
     */
    private var mStoreDetail: StoreDetailBean? = null
    /**
     * The coordinates stay 0 when the bean has no lat/lng, so the map dialog then gets 0,0.
     */
    private var mLatitude: Float = 0.toFloat()
    private var mLongitude: Float = 0.toFloat()

    /**
     * True when the store has at least one device or the user is a paid user. It decides whether
     * tapping the equipment row opens the device list.
     */
    private var mEquipmentItemOnClick: Boolean = false


    override fun getLayoutId(): Int = R.layout.activity_merchant_store_info

    override fun initView() {
        initBaseView(viewModel, null)
        setToolbarTitle(R.string.merchant_store_info_title)
        // When has_add_store is false, the toolbar's right action is hidden entirely rather than
        // left without a handler.
        if (hasAddStore) {
            setToolbarRight(R.string.new_add_store)
            setToolbarRightOnClick(this)
        } else {
            tv_toolbar_right.visibility = View.GONE
        }
        // Null emissions are ignored, so the last good detail, coordinates and flag stay in place.
        viewModel.mStoreDetailBean.observe(this, Observer<StoreDetailBean> { it ->
            if (it != null) {
                mBinding.storeDetail = it
                mStoreDetail = it
                // A null storeLat or storeLng leaves the previous value unchanged instead of
                // resetting it to 0.
                it.storeLat?.let { mLatitude = it }
                it.storeLng?.let { mLongitude = it }
                // Example: equipmentNum 0 and a non-paid user give false, so taps on the equipment
                // row are ignored.
                this.mEquipmentItemOnClick = it.equipmentNum > 0 || UserTypeUtil.isPaidUser()
            }
        })

        // Does nothing until a store detail has been loaded.
        srv_ants_store.setOnClickListener {
            mStoreDetail?.let {
                //蚂蚁门店
                val backData = WeakHashMap<String?, String?>()
                backData["storeId"] = it.storeId.toString()
                backData["storeName"] = it.storeName
                backData["provinceName"] = it.provinceName
                backData["cityName"] = it.cityName
                backData["areaName"] = it.areaName
                backData["provinceCode"] = it.provinceCode
                backData["cityCode"] = it.cityCode
                backData["areaCode"] = it.areaCode
                backData["storeAddress"] = it.storeAddress
                backData["tel"] = it.tel
                backData["uid"] = it.uid.toString()
                val backResult = Gson().toJson(backData)
                // The checks are tried in order. A non-empty antShopToast only shows a toast.
                // Otherwise settType 2 opens the merchant page, shopStatus 1 opens the ants store
                // page, and anything else opens the detail page. Example: settType 2 with
                // shopStatus 1 still goes to /merchantManger.
                if (StringUtils.isNotEmpty(it.antShopToast)) {
                    showToast(this, it.antShopToast!!)
                } else if (it.settType == 2) {
                    // The current time is appended as a query value, so every launch uses a
                    // different URL. The JSON map is passed along with it.
                    Html5Activity.run(mContext, backResult, AppConfig.instance.h5Host + "/merchantManger?time=" + System.currentTimeMillis())
                } else if (it.shopStatus == 1) {
                    Html5Activity.run(mContext, backResult, AppConfig.instance.h5Host + "/merchantManger/antsStore?time=" + System.currentTimeMillis())
                } else {
                    Html5Activity.run(mContext, backResult, AppConfig.instance.h5Host + "/merchantManger/antsStoreDetail?time=" + System.currentTimeMillis())
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Skips the request until loadData has run once, which avoids a duplicate first fetch.
        // After that, every return to this screen reloads the store.
        if (hasLoadOnce) loadData()
    }

    private var hasLoadOnce = false
    override fun loadData() {
        hasLoadOnce = true
        this.viewModel.getMerchantStore(storeId, merchantId)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_toolbar_right -> {
                // Opens the add-store screen with store id 0 and this merchant, then closes this
                // screen. The new store does not return here.
                StoreAddActivity.startByAdd(this, 0, this.merchantId, accountType)
                finish()
            }
            R.id.iv_merchant_show_more -> {
                showVisibilityLayout()
            }
            R.id.flv_merchant_equipment_info -> {
                // When the flag is false, the tap does nothing at all.
                if (mEquipmentItemOnClick) {
                    val storeName = mStoreDetail?.storeName
                    // A missing store name is passed as an empty string.
                    MerchantDeviceActivity.startActivity(this, this.storeId, storeName ?: "")
                }
            }
            // Indexes 0 to 2 follow the order of the array and the rectangles built in
            // showStoreImages.
            R.id.iv_merchant_store_img1 -> {//招牌照
                showStoreImages(0)
            }
            R.id.iv_merchant_store_img2 -> {//收款台照
                showStoreImages(1)
            }
            R.id.iv_merchant_store_img3 -> {//店内环境照
                showStoreImages(2)
            }
            // The license is a one-image list, so index 0 is the only valid index.
            R.id.iv_merchant_other_img0 -> {//营业执照
                showLicenseImages(0)
            }
            R.id.iv_merchant_other_img1 -> {//收款账户证明
                showOtherImages(0)
            }
            R.id.iv_merchant_other_img2 -> {//手持身份证
                showOtherImages(1)
            }
            R.id.iv_merchant_other_img3 -> {//经营许可证
                showOtherImages(2)
            }
            R.id.iv_merchant_remarks_img1 -> {//备注照片
                showRemarksImages(0)
            }
            R.id.iv_merchant_remarks_img2 -> {
                showRemarksImages(1)
            }
            R.id.iv_merchant_remarks_img3 -> {
                showRemarksImages(2)
            }
        }
    }

    /**
     * parentId names the bound row that was tapped, and value is that row's text. Only the phone
     * and address rows check value for null.
     */
    override fun onViewClick(v: View?, parentId: Int, value: String?) {
        when (parentId) {
            R.id.sdv_merchant_store_phone -> {//门店电话
                if (value != null) {
                    TelephoneUtil.callTelephone(value, mContext)
                }
            }
            R.id.sdv_merchant_store_address -> {//门店地址
                // Uses whatever coordinates the observer last stored, which are 0 if none were
                // ever given. The dialog also needs a fragment manager and a non-null address.
                val helper = MapAddressHelper(this.mContext, mLatitude, mLongitude)
                if (supportFragmentManager != null && value != null) helper.showDialog(value, supportFragmentManager)
            }
            R.id.srv_merchant_store_id -> {//门店编号
                // The clipboard gets the value as passed, even when it is null.
                KeyboardUtils.copyTextToClipboard(mContext, value)
                showToast(this, "门店ID已复制")
            }
            R.id.srv_merchant_number -> {//子商户号
                KeyboardUtils.copyTextToClipboard(mContext, value)
                showToast(this, "子商户号已复制")
            }
        }
    }

    /**
     * Expanding only goes one way. Nothing in this class hides the extra section again.
     */
    private fun showVisibilityLayout() {
        this.rl_merchant_show_more.visibility = View.GONE
        this.rl_merchant_visibility.visibility = View.VISIBLE
    }

    private fun showStoreImages(index: Int) {
        // The URL order must match the rectangle order, because the browser opens at index and
        // animates from the rectangle at the same position.
        val storeImages = arrayOf(mStoreDetail?.doorHeaderPic, mStoreDetail?.cashRegisterPic, mStoreDetail?.environmentPic)
        val rect = ArrayList<Rect>()
        rect.add(ImageRectUtil.getImageRect(iv_merchant_store_img1))
        rect.add(ImageRectUtil.getImageRect(iv_merchant_store_img2))
        rect.add(ImageRectUtil.getImageRect(iv_merchant_store_img3))
        // Example: a tap on iv_merchant_store_img2 passes index 1, which opens cashRegisterPic
        // from the second rectangle.
        JBrowseImgActivity.start(mContext, ArrayList(storeImages.toList()), index, rect)
    }

    private fun showLicenseImages(index: Int) {
        val storeImages = arrayOf(mStoreDetail?.licensePic)
        val rect = ArrayList<Rect>()
        rect.add(ImageRectUtil.getImageRect(iv_merchant_other_img0))
        JBrowseImgActivity.start(mContext, ArrayList(storeImages.toList()), index, rect)
    }

    private fun showOtherImages(index: Int) {
        // Index 0 is the account proof, 1 the hand-held ID card and 2 the operating license,
        // matching other_img1 to other_img3.
        val storeImages = arrayOf(mStoreDetail?.proofLetterPic, mStoreDetail?.handHeldIdcardPic, mStoreDetail?.operatingLicensePic)
        val rect = ArrayList<Rect>()
        rect.add(ImageRectUtil.getImageRect(iv_merchant_other_img1))
        rect.add(ImageRectUtil.getImageRect(iv_merchant_other_img2))
        rect.add(ImageRectUtil.getImageRect(iv_merchant_other_img3))
        JBrowseImgActivity.start(mContext, ArrayList(storeImages.toList()), index, rect)
    }

    private fun showRemarksImages(index: Int) {
        // The three remark photos are always passed, even when some of them are null.
        val storeImages = arrayOf(mStoreDetail?.otherPic1, mStoreDetail?.otherPic2, mStoreDetail?.otherPic3)
        val rect = ArrayList<Rect>()
        rect.add(ImageRectUtil.getImageRect(iv_merchant_remarks_img1))
        rect.add(ImageRectUtil.getImageRect(iv_merchant_remarks_img2))
        rect.add(ImageRectUtil.getImageRect(iv_merchant_remarks_img3))
        JBrowseImgActivity.start(mContext, ArrayList(storeImages.toList()), index, rect)
    }

    companion object {
        /**
         * @param storeId         门店ID
         * @param merchantId      商户ID
         */
        fun startActivity(context: Context, merchantId: Int, storeId: Int, accountType: Int, hasAddStore: Boolean = true) {
            val intent = Intent(context, MerchantStoreInfoActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            intent.putExtra("storeId", storeId)
            // Written under "storeType", which is the key the accountType field reads.
            intent.putExtra("storeType", accountType)
            intent.putExtra("has_add_store", hasAddStore)
            context.startActivity(intent)
        }
    }
}

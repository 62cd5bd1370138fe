/*
 * Shared base for the store information form. It fills the form from
 * StoreInfoViewModel.beanLiveData and keeps the picked region, coordinates, category and
 * settlement type in fields. Subclasses read those fields, together with validateForm and
 * getFormType, when they save or submit. Taps on the ids in clickIds reach onClick, which opens
 * the region dialog, the address screen, the category picker or the image dialog. Results come
 * back in onActivityResult or through the UploadImgModel observers set up by registerObserver.
 * requireView is used throughout, so these methods need the fragment's view to exist.
 */
package com.meltara.quickpush.ui.store.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.StoreRemarksPicAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.StoreInfoFormBinding
import com.meltara.quickpush.ui.open.model.bean.OcrLicenseBean
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic
import com.meltara.quickpush.ui.store.viewmodel.StoreInfoViewModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.BottomAddressDialogView
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.TimeSelectView

/**
 * 门店信息表单(fragment_store_add)的基类：开户第三步 StepStoreFragment 与新增/重新提交门店的 TextStoreAddFragment
 * 共用。负责表单回显、省市区/地址/经营类目选择、图片拍照或相册上传(含营业执照 OCR)和备注图片；保存或提交由子类完成。
 */
abstract class BaseAddStoreFragment : BaseFragment<StoreInfoFormBinding>(), OnTakePhotoListener {

    val storeInfoViewModel: StoreInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(StoreInfoViewModel::class.java)
    }

    val uploadImgModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UploadImgModel::class.java)
    }

    /**
     * Starts empty; its items are replaced when saved data is shown and appended to by remark
     * uploads.
     */
    val remarksAdapter: StoreRemarksPicAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StoreRemarksPicAdapter(ArrayList(), this)
    }

    /** 最近一次点击上传的图片控件 */
    val pendingUpload = PendingUpload()

    /**
     * Receives only activity results that none of the four request codes below claim, and only
     * when they are RESULT_OK with data.
     */
    private val takePhotoManager: TakePhotoManager by lazy(LazyThreadSafetyMode.NONE) {
        TakePhotoManager(this, this)
    }

    /**
     * One dialog instance is reused for every region pick and is shown each time mAddressBean
     * emits.
     */
    private val addressDialog: BottomAddressDialogView by lazy(LazyThreadSafetyMode.NONE) {
        BottomAddressDialogView(mContext)
    }

    /** 1 营业执照方式 2 手持身份证方式 */
    var licenseType: Int = 1
    /** 结算类型 1 企业对公 2 个人(newInstance 存在 "storeType" 键下) */
    var accountType: Int = 0
    /** 经营类目 */
    var storeType: Int? = null
    /**
     * Region names from saved data or from the region dialog's confirm callback; when null they
     * are sent to the address screen as empty strings.
     */
    var province: String? = null
    var city: String? = null
    var district: String? = null
    /**
     * Coordinates held as text, set from saved data or from the address screen's result.
     */
    var latitude: String? = null
    var longitude: String? = null
    var remarkPic1: String? = null
    var remarkPic2: String? = null
    var remarkPic3: String? = null
    var bankName: String? = null
    var bankAccount: String? = null
    var bankBranch: String? = null
    var ocrLicenseBean: OcrLicenseBean? = null
    /** 当前上传的是备注图片 */
    var uploading: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_store_add

    /**
     * Throws instead of returning null, so each method using it must run after the view is
     * created.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")

    /**
     * A missing key, or no arguments at all, gives 0; getMerchantId behaves the same way.
     */
    fun getStoreId(): Int = arguments?.getInt("storeId") ?: 0

    fun getMerchantId(): Int = arguments?.getInt("merchantId") ?: 0

    override fun initView() {
        // Read from the "storeType" argument key; a non-null settlementType in the saved data
        // later overwrites it.
        accountType = arguments?.getInt("storeType") ?: 0
        initBaseView(storeInfoViewModel, null)
        initBaseView(uploadImgModel, null)
        val root = requireView()
        // Ids from clickIds that are absent from the layout are skipped by the safe call.
        for (id in clickIds) {
            root.findViewById<View>(id)?.setOnClickListener(this)
        }
        root.findViewById<RecyclerView>(R.id.rcv_remarks_pic).apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = remarksAdapter
        }
        storeInfoViewModel.beanLiveData.observe(this, Observer {
            it?.let { bean ->
                mBinding.setStoreInfo(bean)
                province = bean.provinceName
                city = bean.cityName
                district = bean.areaName
                // The region line is filled only when a province is known. Empty city or area
                // names are dropped before joining, so a bean with an empty areaName shows
                // "province-city".
                if (bean.provinceName.isNotEmpty()) {
                    root.findViewById<FormLineView>(R.id.line_city).setEditText(
                            listOf(bean.provinceName, bean.cityName, bean.areaName).filter { name -> name.isNotEmpty() }.joinToString("-"))
                }
                // A null settlementType keeps the accountType taken from the arguments.
                bean.settlementType?.let { type -> accountType = type }
                // A storeType of 0 counts as no category and keeps any category picked before.
                if (bean.storeType != 0) storeType = bean.storeType
                latitude = bean.latitude
                longitude = bean.longitude
                root.findViewById<FormLineView>(R.id.line_company_name).setEditText(bean.companyName)
                root.findViewById<TimeSelectView>(R.id.tsv_select_time).setRadioLicenseType(bean.licensePermanent)
                // legalPermanent 0 selects option 1 on the ID-card period selector and any other
                // value selects option 2, while the licence selector gets licensePermanent
                // unchanged.
                root.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).setRadioLicenseType(if (bean.legalPermanent == 0) 1 else 2)
                // Only non-empty remark picture URLs become list items, so the list holds zero to
                // three entries.
                val pics = listOf(bean.otherPic1, bean.otherPic2, bean.otherPic3).filter { url -> !url.isNullOrEmpty() }
                remarksAdapter.setNewData(pics.map { url -> StoreRemarksPic(url) }.toMutableList())
            }
        })
        storeInfoViewModel.mAddressBean.observe(this, Observer {
            it?.let { bean ->
                addressDialog.getStorePickView(root.findViewById(R.id.line_city), bean, false)
                addressDialog.show()
            }
        })
        // Only the names are kept; the province, city and area codes passed to the callback are
        // dropped.
        addressDialog.setOnAddressPickerSure(object : BottomAddressDialogView.OnAddressSureListener {
            override fun setHtmlLocation(province: String?, city: String?, county: String?, provinceCode: String, cityCode: String, areaCode: String) {
                this@BaseAddStoreFragment.province = province
                this@BaseAddStoreFragment.city = city
                this@BaseAddStoreFragment.district = county
            }
        })
    }

    /**
     * 上传结果：备注图片加入列表，营业执照识别结果随提交带上
     */
    open fun registerObserver() {
        // These observers are not set up by initView and become active only once a caller invokes
        // registerObserver. An uploaded URL is added to the remarks list only while uploading is
        // true, with its query string removed. The remark upload control is then cleared so that
        // another picture can be chosen.
        uploadImgModel.mOCRUrl.observe(this, Observer {
            if (it != null && uploading) {
                remarksAdapter.items.add(StoreRemarksPic(RegexUtils.stripQueryString(it.uploadUrl)))
                remarksAdapter.notifyDataSetChanged()
                requireView().findViewById<ImageUploadView>(R.id.upload_remarks).upLoadUrl = ""
                requireView().findViewById<ImageUploadView>(R.id.upload_remarks).setImage("")
            }
        })
        // A recognised licence is kept in ocrLicenseBean for the request and fills the licence
        // number and company name lines.
        uploadImgModel.getLicenseUrl().observe(this, Observer {
            it?.let { bean ->
                ocrLicenseBean = bean
                requireView().findViewById<FormLineView>(R.id.fv_license_code).setOcrEditText(bean.regNum)
                requireView().findViewById<FormLineView>(R.id.line_company_name).setOcrEditText(bean.name)
            }
        })
        uploadImgModel.isShowOcrLoading.observe(this, Observer {
            if (it == true) showOcrLoading() else hideOcrLoading()
        })
    }

    /**
     * 提交前检查门店必填项：名称、地区、地址、电话、类目与门头/收银台/环境照片
     */
    fun validateForm(): Boolean {
        val root = requireView()
        // Every listed field must be non-empty and a category must be picked. The check stops at
        // the first missing item, and the caller gets one toast and false.
        val complete = root.findViewById<FormLineView>(R.id.line_store_name).getValue().isNotEmpty()
                && root.findViewById<FormLineView>(R.id.line_city).getValue().isNotEmpty()
                && root.findViewById<FormLineView>(R.id.line_store_address).getValue().isNotEmpty()
                && root.findViewById<FormLineView>(R.id.line_store_phone).getValue().isNotEmpty()
                && storeType != null
                && root.findViewById<ImageUploadView>(R.id.upload_title_pic).upLoadUrl.isNotEmpty()
                && root.findViewById<ImageUploadView>(R.id.upload_counter_pic).upLoadUrl.isNotEmpty()
                && root.findViewById<ImageUploadView>(R.id.upload_ambient_pic).upLoadUrl.isNotEmpty()
        if (!complete) {
            ToastUtils.showToast(this, R.string.store_info_incomplete)
        }
        return complete
    }

    fun getFormType(): Int = licenseType

    /**
     * 2 手持身份证方式：显示手持照片行；其余(含新门店的 0)为 1 营业执照方式：显示执照相关行
     */
    fun updateFormType(formType: Int) {
        val root = requireView()
        // Any value other than 2, including 0 for a new store, selects the licence way. For
        // example, updateFormType(0) leaves licenseType 1 with the licence rows shown and the
        // hand-held ID row hidden.
        licenseType = if (formType == 2) 2 else 1
        root.findViewById<RadioGroup>(R.id.radio_group_settlement).check(if (licenseType == 1) R.id.cb_license else R.id.cb_select_time)
        val licenseRows = if (licenseType == 1) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.rl_license).visibility = licenseRows
        root.findViewById<View>(R.id.line_company_name).visibility = licenseRows
        root.findViewById<View>(R.id.fv_license_code).visibility = licenseRows
        root.findViewById<View>(R.id.tsv_select_time).visibility = licenseRows
        root.findViewById<View>(R.id.rl_hold_id).visibility = if (licenseType == 1) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.line_city -> storeInfoViewModel.getAddressList()
            R.id.line_store_address -> {
                val intent = Intent(mContext, StoreAddressActivity::class.java)
                intent.putExtra("address", requireView().findViewById<FormLineView>(R.id.line_store_address).getValue())
                intent.putExtra("provinceName", province ?: "")
                intent.putExtra("cityName", city ?: "")
                intent.putExtra("districtName", district ?: "")
                // The current address text and the region names, empty when none are picked, are
                // sent along, and the result comes back under REQUEST_ADDRESS.
                startActivityForResult(intent, REQUEST_ADDRESS)
            }
            R.id.line_store_type -> CategoryActivity.run(mContext, this, 0)
            R.id.cb_license, R.id.cb_select_time -> updateFormType(if (v.id == R.id.cb_license) 1 else 2)
            // Checked means corporate settlement 1; unchecked sets personal settlement 2.
            R.id.cb_corporate_settlement -> accountType = if ((v as RadioButton).isChecked) 1 else 2
            R.id.upload_license, R.id.upload_legal_person_pic, R.id.iv_legal_person_pic -> {
                // Records the last tapped upload control before the image dialog opens.
                pendingUpload.viewId = v.id
                // The third argument differs per control: 3 for the licence, 1 and 2 for the two
                // legal person pictures, and 0 for every upload in the next branch.
                showImgDialog(v, takePhotoManager, when (v.id) {
                    R.id.upload_license -> 3
                    R.id.upload_legal_person_pic -> 1
                    else -> 2
                })
            }
            R.id.upload_title_pic, R.id.upload_counter_pic, R.id.upload_ambient_pic, R.id.upload_hold_id,
            R.id.upload_prove_book, R.id.upload_authorization_pic, R.id.upload_business_license, R.id.upload_remarks -> {
                pendingUpload.viewId = v.id
                showImgDialog(v, takePhotoManager, 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results return here for every request code, including the ones
        // meant for takePhotoManager.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_CAMERA -> onTakePath(data.getStringExtra(AppConfig.ExtraKeys.extraImagePath))
            REQUEST_PREVIEW -> onTakePath(data.getStringExtra("url"))
            REQUEST_CATEGORY -> {
                requireView().findViewById<FormLineView>(R.id.line_store_type).setEditText(data.getStringExtra("type"))
                // A missing or non-numeric category code leaves storeType null, which makes
                // validateForm fail.
                storeType = data.getSerializableExtra("categoryCode")?.toString()?.toIntOrNull()
            }
            REQUEST_ADDRESS -> {
                requireView().findViewById<FormLineView>(R.id.line_store_address).setEditText(data.getStringExtra("storeAddress"))
                // A missing coordinate extra becomes 0f and is stored as the text "0.0".
                latitude = data.getFloatExtra("latitude", 0f).toString()
                longitude = data.getFloatExtra("longitude", 0f).toString()
            }
            else -> takePhotoManager.handleActivityResult(requireActivity(), requestCode, resultCode, data)
        }
    }

    /**
     * Holds the id of the last tapped upload control, or 0 until one is tapped.
     */
    class PendingUpload {
        var viewId: Int = 0
    }

    companion object {
        private const val REQUEST_PREVIEW = 33
        private const val REQUEST_CAMERA = 64
        private const val REQUEST_CATEGORY = 65
        private const val REQUEST_ADDRESS = 66
        /**
         * Every id here gets this fragment as its click listener in initView.
         */
        private val clickIds = intArrayOf(R.id.btn_next, R.id.line_city, R.id.line_store_address, R.id.line_store_type,
                R.id.cb_license, R.id.cb_select_time, R.id.cb_corporate_settlement, R.id.upload_license, R.id.upload_legal_person_pic,
                R.id.iv_legal_person_pic, R.id.upload_title_pic, R.id.upload_counter_pic, R.id.upload_ambient_pic,
                R.id.upload_hold_id, R.id.upload_prove_book, R.id.upload_authorization_pic,
                R.id.upload_business_license, R.id.upload_remarks)
    }
}

/**
 * 只有确认按钮的提示框：点击后关闭
 */
class CommonDialogListener(private val dialogFragment: CommonDialogFragment) : AlertDialogBuilder.OnButtonClickListener {
    /**
     * Whichever button is clicked, the only effect is dismissing the wrapped dialog.
     */
    override fun onClickButton(v: View) {
        dialogFragment.dismiss()
    }
}

/*
 * Runs the first step of the store opening flow: it loads the store's basic information, keeps the
 * form's license and settlement choices in step with it, and saves the form as a
 * SaveStoreInfoRequest. loadData asks storeInfoViewModel for the store of the host
 * OpenStepActivity, and the observers react to the loaded bean and to any regional excess message.
 * A save starts from btn_next or saveStoreInfoOnly and sets saveOnly first. saveStoreInfo then
 * computes submitType with isSaveComplete, validates the license code, and fills inherited fields
 * such as licenseType, accountType, remarkPic1-3 and district before building the request.
 * onTakePath sends a picked image to the ImageUploadView that pendingUpload names.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic
import com.meltara.quickpush.ui.store.model.request.SaveStoreInfoRequest
import com.meltara.quickpush.ui.store.view.BaseAddStoreFragment
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.view.ClearEditText
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.SingleClickButton
import com.meltara.quickpush.widge.view.TimeSelectView

/**
 * 第一步,商户基础信息
 */
class StepStoreFragment : BaseAddStoreFragment() {

    /**
     * Passed as the last argument to storeInfoViewModel.saveStoreInfo; in this class only
     * saveStoreInfoOnly sets it to true.
     */
    private var saveOnly: Boolean = false

    /**
     * 信息完整时为 2，否则为 1
     */
    private var submitType: Int = 1

    /**
     * Resolves to null when the host is not an OpenStepActivity. Because lazy stores its first
     * result, reading this before the fragment is attached would keep it null for the fragment's
     * life.
     */
    private val stepActivity: OpenStepActivity? by lazy {
        activity as? OpenStepActivity
    }

    override fun loadData(isRefresh: Boolean) {
        // Requires the host to be an OpenStepActivity with non-null store and merchant ids;
        // otherwise the `!!` throws before any request is made.
        storeInfoViewModel.getStoreInfo(stepActivity?.getStoreId()!!, stepActivity?.getMerchantId()!!)
    }

    override fun initRegisterObserver() {
        registerObserver()
        // Only a non-null, non-empty message opens the dialog, so emitting null or "" is a way to
        // emit without showing anything.
        storeInfoViewModel.isShowRegionalExcessDialog.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                showRegionalExcessDialog(it)
            }
        })
        storeInfoViewModel.beanLiveData.observe(this, Observer {
            it?.run {
                // The explicit label is needed because inside `run` a bare `licenseType` resolves
                // to the bean's property, not the fragment's.
                this@StepStoreFragment.licenseType = licenseType
                // licenseType 为 1 时显示结算类型选择
                if (licenseType == 1) {
                    view!!.findViewById<ConstraintLayout>(R.id.rl_select_settlement_type).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<ConstraintLayout>(R.id.rl_select_settlement_type).visibility = View.GONE
                }
            }

            // Runs on every emission, including a null bean, so the host's hint status is
            // refreshed with its current state after each load.
            stepActivity?.run {
                setHintStatus(currState)
            }
        })
    }

    override fun initView() {
        super.initView()
        userVisibleHint = true
        view!!.findViewById<SingleClickButton>(R.id.btn_next).text = getString(R.string.save_and_next)
        // 触摸页面时隐藏软键盘
        view!!.findViewById<ScrollView>(R.id.step_store_root).setOnTouchListener { v, event ->
            stepActivity?.run {
                KeyboardUtils.removeListener(this)
            }
            false
        }


    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {

            // saveOnly is cleared here because saveStoreInfoOnly leaves it set to true, and a
            // later "save and next" must not inherit that value.
            R.id.btn_next -> {//保存并下一步
                saveOnly = false
                saveStoreInfo()
            }
        }
    }


    /**
     * Sets the flag and then runs the same validation and request path as btn_next; only the last
     * argument given to storeInfoViewModel.saveStoreInfo differs.
     */
    fun saveStoreInfoOnly() {
        saveOnly = true
        saveStoreInfo()
    }


    /**
     *保存门店信息
     * 先判断信息是否完整
     */
    private fun saveStoreInfo() {
        // Any exception from a view lookup, a `!!` or a cast is caught and only printed, so a
        // failed save ends with no toast and no request.
        try {
            // Before the view is ready, nothing is validated or sent; the failure is only reported
            // through StatisticsUtil.
            if (!isPrepared) {
                StatisticsUtil.reportErrorMessage("初始化还未完成StepStoreFragment")
                return
            }

            // isSaveComplete also sets licenseType and accountType, so it runs
            // before the later steps set them again from the same radio buttons.
            submitType = if (isSaveComplete()) {
                2
            } else {
                1
            }

            // The license code is optional here, but if present it must pass checkNumberAndLetter.
            // submitType has already been set before this early return.
            if (view!!.findViewById<FormLineView>(R.id.fv_license_code).getValue().isNotEmpty()) {
                if (!RegexUtils.checkNumberAndLetter(view!!.findViewById<FormLineView>(R.id.fv_license_code).getValue())) {
                    ToastUtils.showToast(this, R.string.license_number_illegal)
                    return
                }
            }


            // Only the first three remark items are copied, and each must be a StoreRemarksPic or
            // the cast throws into the catch. With fewer items, the remaining remarkPic fields
            // keep whatever values they already held.
            if (remarksAdapter.items.size > 0) {
                remarkPic1 = (remarksAdapter.items[0] as StoreRemarksPic).url
            }
            if (remarksAdapter.items.size > 1) {
                remarkPic2 = (remarksAdapter.items[1] as StoreRemarksPic).url
            }
            if (remarksAdapter.items.size > 2) {
                remarkPic3 = (remarksAdapter.items[2] as StoreRemarksPic).url
            }
            // 营业执照方式
            if (view!!.findViewById<RadioButton>(R.id.cb_license).isChecked) {
                licenseType = 1
                if (view!!.findViewById<FormLineView>(R.id.fv_license_code).getValue().isNotEmpty()) {
                    if (view!!.findViewById<FormLineView>(R.id.fv_license_code).getValue().length < 8) {
                        val message = getString(R.string.license_number_rule_error)
                        ToastUtils.showToast(this, message)
                        return
                    }
                }
            } else {
                licenseType = 2
            }
            // 结算类型     1 企业对公    2个人
            accountType = if (view!!.findViewById<RadioButton>(R.id.cb_corporate_settlement).isChecked) 1 else 2
            //当地区没有数据时，取默认值 “***市”
            if (district.isNullOrEmpty()) {
                district = city
            }

            // The ID validity flag is mapped before sending. For example, mLicensePermanent 2
            // becomes 1 and any other value becomes 0. The business license's mLicensePermanent
            // from tsv_select_time is passed unmapped.
            val licensePermanent = if (view!!.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).mLicensePermanent == 2) 1 else 0
            // Store name, company name and remarks are trimmed, but the phone, license code and
            // person fields are sent as typed. The merchant id uses `!!`, while the store id may
            // be null.
            var request = SaveStoreInfoRequest(
                    stepActivity!!.getMerchantId(), stepActivity?.getStoreId(),
                    submitType, view!!.findViewById<FormLineView>(R.id.line_store_name).findViewById<ClearEditText>(R.id.right_et).text.toString().trim(),
                    view!!.findViewById<FormLineView>(R.id.line_store_address).getValue(),
                    latitude, longitude,
                    province,
                    city,
                    district,
                    view!!.findViewById<FormLineView>(R.id.line_store_phone).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                    storeType,
                    view!!.findViewById<ImageUploadView>(R.id.upload_title_pic).upLoadUrl,
                    view!!.findViewById<ImageUploadView>(R.id.upload_counter_pic).upLoadUrl,
                    view!!.findViewById<ImageUploadView>(R.id.upload_ambient_pic).upLoadUrl,
                    view!!.findViewById<FormLineView>(R.id.line_company_name).findViewById<ClearEditText>(R.id.right_et).text.toString().trim(),
                    licenseType, view!!.findViewById<ImageUploadView>(R.id.upload_license).upLoadUrl, view!!.findViewById<FormLineView>(R.id.fv_license_code).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                    view!!.findViewById<TimeSelectView>(R.id.tsv_select_time).mLicensePermanent,
                    view!!.findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<TextView>(R.id.tv_start_time).text.toString(),
                    view!!.findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<TextView>(R.id.tv_stop_time).text.toString(),
                    view!!.findViewById<ImageUploadView>(R.id.upload_prove_book).upLoadUrl,
                    view!!.findViewById<ImageUploadView>(R.id.upload_hold_id).upLoadUrl,
                    view!!.findViewById<ImageUploadView>(R.id.upload_business_license).upLoadUrl,
                    remarkPic1,
                    remarkPic2,
                    remarkPic3,
                    view!!.findViewById<EditText>(R.id.et_remarks).text.toString().trim(), ocrLicenseBean,

                    view!!.findViewById<FormLineView>(R.id.fv_license_user_name).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                    view!!.findViewById<ImageUploadView>(R.id.upload_legal_person_pic).upLoadUrl,
                    view!!.findViewById<ImageUploadView>(R.id.iv_legal_person_pic).upLoadUrl,
                    view!!.findViewById<ImageUploadView>(R.id.upload_authorization_pic).upLoadUrl,
                    view!!.findViewById<FormLineView>(R.id.fv_legal_person_name).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                    view!!.findViewById<FormLineView>(R.id.fv_legal_person_sfz).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                    view!!.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<TextView>(R.id.tv_start_time).text.toString(),
                    view!!.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<TextView>(R.id.tv_stop_time).text.toString(),
                    licensePermanent, accountType)

            // The activity is passed along with the request, and saveOnly decides which of the two
            // save paths the view model takes.
            storeInfoViewModel.saveStoreInfo(request, stepActivity!!, saveOnly)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * 保存信息是否完整
     */
    private fun isSaveComplete(): Boolean {
        // Returns false when the view is not prepared or any lookup throws. It sets
        // licenseType and accountType as it checks.
        try {
            // Checking this first keeps the `view!!` lookups below from running against a view
            // that is not ready.
            if (!isPrepared) {
                DebugLog.error("初始化还未完成")
                return false
            }
            //营业执照方式和手持方式不同，放到下面判断
            if (view!!.findViewById<FormLineView>(R.id.line_city).getValue().isNotEmpty()
                    && view!!.findViewById<FormLineView>(R.id.line_store_name).findViewById<ClearEditText>(R.id.right_et).text.isNotEmpty()
                    && view!!.findViewById<FormLineView>(R.id.line_store_address).getValue().isNotEmpty()
                    && view!!.findViewById<FormLineView>(R.id.line_store_phone).findViewById<ClearEditText>(R.id.right_et).text.isNotEmpty()
                    && view!!.findViewById<FormLineView>(R.id.line_store_type).getValue().isNotEmpty()
                    && view!!.findViewById<ImageUploadView>(R.id.upload_title_pic).upLoadUrl.isNotEmpty()
                    && view!!.findViewById<ImageUploadView>(R.id.upload_counter_pic).upLoadUrl.isNotEmpty()
                    && view!!.findViewById<ImageUploadView>(R.id.upload_ambient_pic).upLoadUrl.isNotEmpty()
                    && view!!.findViewById<ImageUploadView>(R.id.upload_authorization_pic).upLoadUrl.isNotEmpty()
                    && view!!.findViewById<ImageUploadView>(R.id.upload_legal_person_pic).upLoadUrl.isNotEmpty()
                    && view!!.findViewById<ImageUploadView>(R.id.iv_legal_person_pic).upLoadUrl.isNotEmpty()
            ) {
                //营业执照方式
                if (view!!.findViewById<RadioButton>(R.id.cb_license).isChecked) {
                    // The license mode also needs the license photo, the license code and the
                    // company name.
                    licenseType = 1
                    if (view!!.findViewById<ImageUploadView>(R.id.upload_license).upLoadUrl.isEmpty()
                            || view!!.findViewById<FormLineView>(R.id.fv_license_code).findViewById<ClearEditText>(R.id.right_et).text.isEmpty()
                            || view!!.findViewById<FormLineView>(R.id.line_company_name).findViewById<ClearEditText>(R.id.right_et).text.isEmpty()) {
                        return false
                    }
                    //填写了营业时间则必须有开始和结束时间
                    if (view!!.findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<RadioButton>(R.id.cb_select_time).isChecked
                            && (view!!.findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<TextView>(R.id.tv_start_time).text.isEmpty()
                                    || view!!.findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<TextView>(R.id.tv_stop_time).text.isEmpty())) {
                        return false
                    }

                } else {//手持方式
                    // The handheld mode replaces all the license fields with the single hold_id
                    // photo.
                    licenseType = 2
                    if (view!!.findViewById<ImageUploadView>(R.id.upload_hold_id).upLoadUrl.isEmpty()) {
                        return false
                    }
                }
            } else {
                return false
            }
            // 结算类型     1 企业对公    2个人
            if (view!!.findViewById<RadioButton>(R.id.cb_corporate_settlement).isChecked) {
                accountType = 1
                return true
            }
            accountType = 2
            // Personal settlement also needs the legal person's name and ID number, besides the
            // three photos already checked above.
            if (view!!.findViewById<ImageUploadView>(R.id.upload_authorization_pic).upLoadUrl.isEmpty()
                    || view!!.findViewById<ImageUploadView>(R.id.upload_legal_person_pic).upLoadUrl.isEmpty()
                    || view!!.findViewById<ImageUploadView>(R.id.iv_legal_person_pic).upLoadUrl.isEmpty()
                    || view!!.findViewById<FormLineView>(R.id.fv_legal_person_name).findViewById<ClearEditText>(R.id.right_et).text.isEmpty()
                    || view!!.findViewById<FormLineView>(R.id.fv_legal_person_sfz).findViewById<ClearEditText>(R.id.right_et).text.isEmpty()) {
                return false
            }
            // 选择了证件有效期时间段时必须有开始和结束时间
            if (view!!.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<RadioButton>(R.id.cb_select_time).isChecked) {
                // With a validity range selected, completeness depends only on both dates being
                // filled.
                return view!!.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<TextView>(R.id.tv_start_time).text.isNotEmpty()
                        && view!!.findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<TextView>(R.id.tv_stop_time).text.isNotEmpty()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only through the catch, so any lookup failure counts as incomplete and gives
        // submitType 1.
        return false
    }

    override fun onTakePath(path: String?) {
        // A null path is ignored and leaves the uploading flag unchanged.
        path?.let {
            // Reset on every picked image; only the remarks branch below sets it back to true.
            uploading = false

            var uploadImageView: ImageUploadView? = null
            // Branches that don't assign a type keep this default of 0, which is passed to
            // compressImage.
            var imageType = 0

            // A viewId that matches no branch leaves uploadImageView null, so the image is dropped
            // without compressing.
            when (pendingUpload.viewId) {

                R.id.upload_license //营业执照
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_license)
                    imageType = 3
                }

                R.id.upload_title_pic //门头照片
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_title_pic)
                    imageType = 0
                }
                R.id.upload_counter_pic //前台照片
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_counter_pic)
                    imageType = 0
                }
                R.id.upload_ambient_pic //环境照片
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_ambient_pic)
                    imageType = 0
                }
                R.id.upload_legal_person_pic //法人身份证
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_legal_person_pic)
                    imageType = 1
                }
                R.id.iv_legal_person_pic //手持身份证
                -> {
                    uploadImageView = view!!.findViewById(R.id.iv_legal_person_pic)
                    imageType = 2
                }
                R.id.upload_hold_id //法人图片
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_hold_id)
                }

                R.id.upload_business_license //开户许可证
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_business_license)
                }

                R.id.upload_prove_book //证明书正面
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_prove_book)
                }
                R.id.upload_remarks //备注图片
                -> {
                    uploading = true
                    uploadImageView = view!!.findViewById(R.id.upload_remarks)
                }
                R.id.upload_authorization_pic//委托人授权
                -> {
                    uploadImageView = view!!.findViewById(R.id.upload_authorization_pic)
                }
            }
            // Compression runs only when both the host activity and a target view exist, and
            // idCardBackNeedOcr is true for every target.
            stepActivity?.let { openStepActivity ->
                uploadImageView?.let { imageView ->
                    uploadImgModel.compressImage(openStepActivity, it,
                            imageView, imageType, idCardBackNeedOcr = true)

                }
            }
        }
    }


    private fun showRegionalExcessDialog(message: String) {
        // Each call creates a new dialog fragment; nothing here prevents several from being shown
        // at once.
        val fragment = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        fragment.setBuilder(
                AlertDialogBuilder.create(mContext)
                        .setTitleRes(R.string.dialog_title_hint)
                        .setMessage(message)
                        .setConfirmTextRes(R.string.common_btn_know)
                        .setShowCancelButton(false)
                        .setContentGravity(Gravity.CENTER)
                        .setListener(object : AlertDialogBuilder.OnButtonClickListener {

                            // The only button just dismisses the dialog; the cancel button is
                            // hidden, so there is no other action.
                            override fun onClickButton(v: View) {
                                fragment.dismiss()

                            }


                        })
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(fragment, "CommonDialogFragment")
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state is
        // saved, where commit would throw; the dialog may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Only the superclass teardown runs; this class releases nothing of its own here.
        super.onDestroyView()
    }

}

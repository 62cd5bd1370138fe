/*
 * Reloads a rejected identity form, shows the rejection reason and stored values, and resubmits
 * them through identityCommit. Every view is found at runtime by an id name built from a prefix
 * plus the suffix "person" or "enterprise", so both layouts must follow that naming. Tapping an
 * upload view records that view and an ocrType (1 front, 2 back, 3 licence), then opens the
 * gallery. onTakePath hands the chosen path to uploadImgModel.compressImage for that view. An OCR
 * reply for the front side fills the name and ID number. A non-null commit reply shows a toast and
 * closes the screen.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.DualViewStubBaseBinding
import com.meltara.quickpush.ui.open.model.request.IdentityStatusRequest
import com.meltara.quickpush.ui.open.model.request.SaveIdentifyRequest
import com.meltara.quickpush.ui.open.viewmodel.CertificationRejectModel
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.TimeSelectView

/**
 * 实名被驳回(直连通道)后修改：回显被驳回的实名信息与原因，可替换证件照片，重新提交。
 * 个人用 layout_step_name_person，企业用 layout_step_name_enterprise。
 */
class CertificationRejectActivity : BaseActivity<DualViewStubBaseBinding>(), OnTakePhotoListener {

    private val viewModel: CertificationRejectModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CertificationRejectModel::class.java)
    }
    private val uploadImgModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UploadImgModel::class.java)
    }
    private val takePhotoManager: TakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }

    private val merchantId by lazy { intent.getIntExtra(EXTRA_MERCHANT_ID, 0) }
    /**
     * Defaults to 1 (person) when the extra is missing.
     */
    private val accountType by lazy { intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 1) }
    /**
     * Builds the suffix for id names: for example "line_name_" plus "person" gives
     * "line_name_person".
     */
    private val suffix by lazy { if (accountType == 1) "person" else "enterprise" }
    /**
     * Holds the upload view last tapped and its ocrType, so onTakePath knows where the picked
     * image belongs.
     */
    private var uploadView: ImageUploadView? = null
    private var ocrType = 0

    override fun getLayoutId(): Int = R.layout.activity_certification_reject

    override fun initView() {
        setToolbarTitle(R.string.step_name)
        findViewById<ViewStub>(if (accountType == 1) R.id.viewStubFirst else R.id.viewStubSecond).apply {
            layoutResource = if (accountType == 1) R.layout.layout_step_name_person else R.layout.layout_step_name_enterprise
            inflate()
        }
        initBaseView(viewModel, null)
        initBaseView(uploadImgModel, null)
        // A name with no matching view is skipped, so a form without a licence uploader simply
        // gets no handler for it.
        for ((name, type) in listOf("upload_sfz_up_" to 1, "upload_sfz_down_" to 2, "upload_license_" to 3)) {
            val view = view<ImageUploadView>(name + suffix) ?: continue
            view.setOnClickListener {
                uploadView = view
                ocrType = type
                takePhotoManager.pickFromGallery()
            }
        }
        // The !! requires each form to have a btn_next view under its suffix.
        view<View>("btn_next_$suffix")!!.setOnClickListener { viewModel.identityCommit(request()) }
    }

    /** A view of the inflated form by its id name, or null when this form has none. */
    private fun <T : View> view(idName: String): T? {
        // getIdentifier returns 0 for an unknown name, which is turned into null here instead of a
        // lookup.
        val id = resources.getIdentifier(idName, "id", packageName)
        return if (id == 0) null else findViewById(id)
    }

    override fun initRegisterObserver() {
        viewModel.identityQueryStatusBean.observe(this, Observer {
            it?.let { bean ->
                view<TextView>("error_reason_$suffix")?.apply {
                    visibility = View.VISIBLE
                    text = bean.identityFailMessage
                }
                show("upload_sfz_up_", bean.idCardFrontPic)
                show("upload_sfz_down_", bean.idCardBackPic)
                view<FormLineView>("line_name_$suffix")!!.setEditText(bean.realName)
                view<FormLineView>("line_sfz_$suffix")!!.setEditText(bean.idCardNo)
                // Licence fields are filled only for enterprise accounts; the person form has none
                // of these ids.
                if (accountType != 1) {
                    show("upload_license_", bean.licensePic)
                    view<FormLineView>("line_company_name_enterprise")!!.setEditText(bean.companyName)
                    view<FormLineView>("line_license_id_enterprise")!!.setEditText(bean.licenseNo)
                    view<TimeSelectView>("line_license_time_enterprise")!!.apply {
                        setRadioLicenseType(bean.licensePermanent)
                        setStartText(bean.licenseBeginDate)
                        setStopText(bean.licenseEndDate)
                    }
                }
            }
        })
        viewModel.identityCommitStatusBean.observe(this, Observer {
            if (it != null) {
                ToastUtils.showToast(this, R.string.store_submit_success)
                finish()
            }
        })
        viewModel.isShowWindManageDialog.observe(this, Observer {
            if (it == true) {
                showWindManageDialog()
            }
        })
        uploadImgModel.getOCRInfo().observe(this, Observer {
            // Only front-side results (ocrType 1) fill the name and ID number. Back and licence
            // results change nothing here.
            if (it != null && it.ocrType == 1) {
                view<FormLineView>("line_name_$suffix")!!.setOcrEditText(it.name)
                view<FormLineView>("line_sfz_$suffix")!!.setOcrEditText(it.num)
            }
        })
    }

    /**
     * Setting upLoadUrl together with the image means an unchanged picture is resubmitted with its
     * stored address.
     */
    private fun show(name: String, url: String) {
        view<ImageUploadView>(name + suffix)?.apply {
            setImage(url)
            upLoadUrl = url
        }
    }

    override fun loadData() {
        // merchantId is sent in the userId field of the status request.
        viewModel.getIdentityStates(IdentityStatusRequest(merchantId, accountType))
    }

    private fun request(): SaveIdentifyRequest {
        // The !! requires both ID-card upload views to exist in the inflated form.
        val front = view<ImageUploadView>("upload_sfz_up_$suffix")!!.upLoadUrl
        val back = view<ImageUploadView>("upload_sfz_down_$suffix")!!.upLoadUrl
        // Spaces are removed from the ID number, so "12 34 56" is sent as "123456". The name is
        // sent as typed.
        val idCardNo = view<FormLineView>("line_sfz_$suffix")!!.getValue().replace(" ", "")
        val realName = view<FormLineView>("line_name_$suffix")!!.getValue()
        // The person request leaves every licence and company field at its null default.
        if (accountType == 1) {
            return SaveIdentifyRequest(merchantId, 1, front, back, idCardNo, realName)
        }
        val time = view<TimeSelectView>("line_license_time_enterprise")!!
        return SaveIdentifyRequest(merchantId, 2, front, back, idCardNo, realName,
                licensePic = view<ImageUploadView>("upload_license_enterprise")!!.upLoadUrl,
                licenseNo = view<FormLineView>("line_license_id_enterprise")!!.getValue(),
                licensePermanent = time.getLicenseType(),
                licenseBeginDate = time.getStartTime(),
                licenseEndDate = time.getStopTime(),
                companyName = view<FormLineView>("line_company_name_enterprise")!!.getValue())
    }

    override fun onTakePath(path: String?) {
        // A photo arriving before any upload view was tapped is ignored, and a null path is
        // ignored too.
        val view = uploadView ?: return
        path?.let { uploadImgModel.compressImage(this, it, view, ocrType) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // takePhotoManager was created with this activity as its OnTakePhotoListener. Forwarding
        // the result here is how the picked image reaches onTakePath.
        takePhotoManager.handleActivityResult(this, requestCode, resultCode, data)
    }

    companion object CertificationRejectLauncher {
        private const val EXTRA_MERCHANT_ID = "merchantId"
        private const val EXTRA_ACCOUNT_TYPE = "accountType"

        /**
         * accountType 1 opens the person form and any other value the enterprise form.
         */
        fun startByReject(context: Context, merchantId: Int, accountType: Int, storeId: Int, storeStatus: Int) {
            context.startActivity(Intent(context, CertificationRejectActivity::class.java)
                    .putExtra(EXTRA_MERCHANT_ID, merchantId)
                    .putExtra(EXTRA_ACCOUNT_TYPE, accountType)
                    .putExtra("storeId", storeId)
                    .putExtra("storeStatus", storeStatus))
        }
    }
}

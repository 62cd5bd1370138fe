/*
 * Reloads a rejected settlement card so the merchant can replace its picture and resubmit. The
 * account type extra picks everything: which ViewStub is inflated with which form, which upload
 * view and button ids are used, and whether submit calls updateCardpic (person) or updatePermitpic
 * (enterprise). loadData queries the card and its agreements. Replies fill read-only lines and
 * preset the upload view's address. A picked gallery image goes through
 * uploadImgModel.compressImage into picView. A true success flag shows a toast and finishes.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ViewStubBaseBinding
import com.meltara.quickpush.ui.open.model.request.BankInfoRequest
import com.meltara.quickpush.ui.open.model.request.BindCardAgreementRequest
import com.meltara.quickpush.ui.open.model.request.UpdatePermitpicRequest
import com.meltara.quickpush.ui.open.viewmodel.BindCardRejectModel
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView

/**
 * 绑卡被驳回(直连通道)后修改：回显被驳回的结算卡，个人替换银行卡照片，企业替换开户许可证照片后重新提交审核。
 * 个人用 layout_step_bind_person，企业用 layout_step_bind_enterprise；绑卡协议由 ProtocolListObserver 显示。
 */
class BindCardRejectActivity : BaseActivity<ViewStubBaseBinding>(), OnTakePhotoListener {

    private val viewModel: BindCardRejectModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(BindCardRejectModel::class.java)
    }
    private val uploadImgModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UploadImgModel::class.java)
    }
    private val takePhotoManager: TakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }

    /**
     * Falls back to 0 when the launcher put no merchantId.
     */
    private val merchantId by lazy { intent.getIntExtra(EXTRA_MERCHANT_ID, 0) }

    /** 1 个人，其他为企业 */
    val protocolType by lazy { intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 1) }

    val context: Context
        get() = this

    /**
     * Resolved on first use, so it must not be touched before initView has inflated the stub. The
     * id exists only in the inflated form, and the person and enterprise forms use different ids.
     */
    private val picView: ImageUploadView by lazy {
        findViewById<ImageUploadView>(if (protocolType == 1) R.id.upload_card_person else R.id.upload_license_enterprise)
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_card_reject

    override fun initView() {
        setToolbarTitle(R.string.step_bind)
        // With 1 the left stub gets the person layout. Any other value gives the right stub the
        // enterprise layout.
        findViewById<ViewStub>(if (protocolType == 1) R.id.view_stub_left else R.id.view_stub_right).apply {
            layoutResource = if (protocolType == 1) R.layout.layout_step_bind_person else R.layout.layout_step_bind_enterprise
            inflate()
        }
        initBaseView(viewModel, null)
        initBaseView(uploadImgModel, null)
        picView.setOnClickListener { takePhotoManager.pickFromGallery() }
        // The submit button id also differs per form. Submit sends whatever address picView holds,
        // which is the rejected picture's address until a new upload replaces it.
        findViewById<View>(if (protocolType == 1) R.id.btn_next_bind_person else R.id.btn_bind_next_enterprise).setOnClickListener {
            val request = UpdatePermitpicRequest(merchantId, picView.upLoadUrl)
            if (protocolType == 1) viewModel.updateCardpic(request) else viewModel.updatePermitpic(request)
        }
    }

    override fun initRegisterObserver() {
        viewModel.mBinkInfoBean.observe(this, Observer {
            it?.let { bean ->
                picView.setImage(bean.bankCardPic)
                // Presetting upLoadUrl to the returned picture means a submit without a new photo
                // resends the existing address.
                picView.upLoadUrl = bean.bankCardPic
                // The person form shows the holder name. The enterprise form shows the branch bank
                // instead and has no holder line.
                if (protocolType == 1) {
                    findViewById<FormLineView>(R.id.line_name_person).setNoEditRightText(bean.bankCardHolder)
                    findViewById<FormLineView>(R.id.line_backup_phone_person).setNoEditRightText(bean.bankCardMobile)
                    findViewById<FormLineView>(R.id.line_card_id_person).setNoEditRightText(bean.bankCardNo)
                    findViewById<FormLineView>(R.id.line_card_bank_person).setNoEditRightText(bean.bankName)
                } else {
                    findViewById<FormLineView>(R.id.line_backup_phone_enterprise).setNoEditRightText(bean.bankCardMobile)
                    findViewById<FormLineView>(R.id.line_card_id_enterprise).setNoEditRightText(bean.bankCardNo)
                    findViewById<FormLineView>(R.id.line_card_bank_enterprise).setNoEditRightText(bean.bankName)
                    findViewById<FormLineView>(R.id.line_branch_bank_enterprise).setNoEditRightText(bean.branchBankName)
                }
                // The rejection message is toasted only when it is present and not empty.
                bean.bindFailMsg?.let { msg -> if (msg.isNotEmpty()) ToastUtils.showToast(this, msg) }
            }
        })
        viewModel.mProtocols.observe(this, ProtocolListObserver(this))
        viewModel.mUpdatePermitpicSuccess.observe(this, Observer {
            if (it == true) {
                ToastUtils.showToast(this, R.string.store_submit_success)
                finish()
            }
        })
        viewModel.isShowWindManageDialog.observe(this, Observer {
            if (it == true) {
                showWindManageDialog()
            }
        })
    }

    override fun loadData() {
        // protocolType is passed as the accountType field, so 1 asks for the person card and any
        // other value for the enterprise card.
        viewModel.bindCardQuery(BankInfoRequest(merchantId, protocolType))
        viewModel.bindCardAgreement(BindCardAgreementRequest(merchantId, protocolType, null))
    }

    override fun onTakePath(path: String?) {
        // A null path is ignored. The upload uses ocrType 0, which is neither of the ID-card side
        // values 1 and 2.
        path?.let { uploadImgModel.compressImage(this, it, picView, 0) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // takePhotoManager was built with this activity as its OnTakePhotoListener. Forwarding the
        // result here is how the picked image reaches onTakePath.
        takePhotoManager.handleActivityResult(this, requestCode, resultCode, data)
    }

    companion object BindCardRejectLauncher {
        private const val EXTRA_MERCHANT_ID = "merchantId"
        private const val EXTRA_ACCOUNT_TYPE = "accountType"

        /**
         * accountType 1 opens the person form and any other value the enterprise form.
         */
        fun startByReject(context: Context, merchantId: Int, accountType: Int, storeId: Int, storeStatus: Int) {
            context.startActivity(Intent(context, BindCardRejectActivity::class.java)
                    .putExtra(EXTRA_MERCHANT_ID, merchantId)
                    .putExtra(EXTRA_ACCOUNT_TYPE, accountType)
                    .putExtra("storeId", storeId)
                    .putExtra("storeStatus", storeStatus))
        }
    }
}

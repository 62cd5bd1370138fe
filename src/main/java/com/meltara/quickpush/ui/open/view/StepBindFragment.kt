/*
 * Runs the bank-card binding step of the account-opening flow hosted by OpenStepActivity, for a
 * personal account (account type 1) or an enterprise account. On start it inflates one of three
 * view stubs: a result card when the activity's step status is 1 to 3, otherwise the personal or
 * enterprise form. lazyLoad then asks StepBindFragmentModel for the saved card data. LiveData
 * observers turn model results into UI work: they prefill the form, draw the status card, open
 * AmountVerifyActivity or CardSmsActivity under request code 34, or move the flow on to the store
 * step. User input reaches the models through form listeners, photo capture with OCR through
 * UploadImgModel, and picker activities whose results come back by request code in
 * onActivityResult. Fields such as bankCode, otherBankCode, branchBankCode and type carry
 * selections between those callbacks, and EventBus events change the account type, fill the holder
 * name and report the save state.
 */
package com.meltara.quickpush.ui.open.view

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.app.FragmentTransaction
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ScrollView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.base.CallBackObserver
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.databinding.ViewStubsBinding2
import com.meltara.quickpush.event.AccountRefreshEvent
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.event.UserNameEvent
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.ui.open.model.bean.BankInfoBean
import com.meltara.quickpush.ui.hardware.model.bean.BindProtocolBean
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.widge.view.ClickableTextBuilder
import com.meltara.quickpush.ui.open.model.bean.BindCardVerifyBean
import com.meltara.quickpush.ui.open.model.bean.ModelContactBankBean
import com.meltara.quickpush.ui.open.model.request.BankInfoRequest
import com.meltara.quickpush.ui.open.model.request.BindCardAgreementRequest
import com.meltara.quickpush.ui.open.model.request.BindCardVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SaveBindCardRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaVerifyQyRequest
import com.meltara.quickpush.ui.open.viewmodel.StepBindFragmentModel
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.ui.presenter.ClickHandler
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.BankSureCompanyDialog
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog
import com.meltara.quickpush.widge.dialog.BottomAddressDialogView
import com.meltara.quickpush.widge.dialog.BottomDialogView
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.dialog.SureDialog
import com.meltara.quickpush.widge.dialog.SureFalseDialog
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.StepSelectView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_step_bind.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the OnTakePhotoListener for TakePhotoManager, so picked or captured image paths arrive
 * in onTakePath. Widgets are reached through Kotlin synthetic properties, so a widget can only be
 * found after the view stub that contains it has been inflated by showBindStepView.
 */
class StepBindFragment : BaseFragment<ViewStubsBinding2>(), ClickHandler, OnTakePhotoListener {
    // 1:手填联行号 2:选择支行
    var type: Int = 0
    /**
     * OCR mode handed to UploadImgModel.compressImage: 0 for the enterprise licence upload and 4
     * for the personal card photo. These are the same numbers passed as the image type to
     * setUpClickEvent.
     */
    private var ocrType: Int = 0
    /**
     * Head-bank code taken from BankSelectActivity (request 35), from personal OCR or from saved
     * card data. Every verify and save request sends it, and the branch picker refuses to open
     * while it is empty.
     */
    private var bankCode: String = ""
    /**
     * Request code used for CameraActivity. Its value 1 does not clash with 33 to 36, and
     * onActivityResult sends its returned image path into onTakePath.
     */
    private var requestCodeTakePhone = 0x1
    /**
     * The cast runs on first access and throws if the host is not an OpenStepActivity. Nearly
     * every method reads step status, bind step, account type and merchant id from it.
     */
    private val stepActivity: OpenStepActivity by lazy {
        activity as OpenStepActivity
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking. The model is only touched from lifecycle and UI
     * callbacks on the main thread.
     */
    private val viewModel: StepBindFragmentModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(StepBindFragmentModel::class.java) }
    /**
     * One bottom sheet is reused for every upload view. Its selected id records which view opened
     * it, and onTakePath uses that id to route the resulting image.
     */
    private val imgDialog: BottomDialogView by lazy(LazyThreadSafetyMode.NONE) { BottomDialogView(context) }
    /**
     * Holds the camera and album click subscriptions of imgDialog. It is cleared on each reopen
     * and in onDestroyView.
     */
    private val mDialogDisposables = CompositeDisposable()
    /**
     * The fragment is passed both as host and as result listener, so gallery and camera paths come
     * back to onTakePath.
     */
    private val takePhotoManager: TakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }
    private val rxPermissions: RxPermissions by lazy { RxPermissions(stepActivity) }
    /**
     * Separate model for image compression, OCR results and the loading flags observed in
     * initView.
     */
    private val uploadImgModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(UploadImgModel::class.java) }
    /**
     * Nullable because it is built in initView and rebuilt in clearData, which drops any picked
     * province, city and district codes. Later reads use !! and rely on initView having run.
     */
    private var addressImgDialog: BottomAddressDialogView? = null
    /**
     * Branch code sent in verify and save requests. It is overwritten at those moments from
     * otherBankCode (branch mode) or from the typed line number (hand-entered mode), and it also
     * restores the typed number when the radio switches back.
     */
    private var branchBankCode: String = ""
    /**
     * Together with the city and area names below, these cached names rebuild the
     * "province-city-area" address text when the radio group switches back to branch mode.
     */
    private var branchBankProvinceName: String = ""
    private var branchBankCityName: String = ""
    private var branchBankAreaName: String = ""
    /**
     * Cached branch name, put back into the branch row when branch mode is reselected.
     */
    private var branchBankName: String = ""
    /**
     * Code of the branch picked in BankUnionpaySelectActivity (request 36) or loaded from saved
     * data. It is only used while the branch radio button is checked.
     */
    private var otherBankCode: String = ""
    /**
     * Last card info received. The result-card buttons read its bindCardStatus when clicked, and
     * the rebind paths refill mobile and holder from it.
     */
    private var bankInfoBean: BankInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_bind
    }


    /**
     * Order matters here. The EventBus registration and addressImgDialog must exist before
     * initBindStatusView wires listeners that use them, and the stub must be inflated before any
     * observer touches form widgets.
     */
    override fun initView() {
        // Paired with the unregister in onDestroyView, so the @Subscribe methods only run while
        // the view exists.
        EventBus.getDefault().register(this)
        initBaseView(viewModel, null)
        // Created before the card-info observer and the enterprise listeners, which dereference it
        // with !!.
        addressImgDialog = BottomAddressDialogView(context)

        //初始化绑卡状态view
        initBindStatusView()


        // Handles results of bindCardQuery. Statuses 1 to 3 go to the result card; any other
        // status prefills the matching form, depending on the account type.
        viewModel.mBinkInfoBean.observe(this, Observer {
            if (it != null) {
                bankInfoBean = it
                when (it.bindCardStatus) {
                    // The status is passed to the activity first, then the card is drawn from the
                    // same bean.
                    1, 2, 3 -> {
                        stepActivity.setBindStatus(it.bindCardStatus)
                        initBankResultUi(it)
                    }
                    else -> {
                        // Any account type other than 1 is handled as enterprise.
                        if (stepActivity.getAccountType() != 1) {
                            line_backup_phone_enterprise.setOcrEditText(it.bankCardMobile)
                            val mBankCardId: String = line_card_id_enterprise.getValue().replace(" ", "")
                            // Step status 4 is set by the rebind and replace paths. Returning
                            // after the mobile is filled leaves the rest of the card form empty
                            // for a fresh card.
                            if (stepActivity.getStepStatus() == 4) {
                                return@Observer
                            }
                            // The rest of the saved card is restored only when the activity
                            // reports existing bank info.
                            if (stepActivity.hasBankInfo()) {
                                line_card_bank_enterprise.setEditText(it.bankName)
                                bankCode = it.bankCode
                                upload_license_enterprise.setImage(it.bankCardPic)
                                upload_license_enterprise.upLoadUrl = it.bankCardPic
                                // The click listener is attached again with image type 0, matching
                                // the one set in initEnterpriseViewListener.
                                upload_license_enterprise.setOnClickListener { setUpClickEvent(it, 0) }
                                branchBankProvinceName = it.branchBankProvinceName
                                branchBankCityName = it.branchBankCityName
                                branchBankAreaName = it.branchBankAreaName
                                // Pushing the saved region codes into the dialog lets verify and
                                // save read them back through getProvinceCode and the other
                                // getters without the user reopening the picker.
                                addressImgDialog!!.setCityCode(it.branchBankCityCode)
                                addressImgDialog!!.setProvinceCode(it.branchBankProvinceCode)
                                addressImgDialog!!.setDistrictCode(it.branchBankAreaCode)
                                // performClick on a radio button fires the radio group listener,
                                // which toggles row visibility and refills rows from the cached
                                // fields. In case 2 branchBankName is set before the click so the
                                // listener can use it; in case 1 the number is written straight to
                                // the row after the click.
                                when (it.isHandWriteBranch) {
                                    1 -> {
                                        //手填联行号
                                        select_bank_line_number_enterprise.performClick()
                                        branchBankCode = it.branchBankCode
                                        line_bank_line_number_enterprise.setOcrEditText(it.branchBankCode)
                                    }
                                    2 -> {
                                        //选择支行
                                        branchBankName = it.branchBankName
                                        otherBankCode = it.branchBankCode
                                        select_branch_bank_enterprise.performClick()
                                        line_branch_bank_enterprise.setEditText(it.branchBankName)
                                        // The address grows one level at a time and each level
                                        // needs the one before. For example, province P alone
                                        // gives "P", P with city C gives "P-C", and P, C with area
                                        // A gives "P-C-A".
                                        if (!TextUtils.isEmpty(it.branchBankProvinceName)) {
                                            line_branch_bank_address_enterprise.setOcrEditText(it.branchBankProvinceName)
                                            if (it.branchBankCityName.isNotEmpty()) {
                                                line_branch_bank_address_enterprise.setOcrEditText(it.branchBankProvinceName + "-" + it.branchBankCityName)
                                                if (it.branchBankAreaName.isNotEmpty()) {
                                                    line_branch_bank_address_enterprise.setOcrEditText(it.branchBankProvinceName + "-" + it.branchBankCityName + "-" + it.branchBankAreaName)
                                                }
                                            }
                                        }
                                    }
                                }
                                line_card_id_enterprise.setOcrEditText(it.bankCardNo)

                            }

                        } else {
                            // For bind steps 1 and 2 the holder name is set with setRightText;
                            // otherwise it goes into the editable OCR field.
                            if (stepActivity.getBindStep() != 2 && stepActivity.getBindStep() != 1) {
                                line_name_person.setOcrEditText(it.bankCardHolder)
                            } else {
                                line_name_person.setRightText(it.bankCardHolder)
                            }
                            line_backup_phone_person.setOcrEditText(it.bankCardMobile)
                            // Same step-4 cutoff as the enterprise path: the holder and mobile are
                            // filled, but the card fields stay empty.
                            if (stepActivity.getStepStatus() == 4) {
                                return@Observer
                            }
                            if (stepActivity.hasBankInfo()) {
                                line_card_bank_person.setEditText(it.bankName)
                                bankCode = it.bankCode
                                upload_card_person.setImage(it.bankCardPic)
                                upload_card_person.upLoadUrl = it.bankCardPic
                                // Image type 4 marks the personal card photo, as in
                                // initPersonViewListener.
                                upload_card_person.setOnClickListener { setUpClickEvent(it, 4) }
                                line_card_id_person.setOcrEditText(it.bankCardNo)
                            }

                        }
                    }
                }
            }
        })

        // Fires after viewModel.smallAmountVerify succeeds. A non-null bean opens
        // AmountVerifyActivity with the current form values, and its result comes back under
        // request 34.
        viewModel.mSmallMountVerifyBean.observe(this, Observer {
            if (it != null) {
                if (stepActivity.getAccountType() != 1) {
                    val mBankCardMobile: String = line_backup_phone_enterprise.getValue()
                    val mBankCardPic: String = upload_license_enterprise.upLoadUrl
                    val mBankCardId: String = line_card_id_enterprise.getValue()
                    // The enterprise path always sends an empty holder name, the same as the
                    // enterprise verify and save requests.
                    val mBankCardHolder = ""
                    val mBankName: String = line_card_bank_enterprise.getValue()
                    val mMerchantId: Int = stepActivity.getMerchantId()
                    val intent = Intent(context, AmountVerifyActivity().javaClass)
                    intent.putExtra("phone", mBankCardMobile)
                    intent.putExtra("bankCardPic", mBankCardPic)
                    intent.putExtra("bankCardHolder", mBankCardHolder)
                    intent.putExtra("bankCode", bankCode)
                    // The card number is sent with all spaces removed, for example "6222 0000
                    // 1111" becomes "622200001111".
                    intent.putExtra("cardNo", mBankCardId.replace(" ", ""))
                    intent.putExtra("merchantId", mMerchantId)

                    intent.putExtra("bankName", mBankName)
                    // Only the enterprise intent carries the branch mode and only the personal one
                    // carries sendOk. Both carry expiredTime from the bean.
                    intent.putExtra("IS_HAND_WRITE_BRANCH", type)
                    intent.putExtra("expiredTime", it.expiredTime)
                    startActivityForResult(intent, 34)
                } else {
                    // The personal holder name is read with getRightValue, the accessor the holder
                    // row uses throughout this class.
                    val mBankCardHolder: String = line_name_person.getRightValue()
                    val mBankName: String = line_card_bank_person.getValue()
                    val mBankCardId: String = line_card_id_person.getValue()
                    val mMerchantId: Int = stepActivity.getMerchantId()
                    val intent = Intent(activity, AmountVerifyActivity().javaClass)
                    intent.putExtra("phone", line_backup_phone_person.getValue())
                    intent.putExtra("bankCardPic", upload_card_person.upLoadUrl)
                    intent.putExtra("bankCardHolder", mBankCardHolder)
                    intent.putExtra("bankCode", bankCode)
                    intent.putExtra("cardNo", mBankCardId.replace(" ", ""))
                    intent.putExtra("merchantId", mMerchantId)
                    intent.putExtra("bankName", mBankName)
                    intent.putExtra("expiredTime", it.expiredTime)
                    intent.putExtra("sendOk", true)
                    startActivityForResult(intent, 34)
                }
            }
        })
        // OCR results are applied only to the personal form. The recognised bank code replaces any
        // earlier bank choice.
        uploadImgModel.getOCRBankInfo().observe(this, Observer {
            if (it != null) {
                if (stepActivity.getAccountType() == 1) {
                    line_card_id_person.setOcrEditText(it.cardNum)
                    bankCode = it.bankCode
                    line_card_bank_person.setEditText(it.bankName)
                }
            }
        })
        // A null flag counts as false and hides the OCR loading view.
        uploadImgModel.isShowOcrLoading.observe(this, Observer {
            if (it == true) {
                showOcrLoading()
            } else {
                hideOcrLoading()
            }
        })
        // Same pattern as the OCR flag, driving the general loading indicator.
        uploadImgModel.showLoading.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // Result of bindCardVerifyQuery, started by the retry button on a failed card. Status 0
        // shows a success toast, status 2 a failure toast, and any other status only hides the
        // loading layout.
        viewModel.mBindCardVerifyBean.observe(this, object : CallBackObserver<BindCardVerifyBean>() {
            override fun onSuccess(data: BindCardVerifyBean) {
                hideLoadingLayout()
                when (data.status) {
                    0 -> showToast("绑卡成功")
                    2 -> showToast("绑卡失败")
                    else -> {
                    }
                }
            }

            override fun hideLoading() {
                hideLoadingLayout()
            }

            override fun showLoading() {
                showLoadingLayout()
            }

        })
        // The protocol text goes into whichever form matches the account type. Every title is
        // wrapped in 《》 and joined, so titles A and B give "《A》《B》". One clickable span per title
        // then opens its URL in Html5Activity.
        viewModel.mProtocols.observe(this, object : CallBackObserver<BindProtocolBean>() {
            override fun onSuccess(data: BindProtocolBean) {
                val protocolView: TextView = if (stepActivity.getAccountType() != 1) html_bind_enterprise else html_bind_person
                val builder = ClickableTextBuilder(mContext, data.protocolList.joinToString("") { "《${it.protocolTitle}》" })
                for (p in data.protocolList) {
                    builder.add(p.protocolTitle).onClick(protocolView) {
                        startActivity(Intent(mContext, Html5Activity::class.java)
                                .putExtra("web_url", p.protocolUrl)
                                .putExtra("showTitle", true)
                                .putExtra("title", p.protocolTitle))
                    }.color(R.color.colorAccent).build()
                }
                // The builder is used directly as the view text once all spans have been added.
                protocolView.text = builder
            }
        })
        // A saved card moves the flow on to the store step.
        viewModel.mBindCardSaveSuccess.observe(this, Observer {
            // Only an explicit true advances; false or null leaves the user on this step.
            if (it == true) {
                stepActivity.moveToStep(stepActivity.findViewById<StepSelectView>(R.id.step_store))
            }
        })

        // Answers the address row click at getBankAddressList. The picker opens and writes its
        // choice into line_branch_bank_address_enterprise.
        viewModel.mAddressBean.observe(this, Observer {
            if (it != null) {
                addressImgDialog!!.show()
                addressImgDialog!!.getStorePickView(line_branch_bank_address_enterprise, it, true)
            }
        })
        // Emitted by fourElementStart, which verifyPersonCard starts. There is no null check, so
        // any emission opens CardSmsActivity with the current personal form values under request
        // 34.
        viewModel.mFourelements.observe(this, Observer {
            val mBankCardHolder: String = line_name_person.getRightValue()
            val mBankName: String = line_card_bank_person.getValue()
            val mBankCardId: String = line_card_id_person.getValue()
            val mMerchantId: Int = stepActivity.getMerchantId()
            val intent = Intent(context, CardSmsActivity().javaClass)
            intent.putExtra("phone", line_backup_phone_person.getValue())
            intent.putExtra("bankCardPic", upload_card_person.upLoadUrl)
            intent.putExtra("bankCardHolder", mBankCardHolder)
            intent.putExtra("bankCode", bankCode)
            intent.putExtra("isVisibilityRight", true)
            intent.putExtra("cardNo", mBankCardId.replace(" ", ""))
            intent.putExtra("merchantId", mMerchantId)
            intent.putExtra("bankName", mBankName)
            startActivityForResult(intent, 34)
        })
        // The emitted text becomes the dialog message. Holder and card number are read at emission
        // time so the dialog's alternative button can start small-amount verification with them.
        viewModel.isShowLimitDialog.observe(this, Observer {
            val mBankCardHolder: String = line_name_person.getRightValue()
            val mBankCardId: String = line_card_id_person.getValue()
            showRxConfirmDialog(it, mBankCardHolder, mBankCardId)
        })
        // Only true opens the dialog; false and null are ignored.
        viewModel.isShowWindManageDialog.observe(this, Observer {
            if(it==true){
                showWindManageDialog()
            }
        })
    }

    /**
     * Called from initView and again whenever step status or account type changes. Step status 1
     * to 3 selects the result card; any other status selects the form for the current account
     * type.
     */
    private fun initBindStatusView() {
        when (stepActivity.getStepStatus()) {
            1, 2, 3 -> {
                initResultViewListeners()
            }
            else ->{
                // Requests the protocol list that the mProtocols observer turns into clickable
                // links. This happens only when a form is shown.
                viewModel.bindCardAgreement(BindCardAgreementRequest(0, 1, null))
                if(stepActivity.getAccountType() != 1){
                    //需要绑卡 企业
                    showBindStepView(view!!.findViewById<ViewStub>(R.id.vs_step_bind_enterprise))
                    initEnterpriseViewListener()
                }else{
                    //需要绑卡 个人
                    showBindStepView(view!!.findViewById<ViewStub>(R.id.vs_step_bind_person))
                    initPersonViewListener()
                }
            }
        }
    }

    /** 初始化绑卡结果界面ui */
    private fun initBankResultUi(data: BankInfoBean) {
        // Status 1 shows the success background and a single next button. Status 2 shows the
        // failed background, a visible skip button and a retry label on the main button. Status 3
        // shows the server message and hides the change-account link.
        when(data.bindCardStatus){
            1 ->{
                //绑卡成功
                cl_bind_card_result_bg?.setBackgroundResource(R.drawable.bg_card)
                tv_bind_card_failed_hint?.visibility = View.GONE
                initBindTypeTexts()
                btn_bind_card_failed_next?.visibility = View.GONE
                btn_bind_card_next?.text = getString(R.string.common_btn_next)
            }
            2 ->{
                //绑卡失败
                cl_bind_card_result_bg?.setBackgroundResource(R.drawable.bg_bind_failed_card)
                tv_bind_card_failed_hint?.visibility = View.GONE
                initBindTypeTexts()
                btn_bind_card_failed_next?.visibility = View.VISIBLE
                btn_bind_card_failed_next?.text = getString(R.string.common_btn_next)
                btn_bind_card_next?.text = getString(R.string.again_bind_card)

            }
            3 ->{
                // The failure hint is shown only when the server sent a non-empty message;
                // otherwise it keeps its current visibility.
                if (!TextUtils.isEmpty(data.bindFailMsg)) {
                    tv_bind_card_failed_hint?.visibility = View.VISIBLE
                    tv_bind_card_failed_hint?.text = data.bindFailMsg
                }
                // initBindTypeTexts makes the change link visible, so status 3 hides it again
                // right after the call.
                initBindTypeTexts()
                tv_bind_card_bank_account_change?.visibility= View.GONE
                iv_bind_card_bank_account_change_arrow?.visibility= View.GONE
                btn_bind_card_failed_next?.visibility = View.VISIBLE
            }
            else -> {}
        }
        //bankName
        tv_bind_card_bank_name?.text = data.bankName
        // Shows the last four characters, for example "1234567812345678" gives "5678". The ?.
        // calls skip these updates when the result stub is not inflated.
        tv_bind_card_bank_num?.text = data.bankCardNo.substring(data.bankCardNo.length - 4, data.bankCardNo.length)
    }

    /**
     * Sets the card labels and bottom tip by account type, with any type other than 1 treated as
     * enterprise. It also shows the change link and its arrow.
     */
    private fun initBindTypeTexts() {

        tv_bind_card_bank_account_change?.visibility= View.VISIBLE
        iv_bind_card_bank_account_change_arrow?.visibility= View.VISIBLE

        if (stepActivity.getAccountType() != 1) {
            //pubAcc
            tv_bind_card_type_name?.text = getString(R.string.card_enterprise)
            tv_bind_card_bank_account_change?.text = getString(R.string.card_enterprise_change)
            tv_bind_card_account_type?.text = getString(R.string.card_enterprise_card_type)
            tv_bind_card_bottom_tip?.text = getString(R.string.card_bind_tip)
        } else {
            //pers
            tv_bind_card_type_name?.text = getString(R.string.card_personal)
            tv_bind_card_bank_account_change?.text = getString(R.string.card_person_change)
            tv_bind_card_account_type?.text = getString(R.string.card_person_card_type)
            tv_bind_card_bottom_tip?.text = getString(R.string.card_bind_tip_person)
        }
    }

    /**
     * The stub is inflated before listeners are set because the synthetic button properties only
     * resolve once the result views exist.
     */
    private fun initResultViewListeners() {
        showBindStepView(view!!.findViewById<ViewStub>(R.id.vs_step_bind_result))
        //跳过
        btn_bind_card_failed_next.setOnClickListener{
            stepActivity.moveToStep(stepActivity.findViewById<StepSelectView>(R.id.step_store))
        }
        //下一步  or  绑卡
        btn_bind_card_next.setOnClickListener {
            // The status is read at click time. If card data has not arrived yet it is null, no
            // branch matches, and the click does nothing.
            val bindCardStatus = bankInfoBean?.bindCardStatus
            when (bindCardStatus) {
                1 ->{
                    //绑卡成功，下一步
                    stepActivity.moveToStep(stepActivity.findViewById<StepSelectView>(R.id.step_store))
                    StatisticsUtil.onEvent("BankCardStatusPage_Click_NextStep")
                }
                2 -> {
                    //点击再次绑卡
                    viewModel.bindCardVerifyQuery(BindCardVerifyRequest(stepActivity.getMerchantId()))
                }
                3 -> {
                    //重新绑卡
                    cl_step_bind_result_root.visibility = View.GONE
                    stepActivity.setStepStatus(4)
                    initBindStatusView()
                    if (bankInfoBean!!.accountType == 1) {
                        line_name_person.setNoEditRightText(bankInfoBean!!.bankCardHolder)
                        line_backup_phone_person.setEditText(bankInfoBean!!.bankCardMobile)
                    } else {
                        line_backup_phone_enterprise.setEditText(bankInfoBean!!.bankCardMobile)
                    }
                }
            }


        }
        // Every dialog button dismisses first. Only the confirm button goes on to replaceBankCard;
        // cancel only closes.
        tv_bind_card_bank_account_change.setOnClickListener {
            val message: String
            if (stepActivity.getAccountType() != 1) {
                //企业账户更换
                message = getString(R.string.make_sure_change_account)
            } else {
                //个人银行卡更换
                message = getString(R.string.make_sure_change_bank_card)
            }

            val commonDialogView = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
            val inner = object : AlertDialogBuilder.OnButtonClickListener {
                override fun onClickButton(view: View?) {
                    commonDialogView.dismiss()
                    when (view?.id) {
                        R.id.dialog_fragment_confirm -> {
                            //确定：更换银行卡
                            replaceBankCard()
                        }
                        else -> {
                            //取消
                        }
                    }
                }
            }
            // Title, message, confirm label and cancel label all come from resources, and the
            // message depends on the account type.
            commonDialogView.builder = AlertDialogBuilder.create(mContext).setTitleRes(R.string.dialog_title_hint).setMessage(message).setConfirmTextRes(R.string.dialog_confirm_change).setCancelTextRes(R.string.dialog_cancel).setListener(inner)
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(commonDialogView, CommonDialogFragment::class.java.simpleName)
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of the dialog not being restored.
            transaction.commitAllowingStateLoss()
        }
    }

    /** 更换绑定银行卡 */
    private fun replaceBankCard(){
        // clearData runs first. On the first replace the form stub is not inflated yet, so it only
        // resets addressImgDialog and returns; later replaces also empty the form.
        clearData()
        cl_step_bind_result_root.visibility = View.GONE
        // Status 4 plus initBindStatusView switches from the result card to a form, the same as
        // the status-3 rebind path.
        stepActivity.setStepStatus(4)
        initBindStatusView()
        val accountType = stepActivity.getAccountType()
        if ( accountType!= 1) {
            // If card info never arrived, bankInfoBean is null and null is passed for the mobile
            // and holder.
            line_backup_phone_enterprise.setEditText(bankInfoBean?.bankCardMobile)
        } else {
            line_name_person.setNoEditRightText(bankInfoBean?.bankCardHolder)
            line_backup_phone_person.setEditText(bankInfoBean?.bankCardMobile)
        }

        StatisticsUtil.onEvent("BankCardStatusPage_Click_ReplaceBankCard")
    }

    private fun initEnterpriseViewListener() {

        // Branch mode shows the address and branch rows and refills them from the cached names.
        // Line-number mode shows only the number row and refills it from branchBankCode.
        radio_branch_bank_enterprise.setOnCheckedChangeListener { radioGroup, _ ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.select_branch_bank_enterprise -> {
                    line_branch_bank_address_enterprise.visibility = View.VISIBLE
                    line_branch_bank_enterprise.visibility = View.VISIBLE
                    line_bank_line_number_enterprise.visibility = View.GONE
                    if (!branchBankName.isEmpty()) {
                        line_branch_bank_enterprise.setEditText(branchBankName)
                    }
                    // The address is rebuilt only when both province and city are cached: P and C
                    // give "P-C", and adding area A gives "P-C-A".
                    if (branchBankProvinceName.isNotEmpty() && branchBankCityName.isNotEmpty()) {
                        if (branchBankAreaName.isEmpty()) {
                            line_branch_bank_address_enterprise.setOcrEditText(branchBankProvinceName + "-" + branchBankCityName)
                        } else {
                            line_branch_bank_address_enterprise.setOcrEditText(branchBankProvinceName + "-" + branchBankCityName + "-" + branchBankAreaName)
                        }
                    }
                }
                R.id.select_bank_line_number_enterprise -> {
                    StatisticsUtil.onEvent("BusinessBankCardPage_Select_Table_BankNumber")
                    line_branch_bank_address_enterprise.visibility = View.GONE
                    line_branch_bank_enterprise.visibility = View.GONE
                    line_bank_line_number_enterprise.visibility = View.VISIBLE
                    if (branchBankCode.isNotEmpty()) {
                        line_bank_line_number_enterprise.setOcrEditText(branchBankCode)
                    }
                }
            }
        }
        // Info dialog explaining the bank line number; its only button dismisses it.
        iv_bind_tip_enterprise.setOnClickListener {
            SureDialog(context!!).run {
                setTitleText("联行号")
                setContentText("银行联行号就是一个地区银行的唯一识别标志，由12位组成。\n" +
                        "获取方式：\n" +
                        "1.拨打银行卡所属支行电话查询；\n" +
                        "2.拨打银行卡所属总行电话查询；")
                alignContentLeft()
                setSureText("我知道了")
                setSureListener(View.OnClickListener { dismiss() })
                show()
            }
        }
        // The listener does nothing; the checkbox state is read when the verify button is clicked.
        check_protocol_enterprise.setOnCheckedChangeListener { _, _ -> }
        // Validation runs in order: step status, phone format, protocol, bind step 2, required
        // fields and branch mode. Only after all pass does the confirmation dialog appear, and
        // confirming it sends SmallaVerifyQyRequest, whose result opens AmountVerifyActivity
        // through the mSmallMountVerifyBean observer.
        btn_bind_next_enterprise.setOnClickListener {
            StatisticsUtil.onEvent("BusinessBankCardPage_Click_VerificationBankCard")
            // A card already in status 1 or 2 skips verification and moves to the store step.
            if(stepActivity.getStepStatus() == 1 || stepActivity.getStepStatus() == 2){
                stepActivity.moveToStep(stepActivity.findViewById<StepSelectView>(R.id.step_store))
                return@setOnClickListener
            }
            val mBankCardMobile: String = line_backup_phone_enterprise.getValue()
            val mBankCardId: String = line_card_id_enterprise.getValue()
            val mBankName: String = line_card_bank_enterprise.getValue()
            if (!RegexUtils.checkPhoneNumber(mBankCardMobile)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!check_protocol_enterprise.isChecked()) {
                showToast("请同意协议")
                return@setOnClickListener
            }

            // Any bind step other than 2 falls through to the generic incomplete-info toast in the
            // else branch below.
            if (stepActivity.getBindStep() == 2) {
                if (mBankCardId.isEmpty() || mBankName.isEmpty() || mBankCardMobile.isEmpty()) {
                    showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
                    return@setOnClickListener
                }
                // The licence image must already be uploaded; an empty upload URL stops here.
                val mCompanyCCBCardLicenseUrl: String = upload_license_enterprise.upLoadUrl
                if (mCompanyCCBCardLicenseUrl.isEmpty()) {
                    showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
                    return@setOnClickListener
                }

                //选中支行
                if (select_branch_bank_enterprise.isChecked()) {

                    if (line_branch_bank_enterprise.getValue().isEmpty()) {
                        showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
                        return@setOnClickListener
                    }
                    // Branch mode takes the code picked in BankUnionpaySelectActivity and marks
                    // type 2.
                    branchBankCode = otherBankCode
                    type = 2

                } else {

                    if (line_bank_line_number_enterprise.getValue().isEmpty()) {
                        showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
                        return@setOnClickListener
                    }
                    // Hand-entered mode takes the typed number as the branch code and marks type
                    // 1.
                    branchBankCode = line_bank_line_number_enterprise.getValue()
                    type = 1
                }

                if (!check_protocol_enterprise.isChecked()) {
                    showToast("请同意协议")
                    return@setOnClickListener
                }

                // The dialog repeats the values for the user to check. Its rows for branch mode or
                // line-number mode are switched to match the radio group.
                val sureCompanyDialog = BankSureCompanyDialog(context!!)
                sureCompanyDialog.run {
                    findViewById<TextView>(R.id.tv_card_number).text = mBankCardId
                    findViewById<TextView>(R.id.tv_mobile_company).text = this@StepBindFragment.line_backup_phone_enterprise.getValue()
                    findViewById<TextView>(R.id.tv_bank_name).text = this@StepBindFragment.line_card_bank_enterprise.getValue()
                    if (this@StepBindFragment.select_branch_bank_enterprise.isChecked()) {
                        //选中支行
                        findViewById<View>(R.id.cl_bank_sub_branch).visibility = View.VISIBLE
                        findViewById<View>(R.id.cl_bank_location).visibility = View.VISIBLE
                        findViewById<View>(R.id.cl_payment_lines).visibility = View.GONE
                    } else {
                        //手填联行
                        findViewById<View>(R.id.cl_bank_sub_branch).visibility = View.GONE
                        findViewById<View>(R.id.cl_bank_location).visibility = View.GONE
                        findViewById<View>(R.id.cl_payment_lines).visibility = View.VISIBLE
                    }
                    // Rows appear one after another: card number at 0 ms, mobile at 500 ms and
                    // bank at 1000 ms. Then either the line number at 1500 ms, or the location at
                    // 1500 ms and the sub-branch at 2000 ms.
                    findViewById<TextView>(R.id.tv_title_card_number).postDelayed({ findViewById<TextView>(R.id.tv_title_card_number).visibility = View.VISIBLE }, 0)
                    findViewById<TextView>(R.id.tv_card_number).postDelayed({ findViewById<TextView>(R.id.tv_card_number).visibility = View.VISIBLE }, 0)
                    findViewById<TextView>(R.id.tv_title_mobile_company).postDelayed({ findViewById<TextView>(R.id.tv_title_mobile_company).visibility = View.VISIBLE }, 500)
                    findViewById<TextView>(R.id.tv_mobile_company).postDelayed({ findViewById<TextView>(R.id.tv_mobile_company).visibility = View.VISIBLE }, 500)
                    findViewById<TextView>(R.id.tv_title_bank_company).postDelayed({ findViewById<TextView>(R.id.tv_title_bank_company).visibility = View.VISIBLE }, 1000)
                    findViewById<TextView>(R.id.tv_bank_name).postDelayed({ findViewById<TextView>(R.id.tv_bank_name).visibility = View.VISIBLE }, 1000)
                    if (type == 1) {
                        //手填联行
                        findViewById<TextView>(R.id.tv_bank_payment_lines).text = this@StepBindFragment.line_bank_line_number_enterprise.getValue()
                        findViewById<TextView>(R.id.tv_title_payment_lines).postDelayed({ findViewById<TextView>(R.id.tv_title_payment_lines).visibility = View.VISIBLE }, 1500)
                        findViewById<TextView>(R.id.tv_bank_payment_lines).postDelayed({ findViewById<TextView>(R.id.tv_bank_payment_lines).visibility = View.VISIBLE }, 1500)
                    } else {
                        findViewById<TextView>(R.id.tv_bank_location).text = this@StepBindFragment.line_branch_bank_address_enterprise.getValue()
                        findViewById<TextView>(R.id.tv_bank_sub_branch).text = this@StepBindFragment.line_branch_bank_enterprise.getValue()
                        findViewById<TextView>(R.id.tv_title_bank_location).postDelayed({ findViewById<TextView>(R.id.tv_title_bank_location).visibility = View.VISIBLE }, 1500)
                        findViewById<TextView>(R.id.tv_bank_location).postDelayed({ findViewById<TextView>(R.id.tv_bank_location).visibility = View.VISIBLE }, 1500)
                        findViewById<TextView>(R.id.tv_title_bank_sub_branch).postDelayed({ findViewById<TextView>(R.id.tv_title_bank_sub_branch).visibility = View.VISIBLE }, 2000)
                        findViewById<TextView>(R.id.tv_bank_sub_branch).postDelayed({ findViewById<TextView>(R.id.tv_bank_sub_branch).visibility = View.VISIBLE }, 2000)
                    }

                    findViewById<TextView>(R.id.tv_cancel_company).setOnClickListener { dismiss() }
                    // The mobile and card number were captured when the verify button was clicked,
                    // while the licence URL and region codes are read again at confirm time. The
                    // region codes are sent as the picker holds them in both modes.
                    findViewById<TextView>(R.id.tv_sure_company).setOnClickListener {
                        dismiss()
                        val mCompanyCCBCardLicenseUrl: String = this@StepBindFragment.upload_license_enterprise.upLoadUrl
                        val mMerchantId: Int = stepActivity.getMerchantId()
                        val mBankCardHolder = ""
                        val provinceName = addressImgDialog!!.getProvinceCode()
                        val provinceCityName = addressImgDialog!!.getCityCode()
                        val provinceCityAreaName = addressImgDialog!!.getDistrictCode()
                        viewModel.smallAmountVerify(SmallaVerifyQyRequest(mMerchantId, mCompanyCCBCardLicenseUrl, mBankCardMobile, mBankCardId.replace(" ", ""), mBankCardHolder, bankCode, branchBankCode, type, provinceName, provinceCityName, provinceCityAreaName))
                    }
                    show()
                }
            } else {
                showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
            }

        }
        // Saving only needs a valid phone number; the other fields may be empty. The outcome
        // arrives through mBindCardSaveSuccess.
        tv_card_skip_enterprise.setOnClickListener {
            val mBankCardMobile: String = line_backup_phone_enterprise.getValue()
            if (!RegexUtils.checkPhoneNumber(mBankCardMobile)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            saveBindCard(false)
            StatisticsUtil.onEvent("BusinessBankCardPage_Click_SaveAndNextStep")

        }
        // The picked bank returns under request 35 and sets bankCode.
        line_card_bank_enterprise.setOnClick {
            val intent = Intent(context, BankSelectActivity().javaClass)
            startActivityForResult(intent, 35)
            StatisticsUtil.onEvent("BusinessBankCardPage_Select_Bank")

        }
        // A bank and at least a province must be chosen first. The most specific code is sent:
        // district, else city, else province. For example, an empty district with city X sends X.
        line_branch_bank_enterprise.setOnClick {
            StatisticsUtil.onEvent("BusinessBankCardPage_Select_Table_SubBranch")
            if (bankCode.isEmpty()) {
                showToast("请先选择银行")
                return@setOnClick
            }
            if (addressImgDialog!!.getProvinceCode().isEmpty()) {
                showToast("请先选择所在地")
                return@setOnClick
            }
            val intent = Intent(context, BankUnionpaySelectActivity().javaClass)
            var cityCode: String = ""
            if (addressImgDialog!!.getDistrictCode().isNotEmpty()) {
                cityCode = addressImgDialog!!.getDistrictCode()
            } else if (addressImgDialog!!.getCityCode().isNotEmpty()) {
                cityCode = addressImgDialog!!.getCityCode()
            } else if (addressImgDialog!!.getProvinceCode().isNotEmpty()) {
                cityCode = addressImgDialog!!.getProvinceCode()
            }
            intent.putExtra("bankCode", bankCode);
            intent.putExtra("cityCode", cityCode);
            startActivityForResult(intent, 36)
        }

        // The address list is fetched here, and the picker opens in the mAddressBean observer when
        // it arrives.
        line_branch_bank_address_enterprise.setOnClick {
            viewModel.getBankAddressList(Default())
        }
        // Image type 0 sends enterprise uploads through TakePhotoManager when the camera is
        // chosen.
        upload_license_enterprise.setOnClickListener {
            setUpClickEvent(it, 0)
        }

        // Opens a sample photo for the account-permission document.
        demo_account_permission.setOnClickListener {
            val intent = Intent(context, PhotoSimpleActivity().javaClass)
            intent.putExtra("simple_type", "simple_account_permission")
            startActivity(intent)
            StatisticsUtil.onEvent("PersonalBankCardPage_Click_ViewExample_BankCard")
        }
        // Info dialog listing documents that can replace the account-opening licence.
        iv_account_permission.setOnClickListener {
            SureDialog(context!!).run {
                setTitleText("无开户许可证")
                setContentText("若无开户许可证，则可用以下材料代替：\n" +
                        "1.《基本存款账户信息》。\n" +
                        "2.印鉴卡片。\n" +
                        "3.商户自行填开户证明，需包含账户名称，账号，开户支行，并加盖公章。")
                alignContentLeft()
                setSureText("我知道了")
                setSureListener(View.OnClickListener { dismiss() })
                show()
            }
        }

    }


    /**
     * Person-form wiring. The flow mirrors the enterprise form but ends in four-element
     * verification instead of small-amount verification.
     */
    private fun initPersonViewListener() {
        check_protocol_person.setOnCheckedChangeListener { _, _ -> }
        btn_next_bind_person.setOnClickListener {
            StatisticsUtil.onEvent("PersonalBankCardPage_Click_VerificationBankCard")
            // For a card already in status 1 or 2 this only sets the bind step to 2, unlike the
            // enterprise button, which moves to the store step.
            if (stepActivity.getStepStatus() == 1 || stepActivity.getStepStatus() == 2) {
                stepActivity.setBindStep(2)
                return@setOnClickListener
            }
            val mBankCardMobile: String = line_backup_phone_person.getValue()
            val mBankCardHolder: String = line_name_person.getRightValue()
            val mBankCardId: String = line_card_id_person.getValue()
            val mBankName: String = line_card_bank_person.getValue()
            if (!RegexUtils.checkPhoneNumber(mBankCardMobile)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!check_protocol_person.isChecked()) {
                showToast("请勾选绑卡协议")
                return@setOnClickListener
            }
            if (stepActivity.getBindStep() == 2) {
                // Mobile, photo URL, bank and holder are checked together, then the card number.
                // Any gap shows the same generic toast.
                if (mBankCardMobile.isEmpty() || upload_card_person.upLoadUrl.isEmpty() || mBankName.isEmpty() || mBankCardHolder.isEmpty()) {
                    showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
                    return@setOnClickListener
                }
                if (mBankCardId.isEmpty()) {
                    showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
                    return@setOnClickListener
                }
                val sureBankDialog = BankSureFalseDialog(context!!)
                sureBankDialog.run {
                    findViewById<TextView>(R.id.tv_name).text = mBankCardHolder
                    findViewById<TextView>(R.id.tv_card).text = mBankCardId
                    findViewById<TextView>(R.id.tv_bank).text = mBankName
                    findViewById<TextView>(R.id.tv_mobile).text = mBankCardMobile
                    // The same staggered reveal as the enterprise dialog: name at 0 ms, mobile at
                    // 500, card at 1000 and bank at 1500.
                    findViewById<TextView>(R.id.tv_title_name).postDelayed({ findViewById<TextView>(R.id.tv_title_name).visibility = View.VISIBLE }, 0)
                    findViewById<TextView>(R.id.tv_name).postDelayed({ findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE }, 0)
                    findViewById<TextView>(R.id.tv_title_mobile).postDelayed({ findViewById<TextView>(R.id.tv_title_mobile).visibility = View.VISIBLE }, 500)
                    findViewById<TextView>(R.id.tv_mobile).postDelayed({ findViewById<TextView>(R.id.tv_mobile).visibility = View.VISIBLE }, 500)
                    findViewById<TextView>(R.id.tv_title_card).postDelayed({ findViewById<TextView>(R.id.tv_title_card).visibility = View.VISIBLE }, 1000)
                    findViewById<TextView>(R.id.tv_card).postDelayed({ findViewById<TextView>(R.id.tv_card).visibility = View.VISIBLE }, 1000)
                    findViewById<TextView>(R.id.tv_title_bank).postDelayed({ findViewById<TextView>(R.id.tv_title_bank).visibility = View.VISIBLE }, 1500)
                    findViewById<TextView>(R.id.tv_bank).postDelayed({ findViewById<TextView>(R.id.tv_bank).visibility = View.VISIBLE }, 1500)
                    // Confirming starts four-element verification, which ends in the mFourelements
                    // observer opening CardSmsActivity.
                    findViewById<TextView>(R.id.tv_sure_bank).setOnClickListener {
                        verifyPersonCard()
                        dismiss()
                    }
                    findViewById<TextView>(R.id.tv_cancel_bank).setOnClickListener { dismiss() }
                    show()
                }
            } else {
                showToast("需实名认证成功，且银行卡信息填写完整，才能验证银行卡")
            }
        }

        // Same bank picker as the enterprise form, sharing request code 35.
        line_card_bank_person.setOnClick {
            val intent = Intent(context, BankSelectActivity().javaClass)
            startActivityForResult(intent, 35)
            StatisticsUtil.onEvent("PersonalBankCardPage_Select_Bank")
        }
        demo_card_person.setOnClickListener {
            val intent = Intent(context, PhotoSimpleActivity().javaClass)
            intent.putExtra("simple_type", "simple_card")
            startActivity(intent)
            StatisticsUtil.onEvent("PersonalBankCardPage_Click_ViewExample_BankCard")
        }
        // Image type 4 sends camera capture to CameraActivity instead of TakePhotoManager.
        upload_card_person.setOnClickListener {
            setUpClickEvent(it, 4)
            StatisticsUtil.onEvent("PersonalBankCardPage_Input_Photo_BankCard")
        }
        // Like the enterprise skip, it checks only the phone before saving.
        tv_card_skip_person.setOnClickListener {
            val mBankCardMobile: String = line_backup_phone_person.getValue()
            if (!RegexUtils.checkPhoneNumber(mBankCardMobile)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            saveBindCard(false)
            StatisticsUtil.onEvent("PersonalBankCardPage_Click_SaveAndNextStep")

        }

    }


    /**
     * The query result lands in the mBinkInfoBean observer; the refresh flag is not used here.
     */
    override fun loadData(refresh: Boolean) {
        viewModel.bindCardQuery(BankInfoRequest(stepActivity.getMerchantId(), stepActivity.getAccountType()))
    }

    /**
     * Loads only once, and only after the view is prepared and visible; hasLoadOnce blocks later
     * calls.
     */
    override fun lazyLoad() {
        if (!isPrepared || !visible || hasLoadOnce) {
            return
        }
        hasLoadOnce = true
        loadData(true)
    }

    /**
     * A stub that still has a parent is inflated once. After inflation the stub leaves the
     * hierarchy and findViewById returns null, so later calls go to the else branch and make the
     * inflated container visible again.
     */
    private fun showBindStepView(view: ViewStub?) {
        if (view != null) {
            if (view.parent != null)
                view.inflate()
        } else {
            when (stepActivity.getStepStatus()) {
                1, 2, 3 ->{
                    cl_step_bind_result_root.visibility = View.VISIBLE
                }
                else -> {
                    // Only account types 1 and 2 are handled; any other type leaves visibility
                    // unchanged.
                    when (stepActivity.getAccountType()) {
                        1 -> {
                            sv_step_bind_person.visibility = View.VISIBLE
                        }
                        2 -> {
                            cl_step_bind_enterprise.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    }


    /**
     * If the upload view already holds an image, it opens a preview under request 33. Otherwise it
     * opens the photo bottom sheet. The image type i goes to the preview and to CameraActivity.
     */
    private fun setUpClickEvent(view: View, i: Int) {
        view.requestFocus()
        // The view id stored here is how onTakePath later knows which upload view the image is
        // for.
        imgDialog.setSelectedId(view.id)
        if (view is ImageUploadView) {
            val imgUrl = view.imgUrl
            if (imgUrl.isNotEmpty()) {
                val intent = Intent(context, PhotoPreviewActivity().javaClass)
                intent.putExtra("url", imgUrl)
                intent.putExtra("img_type", i)
                startActivityForResult(intent, 33)
                return
            }
        }
        imgDialog.show()
        // Clearing before adding drops subscriptions from earlier opens, whose closures would
        // still hold an older image type.
        mDialogDisposables.clear()

        // 拍照
        mDialogDisposables.add(RxView.clicks(imgDialog.findViewById<TextView>(R.id.bottom_dialog_camera))
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { t ->
                    if (t) {
                        // Type 0 goes through the TakePhotoManager; any other type opens
                        // CameraActivity, whose result path comes back through
                        // requestCodeTakePhone and is routed into onPicked.
                        if (i == 0) {
                            takePhotoManager.takePhoto()
                        } else {
                            val intent = Intent(stepActivity, CameraActivity::class.java)
                            intent.putExtra(AppConfig.ExtraKeys.extraTakeImageType, i)
                            startActivityForResult(intent, requestCodeTakePhone)
                        }
                        // The sheet closes only after permission is granted; on denial it stays
                        // open with a toast.
                        imgDialog.dismiss()
                    } else {
                        showToast(getString(R.string.please_open_camera_or_write_permissions))
                    }
                }))
        // 从相册中选择
        mDialogDisposables.add(RxView.clicks(imgDialog.findViewById<TextView>(R.id.bottom_dialog_album))
                .compose(rxPermissions.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { t ->
                    if (t.granted) {
                        takePhotoManager.pickFromGallery()
                        imgDialog.dismiss()
                    } else {
                        // A rationale flag means the user denied but can still be asked again.
                        // Without it the permission may be permanently denied, and a different
                        // message is shown.
                        if (t.shouldShowRequestPermissionRationale) {
                            showToast(getString(R.string.get_photo_permission_fail))
                        } else {
                            showToast(getString(R.string.please_get_write_permission))
                        }
                    }
                }))
    }

    /**
     * A null path is ignored. Otherwise the id stored by setUpClickEvent picks the target view and
     * OCR mode, and any other id is ignored.
     */
    override fun onTakePath(filePath: String?) {
        when (filePath) {
            null -> {
            }
            else -> {
                when (imgDialog.getSelectedId()) {
                    R.id.upload_license_enterprise -> {
                        ocrType = 0
                        uploadImgModel.compressImage(stepActivity, filePath, upload_license_enterprise, ocrType)
                    }
                    R.id.upload_card_person -> {
                        ocrType = 4
                        uploadImgModel.compressImage(stepActivity, filePath, upload_card_person, ocrType)
                    }
                }

            }
        }
    }

    /**
     * Request codes: 33 preview, 34 verification flow, 35 bank picker, 36 branch picker,
     * requestCodeTakePhone camera. Anything else, including 33, is handed to the TakePhotoManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call runs first, then the request code picks the handler.
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A cancelled picker returns null data and leaves the current choice. The bank name
            // goes to the form for the account type, and its code to bankCode.
            35 -> {
                data?.let {
                    //选中银行卡
                    val bankNo: ModelContactBankBean = it.getParcelableExtra("bankInfo")
                    if (stepActivity.getAccountType() != 1) {
                        line_card_bank_enterprise.setEditText(bankNo.name)
                    } else {
                        line_card_bank_person.setEditText(bankNo.name)

                    }

                    bankCode = bankNo.bankNo
                }
            }
            // Return from AmountVerifyActivity or CardSmsActivity. The form is cleared every time.
            // With no data the bind status becomes 2, the form is hidden and card info is queried
            // again.
            34 -> {
                clearData()
                if (data == null) {
                    stepActivity.setBindStatus(2)
                    initBindStatusView()
                    if (stepActivity.getAccountType() == 1) {
                        sv_step_bind_person?.visibility = View.GONE
                    } else {
                        cl_step_bind_enterprise?.visibility = View.GONE
                    }
                    resultPersonOrEnterpriseUi()

                } else {
                    // bandClear reopens the form under status 4 with the mobile refilled and
                    // reloads the protocols. bandStatus shows the result card under status 1 and
                    // queries the card again. Both flags may be set, and they run in that order.
                    val restart: Boolean = data.getBooleanExtra("bandClear", false)
                    if (restart) {
                        cl_step_bind_result_root?.visibility = View.GONE
                        stepActivity.setStepStatus(4)
                        initBindStatusView()
                        if (stepActivity.getAccountType() == 1) {
                            line_backup_phone_person.setEditText(bankInfoBean?.bankCardMobile)
                        } else {
                            line_backup_phone_enterprise.setEditText(bankInfoBean?.bankCardMobile)
                        }
                        viewModel.bindCardAgreement(BindCardAgreementRequest(0, 1, null))

                    }
                    if (data.getBooleanExtra("bandStatus", false)) {
                        //银行卡状态重新请求

                        if (stepActivity.getAccountType() != 1) {
                            cl_step_bind_enterprise?.visibility = View.GONE
                        } else {
                            sv_step_bind_person?.visibility = View.GONE

                        }
                        stepActivity.setStepStatus(1)
                        initBindStatusView()
                        viewModel.bindCardQuery(BankInfoRequest(stepActivity.getMerchantId(), stepActivity.getAccountType()))

                    }
                }
            }

            // CameraActivity sends the image path back in an extra, which goes through the same
            // routing as TakePhotoManager results.
            requestCodeTakePhone -> {
                data?.let { onTakePath(it.getStringExtra(AppConfig.ExtraKeys.extraImagePath)) }
            }

            // The branch choice fills the branch row and otherBankCode; branchBankCode is only
            // derived from it when verifying or saving.
            36 -> {
                data?.let {
                    //选择支行
                    val bankNo: ModelContactBankBean = it.getParcelableExtra("bankInfo")
                    line_branch_bank_enterprise.setEditText(bankNo.name)
                    otherBankCode = bankNo.bankNo
                }
            }

            else -> {
                // All remaining codes go to TakePhotoManager together with the host activity.
                takePhotoManager.handleActivityResult(activity!!, requestCode, resultCode, data)
            }
        }
    }

    /** 重新查询绑卡信息 */
    private fun resultPersonOrEnterpriseUi() {
        // The answer is handled by the mBinkInfoBean observer, which redraws the result card or
        // the form.
        viewModel.bindCardQuery(BankInfoRequest(stepActivity.getMerchantId(), stepActivity.getAccountType()))

    }

    /**
     * Builds the four-element request from the current personal form, with spaces removed from the
     * card number.
     */
    private fun verifyPersonCard() {
        val bean = SmallaMountVerifyRequest(stepActivity.getMerchantId(), upload_card_person.upLoadUrl,
                line_backup_phone_person.getValue(), line_card_id_person.getValue().replace(" ", ""),
                line_name_person.getRightValue(), bankCode)
        viewModel.fourElementStart(bean)
    }

    private fun showRxConfirmDialog(mData: String?, mBankCardHolder: String, mBankCardId: String) {
        SureFalseDialog(context!!).run {
            // The server message is shown as is. The sure button only closes the dialog, while the
            // cancel button, relabelled as changing the approval type, starts small-amount
            // verification.
            findViewById<TextView>(R.id.tv_content).text = mData
            findViewById<TextView>(R.id.tv_sure).text = getString(R.string.common_btn_know)
            findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.change_approve_type)
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dismiss()
                requestSmallAmountVerify(mBankCardHolder, mBankCardId.replace(" ", ""))
            }
            findViewById<TextView>(R.id.tv_sure).setOnClickListener { dismiss() }
            show()
        }
    }

    /**
     * The card number must already be without spaces. The result opens AmountVerifyActivity
     * through the mSmallMountVerifyBean observer.
     */
    private fun requestSmallAmountVerify(mBankCardHolder: String, mBankCardId: String) {
        val smallaMountVerifyRequest = SmallaMountVerifyRequest(stepActivity.getMerchantId(), upload_card_person.upLoadUrl,
                line_backup_phone_person.getValue(), mBankCardId, mBankCardHolder, bankCode)
        viewModel.smallAmountVerify(smallaMountVerifyRequest)
    }

    /**
     * The personal save sends account type 1 with the branch flag 0 and empty branch and address
     * fields.
     */
    private fun getPersonSaveDate(): SaveBindCardRequest {
        return SaveBindCardRequest(stepActivity.getMerchantId(), 1, bankCode, isHandWriteBranch = 0,
                handWriteBranch = "", provinceName = "", provinceCityName = "", provinceCityAreaName = "",
                bankCardHolder = line_name_person.getRightValue(), bankCardPic = upload_card_person.upLoadUrl,
                bankCardMobile = line_backup_phone_person.getValue(), bankCardId = line_card_id_person.getValue().replace(" ", ""))
    }

    /**
     * This also overwrites branchBankCode. Branch mode sends flag 2 with the picker's region
     * codes; hand-entered mode sends flag 1 with the typed number and blank region codes.
     */
    private fun getEnterpriseSaveDate(): SaveBindCardRequest {
        var provinceName: String = addressImgDialog!!.getProvinceCode()
        var provinceCityName: String = addressImgDialog!!.getCityCode()
        var provinceCityAreaName: String = addressImgDialog!!.getDistrictCode()
        var mIsHandWriteBranch = 0
        if (select_branch_bank_enterprise.isChecked()) {
            branchBankCode = otherBankCode
            mIsHandWriteBranch = 2
        } else {
            branchBankCode = line_bank_line_number_enterprise.getValue()

            mIsHandWriteBranch = 1
            provinceName = ""
            provinceCityName = ""
            provinceCityAreaName = ""
        }

        return SaveBindCardRequest(stepActivity.getMerchantId(), 2, bankCode, isHandWriteBranch = mIsHandWriteBranch,
                handWriteBranch = branchBankCode, provinceName = provinceName, provinceCityName = provinceCityName,
                provinceCityAreaName = provinceCityAreaName, bankCardHolder = "",
                bankCardPic = upload_license_enterprise.upLoadUrl, bankCardMobile = line_backup_phone_enterprise.getValue(),
                bankCardId = line_card_id_enterprise.getValue().replace(" ", ""))
    }


    /**
     * Unregisters from EventBus and drops the dialog subscriptions while the fragment object
     * itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mDialogDisposables.clear()

    }


    /**
     * Only personal accounts take the name. The ?. call skips it if the personal form is not
     * inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fillName(event: UserNameEvent) {
        if (event.accountType == 1) {
            line_name_person?.setNoEditRightText(event.userName)
        }
    }


    /**
     * The activity's account type is updated first so initBindStatusView picks the matching stub.
     * The other form's container is then hidden and mobile or holder are refilled from
     * bankInfoBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAccount(event: AccountRefreshEvent) {
        stepActivity.setAccountType(event.accountType)
        when (event.accountType) {
            1 -> {
                initBindStatusView()
                cl_step_bind_enterprise?.visibility = View.GONE
                line_name_person?.setNoEditRightText(bankInfoBean?.bankCardHolder)
                line_backup_phone_person?.setEditText(bankInfoBean?.bankCardMobile)
            }
            2 -> {
                initBindStatusView()
                sv_step_bind_person?.visibility = View.GONE
                line_backup_phone_enterprise?.setEditText(bankInfoBean?.bankCardMobile)
            }
        }
    }

    /**
     * While the view is not ready, or the card is already in a result state (1 to 3), a StatusEvent
     * is posted at once so the caller can carry on without a save request. Only account types 1
     * and 2 trigger a save; any exception is printed and swallowed.
     */
    fun saveBindCard(isBackSave: Boolean) {
        try {
            if (!isPrepared) {
                //初始化还未完成
                DebugLog.error("初始化还未完成")
                EventBus.getDefault().post(StatusEvent(true, 2))
                return
            }
            when (stepActivity.getStepStatus()) {
                1, 2, 3 ->{
                    //发送事件
                    EventBus.getDefault().post(StatusEvent(true, 2))
                }
                else->{
                    // isBackSave goes to the model unchanged; both skip buttons pass false.
                    // Account types other than 1 and 2 send nothing and post no event.
                    when (stepActivity.getAccountType()) {
                        1 -> {
                            viewModel.bindCardSave(getPersonSaveDate(), isBackSave)
                        }
                        2 -> {
                            viewModel.bindCardSave(getEnterpriseSaveDate(), isBackSave)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清空数据
     */
    private fun clearData() {
        // A new address dialog drops the picked region codes. If the form for the current account
        // type is not inflated, the method returns right after this.
        addressImgDialog = BottomAddressDialogView(context)
        if (stepActivity.getAccountType() != 1) {
            if (cl_step_bind_enterprise == null) {
                return
            }
            // Scrolls back to the top so the emptied form starts at its first field.
            sv_step_bind_enterprise.fullScroll(ScrollView.FOCUS_UP)
            upload_license_enterprise.setImage("")
            upload_license_enterprise.upLoadUrl = ""
            bankCode = ""
            line_card_id_enterprise.setOcrEditText("")
            line_card_bank_enterprise.setEditText("")
            line_branch_bank_address_enterprise.setOcrEditText("")
            line_branch_bank_enterprise.setEditText("")
            line_bank_line_number_enterprise.setOcrEditText("")
            otherBankCode = ""
            branchBankCode = ""
            branchBankName = ""
            branchBankProvinceName = ""
            branchBankCityName = ""
            branchBankAreaName = ""
            // The cached names and codes are cleared before the radio reset, so the radio group
            // listener fired by it finds nothing to refill.
            select_branch_bank_enterprise.isChecked = true
            select_bank_line_number_enterprise.isChecked = false
            // Only the enterprise branch hides the loading layout.
            hideLoadingLayout()
        } else {
            if(sv_step_bind_person == null){
                return
            }
            // Only the card fields and bankCode are reset; the holder name and mobile stay as they
            // are.
            sv_step_bind_person.fullScroll(ScrollView.FOCUS_UP)
            upload_card_person.setImage("")
            upload_card_person.upLoadUrl = ""
            line_card_id_person.setOcrEditText("")
            line_card_bank_person.setEditText("")
            bankCode = ""
        }

    }


}

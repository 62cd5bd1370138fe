/*
 * Runs one step of a multi-step flow hosted by OpenStepActivity, where a person or an enterprise
 * account enters ID card data, and for an enterprise also business license data, then saves it as
 * a draft or commits it through StepNameModel. The host's account type picks which of two ViewStub
 * layouts is inflated and which branch of each LiveData observer runs, and the host's step status
 * decides whether the form is editable and whether Next validates at all. Image input runs
 * showImgDialog3, then the camera or gallery, then onActivityResult, then onTakePath, then
 * UploadImgModel.compressImage; the dialog's clickedId carries which upload slot was tapped across
 * that chain. OCR and status-query observers fill the form, and the commit observer locks it. The
 * m-prefixed fields keep the last loaded or submitted values, and the change checks compare the
 * form against them before identitySave sends a draft.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentStepNameBinding
import com.meltara.quickpush.event.AccountRefreshEvent
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.event.UserNameEvent
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.ui.open.model.request.IdentityStatusRequest
import com.meltara.quickpush.ui.open.model.request.SaveIdentifyRequest
import com.meltara.quickpush.ui.open.viewmodel.StepNameModel
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.BottomDialogView
import com.meltara.quickpush.widge.view.ImageUploadView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_open_step.*
import kotlinx.android.synthetic.main.layout_step_name_enterprise.*
import kotlinx.android.synthetic.main.layout_step_name_person.*
import kotlinx.android.synthetic.main.view_form_line.view.*
import kotlinx.android.synthetic.main.view_image_upload.view.*
import kotlinx.android.synthetic.main.layout_time_select.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as OnTakePhotoListener for its own TakePhotoManager, so gallery picks and camera results
 * both end in onTakePath.
 */
class StepNameFragment : BaseFragment<FragmentStepNameBinding>(), OnTakePhotoListener {
    /**
     * These fields, through mStopTime, are the baseline for isPersonDataChange and
     * isEnterpriseChangeData. The status-query observer fills them, the person Next handler fills
     * them, and getEnterpriseSaveDate fills them before a commit.
     */
    var mUserName: String = ""
    var mCompanyName: String = ""
    var mSfzUpUrl: String = ""//身份证正面
    var mSfzDownUrl: String = "" //身份证反面
    var mSfzCode: String = ""//身份证号
    var mLicenseUrl: String = ""//营业执照图片
    var mLicenseCode: String = ""//营业执照编码
    var mLicensePermanent: Int = 0//是否长期有效。1否2是
    var mStartTime: String = ""
    var mStopTime: String = ""//开始结束时间
    /**
     * Filled from failMsg after a commit or from identityFailMessage after a query;
     * initPersonViewData and initEnterpriseViewData show it only when the step status is 3.
     */
    private var mErrorReason: String = "" //驳回原因
    private var ocrType: Int = 0//1 代表正面ocr。2代表反面ocr,3 营业执照。默认不识别
    /**
     * The first access casts the host activity, so this fragment can only be hosted by
     * OpenStepActivity; every account-type and step-status decision reads from it.
     */
    private val stepActivity by lazy {
        activity as OpenStepActivity
    }
    /**
     * Scoped to this fragment through ViewModelProviders.of(this); NONE skips locking because the
     * value is only used from the main-thread callbacks below.
     */
    private val mViewModel: StepNameModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(StepNameModel::class.java)
    }

    private val mUploadImgModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UploadImgModel::class.java)
    }

    /**
     * A single dialog instance is reused. Its clickedId is the only link between the slot tapped
     * in showImgDialog3 and the slot filled in onTakePath.
     */
    private val mImgDialog by lazy(LazyThreadSafetyMode.NONE) {
        BottomDialogView(mContext)
    }
    /**
     * Holds the camera and album click subscriptions of the dialog. It is cleared on each dialog
     * open so handlers don't pile up, and again in onDestroyView.
     */
    private val mDialogDisposables = CompositeDisposable()
    /**
     * Only this code is routed to the camera path in onActivityResult. Other codes go to
     * TakePhotoManager.
     */
    private var REQUEST_CODE_TAKE_PHONE = 1
    /**
     * The fragment passes itself both as the host for starting activities and as the listener that
     * receives the picked path.
     */
    private val mTakePhotoManager: TakePhotoManager by lazy(LazyThreadSafetyMode.NONE) {
        TakePhotoManager(this, this)
    }
    /**
     * Bound to the host activity, not the fragment, so permission requests are made through the
     * activity.
     */
    private val rxPermissions: RxPermissions by lazy(LazyThreadSafetyMode.NONE) {
        RxPermissions(stepActivity)
    }

    /**
     * initAccountType runs first, so the person or enterprise layout is inflated before any
     * observer below touches its synthetic views. The EventBus registration here is undone in
     * onDestroyView.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initAccountType()
        //提交身份状态返回成功
        mViewModel.identityCommitStatusBean.observe(this, Observer {
            it?.let {
                stepActivity.setIdentityStatus(it.identityStatus)
                // A null failMsg keeps the previous error reason rather than clearing it.
                it.failMsg?.let {
                    mErrorReason = it
                }
                when (stepActivity.getAccountType()) {
                    1 -> {
                        if (it.identityStatus == 2 || it.identityStatus == 1)
                        {
                            upload_sfz_up_person.setBrowseClickListener(mContext, upload_sfz_up_person.iv_result, upload_sfz_up_person.upLoadUrl)
                            upload_sfz_down_person.setBrowseClickListener(mContext, upload_sfz_down_person.iv_result, upload_sfz_down_person.upLoadUrl)
                            // setNoEditRightText turns the edited value into fixed text, so the
                            // entered name and ID number can no longer be changed.
                            line_name_person.setNoEditRightText(line_name_person.right_et.text)
                            line_sfz_person.setNoEditRightText(line_sfz_person.right_et.text)
                            stepActivity.markStepCompleted()
                        }
                        // Runs before setStepStatus(1) below, so it still sees the step status
                        // from before this commit.
                        initPersonViewData()
                        // Tells EventBus subscribers the committed person name; only the person
                        // branch posts this.
                        EventBus.getDefault().post(UserNameEvent(line_name_person.getValue(), 1))
                    }
                    2 -> {
                        if (it.identityStatus == 2 || it.identityStatus == 1)
                        {
                            // The enterprise branch shows the stored fields rather than the views.
                            // It can, because getEnterpriseSaveDate copied the form into them just
                            // before identityCommit.
                            line_name_enterprise.setNoEditRightText(mUserName)
                            line_sfz_enterprise.setNoEditRightText(line_sfz_enterprise.getValue())
                            line_company_name_enterprise.setRightText(mCompanyName)
                            line_license_id_enterprise.setRightText(mLicenseCode)
                            // Uses the stored licence type: 1 shows "start 至 stop", for example "A
                            // 至 B"; 2 shows the long-term label; any other value leaves the row
                            // unchanged.
                            when (mLicensePermanent) {
                                1 -> {
                                    line_license_time_enterprise.setSuccess("$mStartTime 至 $mStopTime")
                                }
                                2 -> {
                                    line_license_time_enterprise.setSuccess("长期有效")
                                }
                                else -> {
                                }
                            }
                            tv_license_tip_enterprise.visibility = View.GONE
                            iv_license_tip_enterprise.visibility = View.GONE
                            upload_license_enterprise.setBrowseClickListener(mContext, upload_license_enterprise.iv_result, upload_license_enterprise.upLoadUrl)
                            upload_sfz_up_enterprise.setBrowseClickListener(mContext, upload_sfz_up_enterprise.iv_result, upload_sfz_up_enterprise.upLoadUrl)
                            upload_sfz_down_enterprise.setBrowseClickListener(mContext, upload_sfz_down_enterprise.iv_result, upload_sfz_down_enterprise.upLoadUrl)
                            demo_license_enterprise.visibility = View.GONE
                            stepActivity.markStepCompleted()
                        }
                        initEnterpriseViewData()
                    }
                    else -> {
                    }
                }
                stepActivity.setStepStatus(1)
            }
        })
        //身份证OCR结果
        mUploadImgModel.getOCRInfo().observe(this, Observer {
            it?.let {
                if (it.ocrType == 1) {
                    when (stepActivity.getAccountType()) {
                        1 -> {
                            line_name_person.setOcrEditText(it.name)
                            line_sfz_person.setOcrEditText(it.num)
                        }
                        2 -> {
                            line_name_enterprise.setOcrEditText(it.name)
                            line_sfz_enterprise.setOcrEditText(it.num)
                        }
                        else -> {
                            line_name_person.setOcrEditText(it.name)
                            line_sfz_person.setOcrEditText(it.num)
                        }
                    }
                }
            }
        })
        //ocr加载中
        mUploadImgModel.isShowOcrLoading.observe(this, Observer {
            // A null value neither shows nor hides the OCR loading state.
            it?.let {
                when (it) {
                    true -> {
                        showOcrLoading()
                    }
                    false -> {
                        hideOcrLoading()
                    }
                    else -> {
                    }
                }
            }
        })
        //通用加载中
        mUploadImgModel.showLoading.observe(this, Observer {
            // Unlike the OCR flag, a null here counts as false and hides the loading state.
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // Handles the status query from loadData or pull-to-refresh. It copies the server values
        // into the baseline fields and the upload views, then sets how editable the form is by
        // identityStatus.
        mViewModel.identityQueryStatusBean.observe(this, Observer {
            it?.let {
                // When the step status is already 1 and the server reports 2, only the identity
                // status is updated and the form is left as it is.
                if (stepActivity.getStepStatus() == 1 && it.identityStatus == 2) {
                    stepActivity.setIdentityStatus(2)
                    return@Observer
                }
                // Only type 1 takes the person path; every other account type fills the enterprise
                // views.
                when (stepActivity.getAccountType()) {
                    1 -> {
                        mSfzUpUrl = it.idCardFrontPic
                        mSfzDownUrl = it.idCardBackPic
                        mUserName = it.realName
                        mSfzCode = it.idCardNo
                        stepActivity.setIdentityStatus(it.identityStatus)
                        upload_sfz_up_person.setImage(it.idCardFrontPic)
                        // Both the preview image and upLoadUrl are set, so the Next checks and the
                        // change checks treat the loaded image as already uploaded.
                        upload_sfz_up_person.upLoadUrl = it.idCardFrontPic
                        upload_sfz_down_person.setImage(it.idCardBackPic)
                        upload_sfz_down_person.upLoadUrl = it.idCardBackPic
                        // Status 1 or 2 shows read-only text with browsable images. Status 3 and
                        // every other status keep the fields editable and turn off clicks on the
                        // result images.
                        when (it.identityStatus) {
                            2, 1 -> {
                                upload_sfz_up_person.setBrowseClickListener(mContext, upload_sfz_up_person.iv_result, it.idCardFrontPic)
                                upload_sfz_down_person.setBrowseClickListener(mContext, upload_sfz_down_person.iv_result, it.idCardBackPic)
                                line_name_person.setRightText(it.realName)
                                line_sfz_person.setSfzText(it.idCardNo)
                            }
                            3 -> {
                                upload_sfz_up_person.iv_result.isClickable = false
                                upload_sfz_down_person.iv_result.isClickable = false
                                line_name_person.setOcrEditText(it.realName)
                                line_sfz_person.setEditText(it.idCardNo)
                            }
                            else -> {
                                upload_sfz_up_person.iv_result.isClickable = false
                                upload_sfz_down_person.iv_result.isClickable = false
                                line_name_person.setOcrEditText(it.realName)
                                line_sfz_person.setOcrEditText(it.idCardNo)
                            }
                        }
                        // Unlike the enterprise branch, the error reason and the header state are
                        // refreshed for every status.
                        mErrorReason = it.identityFailMessage
                        initPersonViewData()
                    }
                    else -> {
                        stepActivity.setIdentityStatus(it.identityStatus)
                        mLicenseUrl = it.licensePic
                        mCompanyName = it.companyName
                        mLicenseCode = it.licenseNo
                        mLicensePermanent = it.licensePermanent
                        mStartTime = it.licenseBeginDate
                        mStopTime = it.licenseEndDate
                        mSfzUpUrl = it.idCardFrontPic
                        mSfzDownUrl = it.idCardBackPic
                        mUserName = it.realName
                        mSfzCode = it.idCardNo
                        upload_license_enterprise.setImage(it.licensePic)
                        upload_license_enterprise.upLoadUrl = it.licensePic
                        upload_sfz_up_enterprise.setImage(it.idCardFrontPic)
                        upload_sfz_up_enterprise.upLoadUrl = it.idCardFrontPic
                        upload_sfz_down_enterprise.setImage(it.idCardBackPic)
                        upload_sfz_down_enterprise.upLoadUrl = it.idCardBackPic
                        // The licence type radio is set before the start and stop texts, which are
                        // filled whatever the type.
                        line_license_time_enterprise.setRadioLicenseType(it.licensePermanent)
                        line_license_time_enterprise.setStartText(it.licenseBeginDate)
                        line_license_time_enterprise.setStopText(it.licenseEndDate)


                        when (it.identityStatus) {
                            2, 1 -> {
                                upload_license_enterprise.setBrowseClickListener(mContext, upload_license_enterprise.iv_result, it.licensePic)
                                upload_sfz_up_enterprise.setBrowseClickListener(mContext, upload_sfz_up_enterprise.iv_result, it.idCardFrontPic)
                                upload_sfz_down_enterprise.setBrowseClickListener(mContext, upload_sfz_down_enterprise.iv_result, it.idCardBackPic)
                                // For example, licensePermanent 1 with begin A and end B shows "A
                                // 至 B". Any other value, not only 2, shows the long-term label.
                                val time = if (it.licensePermanent == 1) {
                                    "${it.licenseBeginDate} 至 ${it.licenseEndDate}"
                                } else {
                                    "长期有效"
                                }
                                line_license_time_enterprise.setSuccess(time)
                                demo_license_enterprise.visibility = View.GONE
                                line_name_enterprise.setRightText(it.realName)
                                line_sfz_enterprise.setSfzText(it.idCardNo)
                                line_company_name_enterprise.setRightText(it.companyName)
                                line_license_id_enterprise.setRightText(it.licenseNo)
                                tv_license_tip_enterprise.visibility = View.GONE
                                iv_license_tip_enterprise.visibility = View.GONE
                            }
                            3 -> {
                                upload_license_enterprise.iv_result.isClickable = false
                                upload_sfz_up_enterprise.iv_result.isClickable = false
                                upload_sfz_down_enterprise.iv_result.isClickable = false
                                line_name_enterprise.setOcrEditText(it.realName)
                                line_sfz_enterprise.setEditText(it.idCardNo)
                                line_company_name_enterprise.setEditText(it.companyName)
                                line_license_id_enterprise.setEditText(it.licenseNo)
                                // The error reason and the header refresh happen only in the
                                // editable branches; the status 1 or 2 branch leaves both alone.
                                mErrorReason = it.identityFailMessage
                                line_license_time_enterprise.refreshLayout()
                                tv_license_tip_enterprise.visibility = View.VISIBLE
                                iv_license_tip_enterprise.visibility = View.VISIBLE
                                initEnterpriseViewData()
                            }
                            else -> {
                                upload_license_enterprise.iv_result.isClickable = false
                                upload_sfz_up_enterprise.iv_result.isClickable = false
                                upload_sfz_down_enterprise.iv_result.isClickable = false
                                line_name_enterprise.setOcrEditText(it.realName)
                                line_sfz_enterprise.setOcrEditText(it.idCardNo)
                                line_company_name_enterprise.setOcrEditText(it.companyName)
                                line_license_id_enterprise.setOcrEditText(it.licenseNo)
                                mErrorReason = it.identityFailMessage
                                initEnterpriseViewData()
                            }
                        }
                    }
                }
            }
        })

        //营业执照OCR
        mUploadImgModel.getLicenseUrl().observe(this, Observer {
            // Fills the enterprise fields from business licence OCR.
            it?.let {
                // A result with neither a valid period nor a registration number is dropped, so a
                // failed OCR leaves the fields untouched.
                if (TextUtils.isEmpty(it.validPeriod) && TextUtils.isEmpty(it.regNum)) {
                    return@Observer
                }
                line_company_name_enterprise.setEditText(it.name)
                line_license_id_enterprise.setOcrEditText(it.regNum)
                // A valid period of exactly "2999-12-31" is taken as long-term: the long-term box
                // is checked, the date row is hidden and the widget's type is set to 2. Any other
                // value fills the start date from establishDate and the stop date from
                // validPeriod, and sets type 1.
                if (it.validPeriod == "2999-12-31") {
                    line_license_time_enterprise.cb_select_time.isChecked = false
                    line_license_time_enterprise.cb_long_time.isChecked = true
                    line_license_time_enterprise.cl_time_select.visibility = View.GONE
                    line_license_time_enterprise.mLicensePermanent = 2
                } else {
                    line_license_time_enterprise.cb_select_time.isChecked = true
                    line_license_time_enterprise.cb_long_time.isChecked = false
                    line_license_time_enterprise.setStartText(it.establishDate)
                    line_license_time_enterprise.cl_time_select.visibility = View.VISIBLE
                    line_license_time_enterprise.mLicensePermanent = 1
                    line_license_time_enterprise.setStopText(it.validPeriod)
                }
            }
        })

        //风控管理弹窗显示
        mViewModel.isShowWindManageDialog.observe(this, Observer {
            it?.let {
                // Only an explicit true opens the dialog; false and null do nothing.
                if (it == true) {
                    showWindManageDialog()
                }
            }
        })
    }

    /**
     * Called from initView and again after every account switch. view!! needs the fragment's view
     * to exist already, so this must not run before the view is created.
     */
    private fun initAccountType() {
        when (stepActivity.getAccountType()) {
            1 -> {
                this.isPersonOrEnterprise(view!!.findViewById<ViewStub>(R.id.vs_step_name_person))
                this.initPersonViewData()
                this.initPersonView()
            }
            2 -> {
                this.isPersonOrEnterprise(view!!.findViewById<ViewStub>(R.id.vs_step_name_enterprise))
                this.initEnterpriseViewData()
                this.initEnterpriseView()
            }
            else -> {
                this.isPersonOrEnterprise(view!!.findViewById<ViewStub>(R.id.vs_step_name_person))
                this.initPersonViewData()
                this.initPersonView()
            }
        }
    }

    /**
     * Wires the enterprise layout: pull-to-refresh, the ID number key filter, the sample-picture
     * links, the three upload slots and the Next button. Calling it again replaces the listeners
     * instead of adding more.
     */
    private fun initEnterpriseView() {
        initBaseView(mViewModel, srl_step_name_enterprise)
        line_sfz_enterprise.right_et.keyListener = KeyboardUtils.KeyListenerFactory.idCardKeyListener()
        // One Intent is shared by both sample links; each click overwrites "simple_type" before
        // starting the activity.
        val b = Intent(context, PhotoSimpleActivity().javaClass)
        demo_name_enterprise.setOnClickListener {
            b.putExtra("simple_type", "simple_sfz")
            startActivity(b)
            StatisticsUtil.onEvent("BusinessAuthenticationPage_Click_ViewExample_IDCard")
        }
        demo_license_enterprise.setOnClickListener {
            b.putExtra("simple_type", "simple_license")
            startActivity(b)
            StatisticsUtil.onEvent("BusinessAuthenticationPage_Click_ViewExample_BusinessLicense")
        }
        upload_license_enterprise.setOnClickListener {
            // The type passed here (3 for the licence, 1 for the front, 2 for the back) only goes
            // to the preview and camera screens; the OCR type is worked out again from clickedId
            // in onTakePath.
            showImgDialog3(it, 3)
            StatisticsUtil.onEvent("BusinessAuthenticationPage_Click_BusinessLicense")
        }
        upload_sfz_up_enterprise.setOnClickListener {
            showImgDialog3(it, 1)
            StatisticsUtil.onEvent("BusinessAuthenticationPage_Input_Photo_IDCard_Front")
        }
        upload_sfz_down_enterprise.setOnClickListener {
            StatisticsUtil.onEvent("BusinessAuthenticationPage_Input_Photo_IDCard_Back")
            showImgDialog3(it, 2)
        }
        btn_next_enterprise.setOnClickListener {
            StatisticsUtil.onEvent("BusinessAuthenticationPage_Click_NextStep")
            // Once the step status is 1 or 2, Next runs no validation and sends no commit: it
            // moves on to the bind step.
            if (stepActivity.getStepStatus() == 2 || stepActivity.getStepStatus() == 1) {
                stepActivity.setStepStatus(1)
                stepActivity.moveToStep(stepActivity.step_bind)
            } else {
                // A required value that is still empty saves the draft and moves on through
                // saveNext instead of blocking. The format checks show a toast and stay on the
                // page.
                if (line_license_id_enterprise.getValue().isEmpty() && line_license_id_enterprise.right_text.text.toString().isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                // The number must pass the letters-and-digits check and have at least 8
                // characters; for example "AB12" passes the first check but fails the length check
                // with a toast.
                if (!RegexUtils.checkNumberAndLetter(line_license_id_enterprise.getValue())) {
                    ToastUtils.showToast(this, R.string.license_number_illegal)
                    return@setOnClickListener
                }
                if (line_license_id_enterprise.getValue().length < 8) {
                    ToastUtils.showToast(this, R.string.license_number_rule_error)
                    return@setOnClickListener
                }
                if (upload_license_enterprise.upLoadUrl.isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (line_company_name_enterprise.getValue().isEmpty() && line_company_name_enterprise.right_text.text.toString().isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (upload_sfz_up_enterprise.upLoadUrl.isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (upload_sfz_down_enterprise.upLoadUrl.isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (line_name_enterprise.getValue().isEmpty() && line_name_enterprise.right_text.text.toString().isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (line_sfz_enterprise.getValue().isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                // Spaces are removed before the ID number check, so a number typed in groups, such
                // as "1234 5678", is checked as "12345678".
                if (!RegexUtils.checkAlphanumericLength(line_sfz_enterprise.getValue().replace(" ", ""))) {
                    ToastUtils.showToast(this, "身份证号不符合规范")
                    return@setOnClickListener
                }
                // The start and stop dates are required only when an explicit date range is
                // chosen; with long-term selected they are not checked.
                if (line_license_time_enterprise.cb_select_time.isChecked) {
                    if (line_license_time_enterprise.tv_start_time.text.isEmpty()) {
                        saveNext()
                        return@setOnClickListener
                    }
                    if (line_license_time_enterprise.tv_stop_time.text.isEmpty()) {
                        saveNext()
                        return@setOnClickListener
                    }
                }
                // Every check passed, so the form is committed. getEnterpriseSaveDate also updates
                // the baseline fields that the commit observer then shows.
                mViewModel.identityCommit(getEnterpriseSaveDate())
                return@setOnClickListener
            }
        }
        srl_step_name_enterprise.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh runs the same status query as loadData, and its result lands in the
        // identityQueryStatusBean observer.
        srl_step_name_enterprise.setOnRefreshListener {
            mViewModel.getIdentityStates(IdentityStatusRequest(stepActivity.getMerchantUserId(), stepActivity.getAccountType()))
        }
    }

    /**
     * Wires the person layout the same way as initEnterpriseView, but with only the two ID card
     * slots and the name and ID number lines.
     */
    private fun initPersonView() {
        initBaseView(mViewModel, srl_step_name_person)
        line_sfz_person.right_et.keyListener = KeyboardUtils.KeyListenerFactory.idCardKeyListener()
        val b = Intent(context, PhotoSimpleActivity().javaClass)
        demo_name_person.setOnClickListener {
            b.putExtra("simple_type", "simple_sfz")
            startActivity(b)
            StatisticsUtil.onEvent("PersonalAuthenticationPage_Click_ViewExample_IDCard")
        }
        upload_sfz_up_person.setOnClickListener {
            showImgDialog3(it, 1)
            StatisticsUtil.onEvent("PersonalAuthenticationPage_Input_Photo_IDCard_Front")
        }
        upload_sfz_down_person.setOnClickListener {
            showImgDialog3(it, 2)
            StatisticsUtil.onEvent("PersonalAuthenticationPage_Input_Photo_IDCard_Back")
        }

        btn_next_person.setOnClickListener {
            StatisticsUtil.onEvent("PersonalAuthenticationPage_Click_NextStep")
            if (stepActivity.getStepStatus() == 2 || stepActivity.getStepStatus() == 1) {
                stepActivity.setStepStatus(1)
                stepActivity.moveToStep(stepActivity.step_bind)
            } else {
                // The order here differs from the enterprise form: the ID number comes first, with
                // spaces removed, and the format check runs before the image checks.
                if (line_sfz_person.getValue().replace(" ", "").isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (!RegexUtils.checkAlphanumericLength(line_sfz_person.getValue().replace(" ", ""))) {
                    ToastUtils.showToast(this, "身份证号不符合规范")
                    return@setOnClickListener
                }
                if (upload_sfz_up_person.upLoadUrl.isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (upload_sfz_down_person.upLoadUrl.isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                if (line_name_person.getValue().isEmpty() && line_name_person.right_text.text.toString().isEmpty()) {
                    saveNext()
                    return@setOnClickListener
                }
                // The baseline fields are updated before the commit, so a later change check
                // matches the submitted values.
                val sfzCode = line_sfz_person.getValue().replace(" ", "")
                mSfzUpUrl = upload_sfz_up_person.upLoadUrl
                mSfzDownUrl = upload_sfz_down_person.upLoadUrl
                mUserName = line_name_person.getValue()
                mSfzCode = sfzCode
                mViewModel.identityCommit(getPersonSaveDate())
                return@setOnClickListener
            }
        }
        srl_step_name_person.setColorSchemeResources(R.color.colorPrimary)
        srl_step_name_person.setOnRefreshListener {
            mViewModel.getIdentityStates(IdentityStatusRequest(stepActivity.getMerchantUserId(), stepActivity.getAccountType()))
        }
    }

    /**
     * Sets the enterprise header by step status: 1 or 2 hides the error reason, the sample link
     * and the upload tips; 3 shows the stored error reason; any other status only hides the error
     * reason.
     */
    private fun initEnterpriseViewData() {
        when (stepActivity.getStepStatus()) {
            1, 2 -> {
                error_reason_enterprise.visibility = View.GONE
                demo_name_enterprise.visibility = View.GONE
                tv_license_upload_tip_enterprise.visibility = View.GONE
                tv_name_upload_tip_enterprise.visibility = View.GONE
                tv_sfz_tip_enterprise.visibility = View.GONE
            }
            3 -> {
                error_reason_enterprise.visibility = View.VISIBLE
                error_reason_enterprise.text = mErrorReason
            }
            else -> {
                error_reason_enterprise.visibility = View.GONE
            }
        }

    }

    /**
     * The person counterpart of initEnterpriseViewData; for step status 1 or 2 it also changes the
     * upload title text.
     */
    private fun initPersonViewData() {
        when (stepActivity.getStepStatus()) {
            1, 2 -> {
                error_reason_person.visibility = View.GONE
                tv_name_upload_person.text = "身份证"
                demo_name_person.visibility = View.GONE
                tv_name_upload_tip_person.visibility = View.GONE
                tv_sfz_tip_person.visibility = View.GONE
            }
            3 -> {
                error_reason_person.visibility = View.VISIBLE
                error_reason_person.text = mErrorReason
            }
            else -> {
                error_reason_person.visibility = View.GONE
            }
        }
    }

    /**
     * A ViewStub that still has a parent has not been inflated yet, so it is inflated. After
     * inflation the stub leaves the layout, findViewById returns null, and the else branch makes
     * the already-inflated layout visible again after changeAccount has hidden it.
     */
    private fun isPersonOrEnterprise(stub: ViewStub?) {
        if (stub != null) {
            if (stub.parent != null) {
                stub.inflate()
            }
        } else {
            when (stepActivity.getAccountType()) {
                1 -> {
                    srl_step_name_person.visibility = View.VISIBLE
                }
                2 -> {
                    srl_step_name_enterprise.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * The status query is sent only while the host reports a pending load.
     */
    override fun loadData(isRefresh: Boolean) {
        if (stepActivity.hasPendingLoad())
            mViewModel.getIdentityStates(IdentityStatusRequest(stepActivity.getMerchantUserId(), stepActivity.getAccountType()))
    }

    /**
     * Runs loadData at most once, and only when the view is prepared and visible; hasLoadOnce is
     * set first, so a second call does nothing.
     */
    override fun lazyLoad() {
        if (this.isPrepared && this.visible && !this.hasLoadOnce) {
            this.hasLoadOnce = true
            this.loadData(true)
        }
    }

    /**
     * 监听手动选择控件后，弹出dialog对话框
     */
    private fun showImgDialog3(view: View, type: Int) {
        // clickedId is recorded before anything else, because onTakePath later uses it to pick the
        // target slot and the OCR type.
        mImgDialog.clickedId = view.id
        view.requestFocus()
        // An upload slot that already has an image opens the preview screen instead of the source
        // dialog.
        if (view is ImageUploadView) {
            if (view.imgUrl.isNotEmpty()) {
                val intent = Intent(context, PhotoPreviewActivity().javaClass)
                intent.putExtra("url", view.imgUrl)
                intent.putExtra("img_type", type)
                startActivityForResult(intent, 0x21)
                return
            }
        }
        mImgDialog.show()
        // Clearing removes the click subscriptions from the previous opening, so one tap starts
        // one camera or gallery action.
        mDialogDisposables.clear()
        // ensure asks for both permissions and emits a single true only when both are granted. The
        // camera activity is told the slot type and answers with REQUEST_CODE_TAKE_PHONE.
        mDialogDisposables.add(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_camera))
                .compose(rxPermissions.ensure(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = {
                    if (it) {
                        mImgDialog.dismiss()
                        val cb = Intent(stepActivity, CameraActivity::class.java)
                        cb.putExtra(AppConfig.ExtraKeys.extraTakeImageType, type)
                        startActivityForResult(cb, REQUEST_CODE_TAKE_PHONE)
                    } else {
                        ToastUtils.showToast(this, getString(R.string.please_open_camera_or_write_permissions))
                    }
                }))
        // ensureEach emits one Permission per requested permission, here only storage. A refusal
        // shows one of two toasts, depending on whether the system would still show a rationale.
        mDialogDisposables.add(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_album))
                .compose(rxPermissions.ensureEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { permission ->
                    if (permission.granted) {
                        // The gallery result comes back through onActivityResult and
                        // TakePhotoManager to onTakePath.
                        mTakePhotoManager.pickFromGallery()
                        mImgDialog.dismiss()
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast(this, getString(R.string.get_photo_permission_fail))
                    } else {
                        ToastUtils.showToast(this, getString(R.string.please_get_write_permission))
                    }
                }))
    }

    /**
     * A null path is ignored. Otherwise the slot tapped in showImgDialog3 selects the target view
     * and the OCR type.
     */
    override fun onTakePath(img: String?) {
        img?.let {
            // Reset first, so an unknown clickedId leaves 0, which means no OCR.
            ocrType = 0
            val imageUploadView: ImageUploadView? = when (mImgDialog.clickedId) {
                R.id.upload_license_enterprise -> {
                    ocrType = 3
                    upload_license_enterprise
                }
                R.id.upload_sfz_up_enterprise -> {
                    ocrType = 1
                    upload_sfz_up_enterprise
                }
                R.id.upload_sfz_down_enterprise -> {
                    ocrType = 2
                    upload_sfz_down_enterprise
                }
                R.id.upload_sfz_up_person -> {
                    ocrType = 1
                    upload_sfz_up_person
                }
                R.id.upload_sfz_down_person -> {
                    ocrType = 2
                    upload_sfz_down_person
                }
                else -> {
                    null
                }
            }
            // compressImage receives the view and the OCR type. Its upload, OCR and loading
            // results come back through the UploadImgModel observers in initView.
            imageUploadView?.let { mUploadImgModel.compressImage(stepActivity, img, imageUploadView, ocrType) }
        }
    }

    /**
     * Saves the current form as a draft with isBack false, so a step-status-3 form is always sent
     * even when unchanged, then moves to the bind step whatever the save does.
     */
    private fun saveNext() {
        identitySave(false)
        stepActivity.moveToStep(stepActivity.step_bind)
    }

    /**
     * Only reads the views; unlike getEnterpriseSaveDate, it leaves the baseline fields unchanged.
     * The ID number has its spaces removed.
     */
    fun getPersonSaveDate(): SaveIdentifyRequest {
        val sfzCode = line_sfz_person.getValue().replace(" ", "")
        return SaveIdentifyRequest(stepActivity.getMerchantUserId(), 1,
                idCardFrontPic = upload_sfz_up_person.upLoadUrl,
                idCardBackPic = upload_sfz_down_person.upLoadUrl,
                idCardNo = sfzCode,
                realName = line_name_person.getValue())
    }

    /**
     * Copies the form into the baseline fields as well as building the request, so calling it
     * changes what isEnterpriseChangeData later compares.
     */
    fun getEnterpriseSaveDate(): SaveIdentifyRequest {
        mUserName = line_name_enterprise.getValue()
        mCompanyName = line_company_name_enterprise.getValue()
        mLicenseCode = line_license_id_enterprise.getValue()
        mLicensePermanent = line_license_time_enterprise.getLicenseType()
        // The stored start and stop times are refreshed only for type 1, but the request below
        // always sends the widget's current start and stop times.
        if (mLicensePermanent == 1) {
            mStopTime = line_license_time_enterprise.getStopTime()
            mStartTime = line_license_time_enterprise.getStartTime()
        }
        return SaveIdentifyRequest(stepActivity.getMerchantUserId(), 2,
                idCardFrontPic = upload_sfz_up_enterprise.upLoadUrl,
                idCardBackPic = upload_sfz_down_enterprise.upLoadUrl,
                idCardNo = line_sfz_enterprise.getValue().replace(" ", ""),
                realName = line_name_enterprise.getValue(),
                licensePic = upload_license_enterprise.upLoadUrl,
                licenseNo = line_license_id_enterprise.getValue(),
                licensePermanent = line_license_time_enterprise.getLicenseType(),
                licenseBeginDate = line_license_time_enterprise.getStartTime(),
                licenseEndDate = line_license_time_enterprise.getStopTime(),
                companyName = line_company_name_enterprise.getValue())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the camera result, which carries the image path as an extra, is handled here. Every
        // other request code, including 0x21 from the preview screen, goes to TakePhotoManager. A null
        // data for the camera code is ignored.
        if (requestCode == REQUEST_CODE_TAKE_PHONE) {
            data?.let {
                onTakePath(data.getStringExtra(AppConfig.ExtraKeys.extraImagePath))
            }
        } else {
            // activity!! expects the fragment to be attached when the result arrives.
            mTakePhotoManager.handleActivityResult(activity!!, requestCode, resultCode, data)
        }
    }

    /**
     * 判断个人界面数据是否与已保存的数据一致
     */
    fun isPersonDataChange(): Boolean {
        // Returns true only when all four values equal the baseline, so true means unchanged. The
        // local mSfzCode shadows the field: this.mSfzCode is the baseline and mSfzCode is the form
        // value without spaces, so a baseline "1234" matches a typed "12 34".
        val mSfzCode = line_sfz_person.getValue().replace(" ", "")
        return mSfzUpUrl == upload_sfz_up_person.upLoadUrl &&
                mSfzDownUrl == upload_sfz_down_person.upLoadUrl &&
                mUserName == line_name_person.getValue() &&
                this.mSfzCode == mSfzCode
    }

    /**
     * 判断商户界面数据是否与已保存的数据一致
     */
    fun isEnterpriseChangeData(): Boolean {
        // Returns true only when all ten enterprise values equal the baseline. Only the ID number
        // has its spaces removed; the other values are compared as returned by their views.
        val mSfzCode = line_sfz_enterprise.getValue().replace(" ", "")
        return mLicenseUrl == upload_license_enterprise.upLoadUrl
                && mCompanyName == line_company_name_enterprise.getValue()
                && mLicenseCode == line_license_id_enterprise.getValue()
                && mLicensePermanent == line_license_time_enterprise.getLicenseType()
                && mStartTime == line_license_time_enterprise.getStartTime()
                && mStopTime == line_license_time_enterprise.getStopTime()
                && mSfzUpUrl == upload_sfz_up_enterprise.upLoadUrl
                && mSfzDownUrl == upload_sfz_down_enterprise.upLoadUrl
                && mUserName == line_name_enterprise.getValue()
                && this.mSfzCode == mSfzCode
    }

    /**
     * 页面保存时需要执行
     * @param isBack 为 true 且数据未更改时，直接发送完成事件
     */

    fun identitySave(isBack: Boolean) {
        // Sends a draft save depending on the step status. An early exit, or the end of the step,
        // posts StatusEvent(true, 1) instead of saving.
        try {
            // Before the view is prepared, the synthetic views may not exist, so it reports an
            // error message, posts the status event and sends nothing.
            if (!isPrepared) {
                StatisticsUtil.reportErrorMessage("初始化还未完成StepNameFragment")
                EventBus.getDefault().post(StatusEvent(true, 1))
                return
            }
            val requestData: SaveIdentifyRequest = when (stepActivity.getStepStatus()) {
                // For step status 1 or 2 nothing is saved; only the status event is posted.
                1, 2 -> {
                    EventBus.getDefault().post(StatusEvent(true, 1))
                    return
                }
                3 -> {
                    if (stepActivity.getAccountType() != 1) {
                        // For step status 3 with isBack true, unchanged data only posts the status
                        // event. With isBack false, as from saveNext, the request is always built
                        // and saved.
                        if (isEnterpriseChangeData() && isBack) {
                            EventBus.getDefault().post(StatusEvent(true, 1))
                            return
                        }
                        getEnterpriseSaveDate()
                    } else {
                        if (isPersonDataChange() && isBack) {
                            EventBus.getDefault().post(StatusEvent(true, 1))
                            return
                        }
                        getPersonSaveDate()
                    }
                }
                else -> {
                    // Any other step status always saves, choosing the request by account type,
                    // where every type other than 1 uses the enterprise form.
                    if (stepActivity.getAccountType() != 1) getEnterpriseSaveDate() else getPersonSaveDate()
                }
            }
            mViewModel.identitySave(requestData)
        } catch (e: Exception) {
            // Any exception from building or sending the request is printed and not rethrown, so
            // the caller continues as if nothing happened.
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_step_name

    /**
     * Undoes what initView and showImgDialog3 set up: the EventBus registration, a dialog still
     * showing and the live click subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (mImgDialog.isShowing) mImgDialog.dismiss()
        mDialogDisposables.clear()
    }

    /**
     * Delivered on the main thread, because changing visibility and inflating layouts needs the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAccount(event: AccountRefreshEvent) {
        when (event.accountType) {
            1 -> {
                // The synthetic reference is null when that layout was never inflated, so it is
                // hidden only when it exists and is not already gone.
                if (!(srl_step_name_enterprise == null || srl_step_name_enterprise.visibility == View.GONE)) {
                    srl_step_name_enterprise?.visibility = View.GONE
                }
            }
            2 -> {
                if (!(srl_step_name_person == null || srl_step_name_person.visibility == View.GONE)) {
                    srl_step_name_person?.visibility = View.GONE
                }
            }
            else -> {
            }
        }
        // The new type is stored on the host before initAccountType, which reads it to pick the
        // stub to inflate or the layout to show again.
        stepActivity.setAccountType(event.accountType)
        initAccountType()
    }
}

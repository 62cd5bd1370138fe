/*
 * Runs a paged list of merchants and their assistant service status, and walks the user through
 * turning that service on, including a purchase step with QR codes. Results come back as LiveData
 * on the view models; the observers registered at construction send them to the view, the adapter
 * or the next dialog. Refresh, load-more and the open/pay flows all share one request object and
 * its page number. openAssistant records the merchant and store ids, and showBuyDialog records the
 * chosen order number and QR content; the payment check and saveQrCode read these fields later.
 * initRecyclerViewAdapter must run before any list result arrives, because showDataList uses the
 * recycler view it stores.
 */
package com.meltara.quickpush.ui.businessAssistant.presenter

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.BusinessAssAdapter
import com.meltara.quickpush.base.mvp.BasePresenter
import com.meltara.quickpush.databinding.BuyAssistantBinding
import com.meltara.quickpush.databinding.BusinessAssDetailBinding
import com.meltara.quickpush.ui.businessAssistant.contact.BusinessAssistantContact
import com.meltara.quickpush.ui.businessAssistant.model.requst.AssistantListRequest
import com.meltara.quickpush.ui.businessAssistant.model.requst.OpenAssistantRequst
import com.meltara.quickpush.ui.businessAssistant.model.requst.SuccessPayQueryRequest
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.OpenAssistantResponse
import com.meltara.quickpush.ui.businessAssistant.viewmodel.BusinessAssistantViewModel
import com.meltara.quickpush.ui.main.viewmodel.BdmMerchantFragmentModel
import com.meltara.quickpush.ui.merchant.view.MerchantDetailsActivity
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.utils.CenterToast
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.ImageSaver
import com.meltara.quickpush.utils.UserTypeUtil
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.QrCodeEncoder
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import io.reactivex.rxkotlin.subscribeBy

/**
 * isShowLoading is passed on each list request, deciding whether the view model shows its loading
 * indicator. mContext must be an Activity, FragmentActivity and LifecycleOwner, because the code
 * casts it to each of these.
 */
class BusinessAssistantPresenter(mContext: Context,
                                 mView: BusinessAssistantContact.View?,
                                 refreshView: SwipeRefreshLayout,
                                 private val isShowLoading: Boolean)
    : BasePresenter<Context, BusinessAssistantContact.View>(mContext, mView, refreshView), BusinessAssistantContact.Presenter {

    /**
     * Assigned only in initRecyclerViewAdapter. If a list result is delivered before that,
     * showDataList fails on the uninitialized lateinit.
     */
    private lateinit var mRecyclerView: LuRecyclerView
    /**
     * Assigned only in showBuyDialog. The pay-success observer dismisses it, so that observer
     * depends on a purchase dialog having been shown first.
     */
    private lateinit var fragmentDialog: CommonDialogFragment
    /**
     * Set together with mStoreId by openAssistant, and sent later in the payment check request.
     */
    private var mMerchantId: Int = 0
    private var mStoreId: Int = 0
    /**
     * Order number of the amount currently selected in the purchase dialog. While it is null,
     * pressing confirm sends no payment check.
     */
    private var mMerchantOrderSn: String? = ""
    /**
     * QR content that saveQrCode renders. While it is null, saving does nothing.
     */
    private var mDownloadQRCode: String? = ""
    /**
     * Resolved on first access through vmProviders. Registering the observers in init triggers
     * that first access.
     */
    private val mMerchantViewModel: BdmMerchantFragmentModel by lazy {
        vmProviders(BdmMerchantFragmentModel::class.java)
    }

    val mViewModel: BusinessAssistantViewModel by lazy {
        vmProviders(BusinessAssistantViewModel::class.java)
    }
    /**
     * Single request reused by refresh, load-more and post-open reloads. Its page field is changed
     * in place, and showDataList reads it to decide between replacing and appending.
     */
    val mAssistantListRequest: AssistantListRequest by lazy {
        AssistantListRequest()
    }

    override fun getAssistantListRequest() = mAssistantListRequest
    private val mAdapter: BusinessAssAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BusinessAssAdapter(ArrayList<BusinessAssDetailResponse>())
    }

    /**
     * Built from mContext cast to Activity. It is used to request the storage permission before a
     * QR code is saved.
     */
    private val mRxPermissions: RxPermissions by lazy(LazyThreadSafetyMode.NONE) {
        RxPermissions(mContext as Activity)
    }

    /**
     * Observers are registered in the constructor, so they exist before any request is made and
     * follow mContext's lifecycle.
     */
    init {
        initRegisterObserver()
    }

    override fun init() {

    }

    override fun initRegisterObserver() {
        // Popup type 2 carries team members and type 1 carries status options. Both reach only a
        // BusinessView, and only when the UI can update and the value is non-null.
        mMerchantViewModel.teamMembers.observe(mContext as LifecycleOwner, Observer {
            if (canUpdateUi() && mView is BusinessAssistantContact.BusinessView && it != null) {
                (mView as BusinessAssistantContact.BusinessView).setPopupData(it, 2)
            }
        })

        mViewModel.mAssistantStatusInfo.observe(mContext as LifecycleOwner, Observer {
            if (canUpdateUi() && mView is BusinessAssistantContact.BusinessView && it != null) {
                (mView as BusinessAssistantContact.BusinessView).setPopupData(it, 1)
            }
        })

        mViewModel.mAssistantListInfo.observe(mContext as LifecycleOwner, Observer {
            // The spinner is stopped before the guard, so it also stops when the UI can't update
            // or the value is null.
            mRefreshLayout.isRefreshing = false
            if (canUpdateUi() && it != null) {
                showDataList(it)
            }
        })

        mViewModel.mOpenAssistant.observe(mContext as LifecycleOwner, Observer {
            if (canUpdateUi() && it != null) {
                // Enterprise users, or a response with openFlag set, count as opened and the list
                // reloads from page 1. Any other response shows the purchase dialog.
                if (UserTypeUtil.isEnterpriseUser() || it.openFlag) {
                    CenterToast(mContext.getString(R.string.business_ass_open_success)).show()
                    mAssistantListRequest.page = 1
                    mRefreshLayout.isRefreshing = true
                    getListData()
                } else {
                    showBuyDialog(it)
                }
            }
        })

        // Fires after a successful payment check started from the purchase dialog. It closes that
        // dialog and reloads from page 1.
        mViewModel.mSuccessPayQuery.observe(mContext as LifecycleOwner, Observer {
            if (canUpdateUi() && it != null) {
                fragmentDialog.dismiss()
                CenterToast(mContext.getString(R.string.business_ass_open_success)).show()
                mAssistantListRequest.page = 1
                mRefreshLayout.isRefreshing = true
                getListData()
            }
        })
    }

    override fun initRecyclerViewAdapter(recyclerView: LuRecyclerView) {
        mRecyclerView = recyclerView

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh resets to page 1, which makes showDataList replace the list rather than
        // append.
        mRefreshLayout.setOnRefreshListener {
            mAssistantListRequest.page = 1
            mRefreshLayout.isRefreshing = true
            getListData()
        }

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = LuRecyclerViewAdapter(mAdapter)
        // The page is incremented before fetching, so showDataList sees a page other than 1 and
        // appends the result.
        recyclerView.setOnLoadMoreListener {
            mAssistantListRequest.page++
            getListData()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                val layoutManager = view?.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    // The 1-based position goes to the view. For example, a first visible index of
                    // 0 is reported as 1.
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (mView is BusinessAssistantContact.BusinessView) {
                        (mView as BusinessAssistantContact.BusinessView).updateScrollView(firstVisiblePosition + 1)
                    }
                }
            }
        })

        mAdapter.setItemClickListener(object : ItemClickListener<BusinessAssDetailResponse> {
            override fun onItemClick(view: View?, item: BusinessAssDetailResponse, position: Int) {
                // A row tap opens merchant details, passing 1 for non-paid users and 0 otherwise.
                // The open button leads to the confirm dialog.
                if (view?.id == R.id.cl_root) {
                    MerchantDetailsActivity.startActivity(mContext, item.merchantId, 0, if (!UserTypeUtil.isPaidUser()) 1 else 0, false)
                } else if (view?.id == R.id.btn_open) {
                    showOpenDialog(item)
                }
            }
        })
    }

    /**
     * 获取列表数据
     */
    override fun getListData() {
        // Logs the full request as JSON before each list fetch.
        DebugLog.error("请求参数：" + JSON.toJSONString(mAssistantListRequest))
        mViewModel.getAssistantList(mAssistantListRequest, isShowLoading)
    }

    /**
     * 显示是否开通商家助手提示窗
     */
    override fun showOpenDialog(model: BusinessAssDetailResponse) {
        // The dialog content is bound to the row model. Its cancel button means try and sends
        // openType 1, and its confirm button means formal and sends openType 2. The dialog is
        // dismissed before the request goes out.
        val inflater = (mContext as Activity).layoutInflater
        val binding = DataBindingUtil.inflate<BusinessAssDetailBinding>(inflater,
                R.layout.dialog_open_business_assistant, null, false)
        binding.businessAssDetail = model
        binding.executePendingBindings()

        val dialog = Fragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        dialog.builder = AlertDialogBuilder.create(mContext)
                .setTitleRes(R.string.business_ass_confirm_msg)
                .setCustomView(binding.root)
                .setCancelTextRes(R.string.business_ass_open_try)
                .setConfirmTextRes(R.string.business_ass_open_formal)
                .setCanceledOnTouchOutside(true)
                .setShowCancelButton(model.isShowDialogCancelBtn())
                .setMessageGravity(Gravity.START)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(view: View?) {
                        dialog.dismiss()
                        if (view?.id == R.id.dialog_fragment_cancel) {
                            openAssistant(model, 1)
                        } else if (view?.id == R.id.dialog_fragment_confirm) {
                            openAssistant(model, 2)
                        }
                    }
                })
        // commitAllowingStateLoss lets the dialog be added without throwing after the activity
        // state is saved, but the dialog may then be lost on restore.
        val transaction = (mContext as FragmentActivity).supportFragmentManager?.beginTransaction()
        transaction?.add(dialog, "showOpenDialog")
        transaction?.commitAllowingStateLoss()
    }

    /**
     * 显示购买弹窗
     */
    override fun showBuyDialog(model: OpenAssistantResponse) {
        val inflater = (mContext as Activity).layoutInflater
        val binding = DataBindingUtil.inflate<BuyAssistantBinding>(inflater,
                R.layout.dialog_buy_business_assistant, null, false)
        binding.tvBuyBusinessAssistant.setText(model.qrCodeMsg)
        // The selection is cleared first so that values from an earlier purchase dialog are not
        // reused.
        mDownloadQRCode = null
        mMerchantOrderSn = null
        val amountList = model.amountList
        if (amountList != null) {
            // With one amount, the radio group is hidden and a selection is made only if its
            // qrCode is non-null. With two amounts, the first is preselected and both codes are
            // drawn. Any other size, including zero, returns before a dialog is shown. A null list
            // skips this block and shows the dialog with nothing selected.
            when (amountList.size) {
                1 -> {
                    binding.radioQrCode.visibility = View.GONE
                    val qrCodeUrl = amountList[0].qrCode
                    if (qrCodeUrl != null) {
                        QrCodeEncoder.builder(qrCodeUrl)
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_black))
                                .into(binding.ivBuyQrCodeOne)
                        mDownloadQRCode = qrCodeUrl
                        mMerchantOrderSn = amountList[0].merchantOrderSn
                    }
                }
                2 -> {
                    binding.radioQrCode.visibility = View.VISIBLE
                    binding.cbMoneyOne.setText(amountList[0].amount)
                    binding.cbMoneyTwo.setText(amountList[1].amount)
                    mDownloadQRCode = amountList[0].qrCode
                    mMerchantOrderSn = amountList[0].merchantOrderSn
                    val qrCodeUrl1 = amountList[0].qrCode
                    if (qrCodeUrl1 != null) {
                        QrCodeEncoder.builder(qrCodeUrl1)
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_black))
                                .into(binding.ivBuyQrCodeOne)
                    }
                    val qrCodeUrl2 = amountList[1].qrCode
                    if (qrCodeUrl2 != null) {
                        QrCodeEncoder.builder(qrCodeUrl2)
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_black))
                                .into(binding.ivBuyQrCodeTwo)
                    }
                }
                else -> return
            }

            // Each amount toggles which code image is visible and moves the selection to its
            // entry. The second listener is set only when a second amount exists to be tapped.
            binding.cbMoneyOne.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    binding.ivBuyQrCodeOne.setVisibility(View.VISIBLE)
                    binding.ivBuyQrCodeTwo.setVisibility(View.INVISIBLE)
                    mDownloadQRCode = amountList[0].qrCode
                    mMerchantOrderSn = amountList[0].merchantOrderSn
                }
            })

            binding.cbMoneyTwo.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    binding.ivBuyQrCodeOne.setVisibility(View.INVISIBLE)
                    binding.ivBuyQrCodeTwo.setVisibility(View.VISIBLE)
                    mDownloadQRCode = amountList[1].qrCode
                    mMerchantOrderSn = amountList[1].merchantOrderSn
                }
            })

        }
        binding.downloadQrLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                saveQrCode()
            }
        })
        binding.executePendingBindings()

        // Each click on the download area goes through ensureEach, which requests the storage
        // permission for that click. Saving happens only when the permission is granted, and both
        // denial branches show the same toast.
        val clicks = RxView.clicks(binding.downloadQrLayout).compose(mRxPermissions.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        clicks.subscribeBy(onNext = {
            if (it.granted) {
                saveQrCode()
            } else if (it.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.please_get_write_permission))
            } else {
                ToastUtils.showToast(mContext, mContext.getString(R.string.please_get_write_permission))
            }
        })

        // Kept in a field so the pay-success observer can close it. Confirm does not dismiss the
        // dialog: it sends a payment check built from the ids of the last openAssistant call and
        // the selected order number, and the dialog stays open until that check succeeds.
        fragmentDialog = Fragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        fragmentDialog.builder = AlertDialogBuilder.create(mContext)
                .setTitle("购买")
                .setCustomView(binding.root)
                .setConfirmTextRes(R.string.pay_confirm)
                .setCanceledOnTouchOutside(true)
                .setShowCancelButton(false)
                .setMessageGravity(Gravity.CENTER)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(view: View?) {
                        if (view?.id == R.id.dialog_fragment_confirm) {
                            mMerchantOrderSn?.let {
                                mViewModel.successPayQuery(SuccessPayQueryRequest(mMerchantId, mStoreId, it))
                            }
                        }
                    }
                })
        val transaction = (mContext as FragmentActivity).supportFragmentManager?.beginTransaction()
        transaction?.add(fragmentDialog, "showOpenDialog")
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Inflates an offscreen layout, renders the selected QR code into it, captures the view as a
     * bitmap and saves it under a fixed file name, then reports success or failure in a toast.
     */
    private fun saveQrCode(){
        val inflater = (mContext as Activity).layoutInflater
        val view = inflater.inflate(R.layout.layout_qr_save, null)
        var quCodeType: TextView = view.findViewById(R.id.qr_code_type)
        var quCodeName: TextView = view.findViewById(R.id.qr_code_name)
        var iv_save_qr_code: ImageView = view.findViewById(R.id.iv_save_qr_code)
        //获取控件的大小（wrap_content）
        view.measure(0, 0)
        quCodeType.setText("保存的二维码")
        quCodeName.setVisibility(View.INVISIBLE)
        mDownloadQRCode?.let {
            QrCodeEncoder.builder(it)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_black))
                    .into(iv_save_qr_code)
            val saveBitmap = ImageSaver.captureView(view, mContext);
            if (ImageSaver.saveBitmap(saveBitmap, "fshowsPayCode.png", mContext) == true) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.img_save_success))
            } else {
                ToastUtils.showToast(mContext, mContext.getString(R.string.img_save_failure))
            }
        }
    }

    /**
     * 获取数据权限中的人员列表
     */
    override fun requestPersonList() {
        // Team members are requested only for users who can manage stores. Otherwise popup type 2
        // is never filled.
        if (UserTypeUtil.canManageStores()) {
            mMerchantViewModel.requestTeamMembers()
        }
    }

    /**
     * 获取筛选的开通状态列表
     */
    override fun requestStatusList() {
        mViewModel.getAssistantStatus()
    }

    /**
     * 开启商家助手服务
     */
    override fun openAssistant(model: BusinessAssDetailResponse, openType: Int) {
        // Non-paid users send the row's storeId and paid users send 0. For example, a paid user
        // opening a row with storeId 7 sends 0, while mStoreId still keeps 7 for the later payment
        // check.
        val storeId = if (!UserTypeUtil.isPaidUser()) model.storeId else 0
        mMerchantId = model.merchantId
        mStoreId = model.storeId
        val request = OpenAssistantRequst(model.merchantId, storeId, openType)
        mViewModel.openAsistant(request)
    }

    /**
     * 展示data
     */
    override fun showDataList(model: BusinessAssResponse) {

        // Page 1 replaces the adapter contents and any later page appends.
        if (mAssistantListRequest.page == 1) {
            mAdapter.setNewData(model.list)
        } else {
            mAdapter.addData(model.list)
        }

        // Loading more stops when a page is empty or short. For example, with pageSize 20, a page
        // of 12 items sets noMore.
        mRecyclerView.setNoMore(model.list.isEmpty() || model.list.size < mAssistantListRequest.pageSize)
        // The empty layout appears only when the first page is empty. An empty later page leaves
        // the rows already loaded in place.
        mView.showEmptyLayout(if (model.list.isEmpty() && mAssistantListRequest.page == 1) true else false)
    }

}

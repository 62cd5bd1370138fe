/*
 * Shows a paged list of sold hardware and runs two item flows: change and unbind. Paging state is
 * held in mPage. Pull-to-refresh resets it to 1, and load-more increments it before asking the
 * view model for that page. Changing a device follows this path: camera permission, then the scan
 * screen (request 25), then a confirm dialog, then changeHardware, and then, if needed, the QR
 * code screen (request 32). Unbinding follows this path: fetch the merchant mobile, then the
 * SMS-code dialog, then unBindHardware. The item fields and scan results are kept in fields
 * between these asynchronous steps.
 */
package com.meltara.quickpush.ui.hardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SaleHardwareAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivitySaleHardwareBinding
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.viewmodel.SaleHardwareActivityModel
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.CameraPermission
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.widge.dialog.ChangeHardwareDialog
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_sale_hardware.*
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode.NONE

/**
 * @desc 售卖硬件列表
 */
class SaleHardwareActivity : BaseActivity<ActivitySaleHardwareBinding>(), ItemClickListener<HardwareBean> {

    private lateinit var mLuRecyclerViewAdapter: LuRecyclerViewAdapter
    /**
     * Null until a change button is clicked; it is then copied from the item and passed to the QR
     * code screen as a Serializable extra.
     */
    private var mStoreId: Int? = null
    /**
     * The first page is 1; every full reload resets it to 1 before fetching.
     */
    private var mPage = 1
    private val mPageSize = 10
    private var mHardwareName: String = ""
    /**
     * Holds the clicked item's systemSn and becomes the first argument of ChangeHardwareRequest.
     */
    private var mSnCode: String = ""
    /**
     * Holds the scanner's "codedContent" result and becomes the second argument of
     * ChangeHardwareRequest.
     */
    private var mOldHardwareCode: String = ""
    /**
     * NONE skips lazy synchronization; each lazy field here is only read from activity callbacks.
     */
    private val mViewModel: SaleHardwareActivityModel by lazy(NONE) {
        ViewModelProviders.of(this).get(SaleHardwareActivityModel::class.java)
    }
    private val mAdapter: SaleHardwareAdapter by lazy(NONE) {
        SaleHardwareAdapter(ArrayList(), this)
    }
    private val mDialog: ChangeHardwareDialog by lazy(NONE) {
        ChangeHardwareDialog(this)
    }
    private val mUnbindDialog: HardwareUnbindingDialog by lazy(NONE) {
        HardwareUnbindingDialog(this)
    }
    private val mRxPermission: RxPermissions by lazy(NONE) {
        RxPermissions(this)
    }
    private val mCameraPermission: CameraPermission by lazy {
        CameraPermission()
    }

    override fun getLayoutId() = R.layout.activity_sale_hardware

    override fun initView() {
        setToolbarTitle(R.string.sale_hardware_title)

        initBaseView(mViewModel, srl_sale_hardware_refresh)

        // throttleFirst lets only the first tap in any one-second window open the search screen.
        val disposable = RxView.clicks(findViewById<ImageView>(R.id.iv_toolbar_search))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                intentToSearchStoreView()
            }
        addDispose(disposable)

        // Replaces the whole adapter list with each posted value. refreshComplete runs even for a
        // null value, so the loading state ends either way.
        mViewModel.hardwareList.observe(this, Observer { t ->
            t?.let {
                mAdapter.setNewData(it)
            }
            rv_sale_hardware.refreshComplete(mPageSize)
        })

        // An empty qrCodeContent means the change is complete, so the list is reloaded from page
        // 1. Otherwise the QR code step opens under request code 32, and its outcome is handled in
        // onActivityResult.
        mViewModel.mChangeHardwareBean.observe(this, Observer { t ->
            t?.let {
                if (TextUtils.isEmpty(it.qrCodeContent)) {
                    showToast(this, getString(R.string.hardware_change_success))
                    mPage = 1
                    loadData()
                } else {
                    val intent = Intent(this@SaleHardwareActivity, QRCodeActivity::class.java)
                    intent.putExtra("storeId", mStoreId as Serializable?)
                    intent.putExtra("qrCodeContent", it.qrCodeContent)
                    intent.putExtra("systemSn", mOldHardwareCode)
                    startActivityForResult(intent, 32)
                }
            }
        })

        // 解绑弹框
        mViewModel.mMerchantMobileBean.observe(this, Observer { t ->
            t?.let {
                // The mobile is validated there; the dialog only opens for a non-empty,
                // well-formed number.
                showHardwareUnbindDialog(it.mobile)
            }
        })
        // 发送短信
        mViewModel.mGetSmsCodeSuccess.observe(this, Observer { t ->
            t?.let {
                // Fires after unBindHardwareSmsCode succeeds and starts the dialog's SMS
                // countdown.
                mUnbindDialog.setSmsCodeDownStar()
            }
        })
        // 解绑成功
        mViewModel.mUnbindHardwareSuccess.observe(this, Observer { t ->
            t?.let {
                mUnbindDialog.dismiss()
                showToast(this, getString(R.string.unbind_tips_success))
                mPage = 1
                loadData()
            }
        })
        // 解绑失败
        mViewModel.mUnbindHardwareFail.observe(this, Observer { t ->
            t?.let {
                mUnbindDialog.setErrorTip(true)
            }
        })
        // 没有更多数据了
        mViewModel.isNoMoreData.observe(this, Observer { t ->
            t?.let {
                if (it) {
                    rv_sale_hardware.setNoMore(true)
                } else {
                    rv_sale_hardware.setNoMore(false)
                }
            }
        })

        // 下拉刷新
        srl_sale_hardware_refresh.setColorSchemeResources(R.color.colorPrimary)
        // Clears the no-more footer as well as the page, so load-more works again after a refresh.
        srl_sale_hardware_refresh.setOnRefreshListener {
            mPage = 1
            rv_sale_hardware.setNoMore(false)
            getSaleHardware(true)
        }
        // 上拉加载
        rv_sale_hardware.setLayoutManager(LinearLayoutManager(this))
        mLuRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_sale_hardware.setAdapter(mLuRecyclerViewAdapter)
        rv_sale_hardware.setHasFixedSize(true)
        // For example, after two load-more events the next request asks for page 3. Passing false
        // tells the view model this is not a refresh.
        rv_sale_hardware.setOnLoadMoreListener {
            mPage += 1
            getSaleHardware(false)
        }
        mAdapter.setItemClickListener(this)
    }

    /**
     * The result comes back under request code 55, and the list reloads only if "result_handle" is
     * true.
     */
    private fun intentToSearchStoreView() {
        val intent = Intent(this, SearchStoreActivity::class.java)
        intent.putExtra("hardware_state", 2)
        startActivityForResult(intent, 55)
    }

    override fun loadData() {
        getSaleHardware(true)
    }

    /**
     * Every request uses the fixed page size of 10 and an empty third argument.
     */
    private fun getSaleHardware(isRefresh: Boolean) {
        mViewModel.getSaleHardware(mPage, isRefresh, "", mPageSize)
    }

    /**
     * Only a granted permission (true) opens the scanner. Its result returns under request code
     * 25.
     */
    override fun initRegisterObserver() {
        mCameraPermission.hasPermission.observe(this, Observer { t ->
            t?.let {
                if (it) {
                    val intent = Intent(this, NewScanActivity::class.java)
                    intent.putExtra("come_from", 1)
                    intent.putExtra("comeType", 1)
                    startActivityForResult(intent, 25)
                }
            }
        })
    }

    /**
     * For a change, the item's name, SN and store are saved so they are still available when the
     * scan result arrives. For an unbind, the view model fetches the merchant mobile, which comes
     * back through mMerchantMobileBean.
     */
    override fun onItemClick(v: View?, item: HardwareBean, position: Int) {
        when (v?.id) {
            R.id.btn_sale_hardware_change -> {
                mCameraPermission.getCameraPermission(mRxPermission)
                mHardwareName = item.equipmentName
                mSnCode = item.systemSn
                mStoreId = item.storeId
            }
            R.id.btn_sale_hardware_unbinding -> {      // 解绑
                mViewModel.getMobileNum(item.storeId, item.systemSn)
            }
        }
    }

    /**
     * The single lazy dialog instance is reused across calls: each call sets the phone number and
     * a new listener, then clearInit runs before show.
     */
    private fun showHardwareUnbindDialog(mobile: String?) {
        if (mobile.isNullOrEmpty()) {
            showToast(this, getString(R.string.hardware_merchant_mobile_empty))
            return
        }
        if (!RegexUtils.checkPhoneNumber(mobile)) {
            showToast(this, getString(R.string.hardware_merchant_mobile_error))
            return
        }
        mUnbindDialog.setPhoneNum(mobile).setOnClickListener(object : HardwareUnbindingDialog.OnConfirmListener {
            override fun onClickUnbinding(view: View) {
                // The unbind request is sent only when the dialog's own SMS-code check passes; a
                // failure from the server sets the dialog's error tip through mUnbindHardwareFail.
                if (mUnbindDialog.checkSmsCode()) {
                    mViewModel.unBindHardware(mUnbindDialog.getSmsCodeInput())
                }
            }

            override fun onClickCancel(view: View) {
                mUnbindDialog.dismiss()
            }

            override fun onClickGetSms(view: View) {
                mViewModel.unBindHardwareSmsCode(mobile)
            }
        }).clearInit().show()
    }

    /**
     * resultCode is never read, and a null data Intent is ignored in every branch; only the
     * returned extras decide what happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            25 -> {
                data?.let {
                    // The scanned name overwrites the name saved from the clicked item, so the
                    // dialog shows the scanner's value.
                    mOldHardwareCode = it.getStringExtra("codedContent")
                    mHardwareName = it.getStringExtra("hardwareName")
                    showChangeHardwareDialog(mHardwareName, mOldHardwareCode)
                }
            }
            32 -> {
                data?.let {
                    if (it.getBooleanExtra("codeBindSuccess", false)) {
                        showToast(this, getString(R.string.hardware_change_success))
                        mPage = 1
                        loadData()
                    }
                }
            }
            55 -> {
                data?.let {
                    if (it.getBooleanExtra("result_handle", false)) {
                        mPage = 1
                        loadData()
                    }
                }
            }
        }
    }

    /**
     * The dialog shows the scanned name and code. Confirm closes it straight away, and the outcome
     * of the change request arrives later through the mChangeHardwareBean observer.
     */
    private fun showChangeHardwareDialog(hardwareName: String, sn: String) {
        mDialog.setHardwareName(hardwareName).setSnCode(sn)
            .setListener(object : ChangeHardwareDialog.ChangeHardwareDialogListener {
                override fun onClickConfirm(view: View) {
                    mViewModel.changeHardware(ChangeHardwareRequest(mSnCode, mOldHardwareCode))
                    mDialog.dismiss()
                }

                override fun onClickCancel(view: View) {
                    mDialog.dismiss()
                }

            }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, once the activity no longer needs the permission helper.
        mCameraPermission.onCleared()
    }

}

/*
 * Searches the caller's hardware of type mType by keyword, in pages of mPageSize. A search runs
 * from the toolbar's right action or from the keyboard's search action. Pull-to-refresh and
 * load-more reuse the keyword of the last search. Unbinding starts with the row's unbind button
 * asking the view model for the merchant's mobile, and the answer opens the shared unbind dialog.
 * The view model's SMS, success and failure values then drive that dialog. Replacing a device
 * follows the same scan, change and optional QR path as the lease list. Both a finished unbind and
 * a finished change set result_handle for the caller and rerun the search.
 */
package com.meltara.quickpush.ui.hardware.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SaleHardwareAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.RecyclerRefreshBinding4
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.viewmodel.SearchStoreActivityModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.utils.CameraPermission
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_search_store.*
import java.io.Serializable

/**
 * 搜索硬件: the caller's hardware of the type in hardware_state whose serial number or store matches
 * the keyword, paged; a found device may be replaced or unbound as on the sold list.
 */
class SearchStoreActivity : BaseActivity<RecyclerRefreshBinding4>(), ItemClickListener<HardwareBean> {

    private val mViewModel: SearchStoreActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(SearchStoreActivityModel::class.java)
    }
    private val mAdapter: SaleHardwareAdapter by lazy(LazyThreadSafetyMode.NONE) { SaleHardwareAdapter(ArrayList(), this) }
    /**
     * Defaults to 2 when the caller passes no hardware_state. The value is sent unchanged with
     * every list request.
     */
    private val mType by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("hardware_state", 2) }
    private var mPage = 1
    private val mPageSize = 10
    /**
     * Holds the keyword of the last search, not the live field text. Editing the field without
     * searching leaves refresh and load-more unchanged.
     */
    private var mKeyword = ""
    /**
     * One dialog serves every unbind on this screen. showHardwareUnbindDialog calls clearInit on
     * it before each show.
     */
    private val mUnbindDialog: HardwareUnbindingDialog by lazy(LazyThreadSafetyMode.NONE) { HardwareUnbindingDialog(this) }
    private val mCameraPermission by lazy(LazyThreadSafetyMode.NONE) { CameraPermission() }
    /** The found device being replaced, and the code scanned for it. */
    private var mChangeItem: HardwareBean? = null
    private var mScannedSn = ""

    override fun getLayoutId() = R.layout.activity_search_store

    override fun initView() {
        setToolbarTitle(R.string.search_hardware_title)
        setToolbarRight(R.string.search)
        setToolbarRightOnClick(View.OnClickListener { search() })
        initBaseView(mViewModel, mBinding.refreshLayout)
        // Returns true only for the search action, which consumes it. Other editor actions fall
        // through to their default handling.
        et_search_store_keyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mViewModel.hardwareList.observe(this, Observer {
            it?.let { list -> mAdapter.setNewData(list) }
            mBinding.recyclerView.refreshComplete(mPageSize)
        })
        mViewModel.isNoMoreData.observe(this, Observer {
            it?.let { noMore -> mBinding.recyclerView.setNoMore(noMore) }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mBinding.recyclerView.setNoMore(false)
            mViewModel.getHardwareList(mPage, mKeyword, mType, mPageSize, true)
        }
        mViewModel.mMerchantMobileBean.observe(this, Observer { t ->
            t?.let { showHardwareUnbindDialog(this, mUnbindDialog, it.mobile, mViewModel) }
        })
        // Fires after the view model reports that the SMS code was sent. It calls
        // setSmsCodeDownStar on the open dialog.
        mViewModel.mGetSmsCodeSuccess.observe(this, Observer { t -> t?.let { mUnbindDialog.setSmsCodeDownStar() } })
        mViewModel.mUnbindHardwareSuccess.observe(this, Observer { t ->
            t?.let {
                mUnbindDialog.dismiss()
                toast(getString(R.string.unbind_tips_success))
                // the sold list reloads when this screen closes
                setResult(Activity.RESULT_OK, Intent().putExtra("result_handle", true))
                // search() rereads the text field, so the rerun uses whatever keyword is in the
                // field now.
                search()
            }
        })
        mCameraPermission.hasPermission.observe(this, Observer {
            if (it == true) startActivityForResult(Intent(this, NewScanActivity::class.java)
                    .putExtra("come_from", 1).putExtra("comeType", 1), 25)
        })
        mViewModel.mChangeHardwareBean.observe(this, Observer { t ->
            t ?: return@Observer
            if (TextUtils.isEmpty(t.qrCodeContent)) changed()
            else startActivityForResult(Intent(this, QRCodeActivity::class.java)
                    .putExtra("storeId", mChangeItem?.storeId as Serializable?)
                    .putExtra("qrCodeContent", t.qrCodeContent).putExtra("systemSn", mScannedSn), 32)
        })
        // On failure the dialog stays open and only its error tip is turned on.
        mViewModel.mUnbindHardwareFail.observe(this, Observer { t -> t?.let { mUnbindDialog.setErrorTip(true) } })
        mAdapter.setItemClickListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = LuRecyclerViewAdapter(mAdapter)
        // Load-more passes false where a search or refresh passes true, and keeps mKeyword.
        mBinding.recyclerView.setOnLoadMoreListener {
            mPage++
            mViewModel.getHardwareList(mPage, mKeyword, mType, mPageSize, false)
        }
    }

    private fun search() {
        // The field text is trimmed. An empty keyword still sends a request.
        mKeyword = et_search_store_keyword.text.toString().trim()
        mPage = 1
        mBinding.recyclerView.setNoMore(false)
        // Clearing the no-more flag before the first page lets load-more work for the new results.
        mViewModel.getHardwareList(mPage, mKeyword, mType, mPageSize, true)
    }

    override fun onItemClick(v: View?, item: HardwareBean, position: Int) {
        // Unbinding first looks up the merchant's mobile by the row's storeId and systemSn. The
        // dialog opens only when that answer arrives.
        if (v?.id == R.id.btn_sale_hardware_unbinding) {
            mViewModel.getMobileNum(item.storeId, item.systemSn)
        } else if (v?.id == R.id.btn_sale_hardware_change) {
            // Kept for the scan result that comes back later in onActivityResult.
            mChangeItem = item
            mCameraPermission.getCameraPermission(RxPermissions(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only data is checked here, not resultCode. The flow matches the lease list:
        // mChangeItem!! relies on the row stored in onItemClick.
        if (requestCode == 25 && data != null) {
            showChangeHardwareDialog(this, data) {
                mScannedSn = it
                mViewModel.changeHardware(ChangeHardwareRequest(mChangeItem!!.systemSn, it))
            }
        } else if (requestCode == 32 && data?.getBooleanExtra("codeBindSuccess", false) == true) {
            changed()
        }
    }

    /** As after an unbind: the sold list reloads when this screen closes, and the search runs again. */
    private fun changed() {
        toast(getString(R.string.hardware_change_success))
        // Calling setResult again only repeats the same result. The caller sees result_handle once
        // this screen finishes.
        setResult(Activity.RESULT_OK, Intent().putExtra("result_handle", true))
        search()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the CameraPermission created lazily for the change button.
        mCameraPermission.onCleared()
    }

    /**
     * Nothing is listed until a keyword is searched.
     */
    override fun loadData() {}
}

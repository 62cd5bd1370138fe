/*
 * Lists leased hardware in pages of mPageSize. Pull-to-refresh restarts at page 1 and load-more
 * asks for the next page. Replacing a device runs in a fixed order. The row's change button stores
 * the row in mChangeItem and asks for camera permission. A grant starts the scanner, and its
 * result opens the change dialog. Confirming records mScannedSn and sends a ChangeHardwareRequest.
 * The answer then either ends the change at once or opens QRCodeActivity, whose success result
 * ends it the same way. mChangeItem and mScannedSn carry the state across these separate
 * callbacks.
 */
package com.meltara.quickpush.ui.hardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.LeaseHardwareAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityLeaseHardwareBinding
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.viewmodel.LeaseHardwareActivityModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.CameraPermission
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable

/**
 * 租赁硬件列表, paged; a device may be replaced as on the sold list (scanning the new one, request
 * code 25, then the QR step 32 when the server asks for it).
 */
class LeaseHardwareActivity : BaseActivity<ActivityLeaseHardwareBinding>(), ItemClickListener<HardwareBean> {

    private val mViewModel: LeaseHardwareActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(LeaseHardwareActivityModel::class.java)
    }
    /**
     * Starts empty and is filled only through setNewData. The recycler view shows it through the
     * LuRecyclerViewAdapter wrapper set in initView.
     */
    private val mAdapter: LeaseHardwareAdapter by lazy(LazyThreadSafetyMode.NONE) { LeaseHardwareAdapter(ArrayList()) }
    /**
     * The last page requested. It goes back to 1 on refresh and after a finished change.
     */
    private var mPage = 1
    private val mPageSize = 10
    private val mCameraPermission by lazy(LazyThreadSafetyMode.NONE) { CameraPermission() }
    /** The leased device being replaced, and the code scanned for it. */
    private var mChangeItem: HardwareBean? = null
    private var mScannedSn = ""

    override fun getLayoutId() = R.layout.activity_lease_hardware

    override fun initView() {
        setToolbarTitle(R.string.lease_hardware_title)
        initBaseView(mViewModel, mBinding.refreshLayout)
        mViewModel.hardwareList.observe(this, Observer {
            // A null list keeps the old rows. refreshComplete still runs, so the refresh and
            // load-more indicators stop either way.
            it?.let { list -> mAdapter.setNewData(list) }
            mBinding.recyclerView.refreshComplete(mPageSize)
        })
        mViewModel.isNoMoreData.observe(this, Observer {
            it?.let { noMore -> mBinding.recyclerView.setNoMore(noMore) }
        })
        mCameraPermission.hasPermission.observe(this, Observer {
            // Only an explicit true starts the scanner; false or null does nothing.
            if (it == true) startActivityForResult(Intent(this, NewScanActivity::class.java)
                    .putExtra("come_from", 1).putExtra("comeType", 1), 25)
        })
        mViewModel.mChangeHardwareBean.observe(this, Observer { t ->
            t ?: return@Observer
            // TextUtils.isEmpty treats null as empty, so a missing QR content also finishes the
            // change without the QR step. storeId is passed as Serializable so that QRCodeActivity
            // can read it back with getSerializableExtra. It is null when no row was stored.
            if (TextUtils.isEmpty(t.qrCodeContent)) changed()
            else startActivityForResult(Intent(this, QRCodeActivity::class.java)
                    .putExtra("storeId", mChangeItem?.storeId as Serializable?)
                    .putExtra("qrCodeContent", t.qrCodeContent).putExtra("systemSn", mScannedSn), 32)
        })
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting the page and the no-more flag before refetching lets load-more work again
            // after a list that had reached its end.
            mPage = 1
            mBinding.recyclerView.setNoMore(false)
            mViewModel.getLeaseHardware(mPage, true, "", mPageSize)
        }
        mAdapter.setItemClickListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = LuRecyclerViewAdapter(mAdapter)
        mBinding.recyclerView.setOnLoadMoreListener {
            // The page is incremented before the request, so mPage always names the page last
            // asked for.
            mPage++
            mViewModel.getLeaseHardware(mPage, false, "", mPageSize)
        }
    }

    override fun loadData() {
        mViewModel.getLeaseHardware(mPage, true, "", mPageSize)
    }

    override fun onItemClick(v: View?, item: HardwareBean, position: Int) {
        // Only the row's change button reacts. The row is kept for the scan result that arrives
        // later in onActivityResult.
        if (v?.id == R.id.btn_lease_hardware_change) {
            mChangeItem = item
            mCameraPermission.getCameraPermission(RxPermissions(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only data is checked here, not resultCode. A scan that returns no intent does nothing.
        if (requestCode == 25 && data != null) {
            showChangeHardwareDialog(this, data) {
                mScannedSn = it
                // mChangeItem!! relies on onItemClick having stored the row before the scanner was
                // started. The request pairs the old device's systemSn with the newly scanned
                // code.
                mViewModel.changeHardware(ChangeHardwareRequest(mChangeItem!!.systemSn, it))
            }
        } else if (requestCode == 32 && data?.getBooleanExtra("codeBindSuccess", false) == true) {
            changed()
        }
    }

    /** Reloads from the first page, where the new device now stands. */
    private fun changed() {
        showToast(this, getString(R.string.hardware_change_success))
        mPage = 1
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraPermission.onCleared()
    }
}

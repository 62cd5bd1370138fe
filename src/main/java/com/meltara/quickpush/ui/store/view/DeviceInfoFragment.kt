/*
 * Lists a store's devices and runs three per-row actions, each ending in a full reload of the
 * list. changeSn, scannedSn and iotSystemSn carry device codes across activity round trips, so
 * each must be set before its activity starts. The replace flow runs in this order: camera
 * permission, scanner result, confirmation dialog, then changeHardware. The Alipay sync may call
 * bindIot twice, the second time with the chosen shop. Results from three request codes meet in
 * onActivityResult.
 */
package com.meltara.quickpush.ui.store.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.DeviceInfoAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentDeviceInfoBinding
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.view.QRCodeActivity
import com.meltara.quickpush.ui.hardware.view.showChangeHardwareDialog
import com.meltara.quickpush.ui.hardware.viewmodel.HardwareViewModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.store.model.bean.DeviceInfoListBean
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreBean
import com.meltara.quickpush.ui.store.viewmodel.TerminalInfoViewModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.CameraPermission
import com.meltara.quickpush.widge.dialog.SureFalseDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable

/**
 * 设备信息: the devices bound to a store (the device tab of level-1 users), pull to refresh; a device
 * may be replaced by scanning the new one (request code 25, then the QR step 32 when the server
 * asks for it), unbound (after a confirmation) or synced to Alipay, choosing an Alipay shop when
 * the server asks for one (request code 70).
 */
open class DeviceInfoFragment : BaseFragment<FragmentDeviceInfoBinding>(), ItemClickListener<DeviceInfoListBean.X> {

    companion object {
        /**
         * Arguments go in a Bundle so they survive the fragment being recreated; storeId and
         * isHtml read them back lazily.
         */
        fun newInstance(storeId: Int, isHtml: Boolean): DeviceInfoFragment {
            val fragment = DeviceInfoFragment()
            val bundle = Bundle()
            bundle.putInt("storeId", storeId)
            bundle.putBoolean("isHtml", isHtml)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** True: the list loads when the tab is first shown; false: as soon as the view exists. */
    @set:JvmName("setIsLazyLoad")
    var isLazyLoad = true
        set(value) {
            field = value
            // Kotlin would name an isLazyLoad setter setLazyLoad on the JVM, the same name as the
            // inherited method called here, which is why the JvmName above is needed.
            setLazyLoad(value)
        }

    /**
     * getInt gives 0 both when there are no arguments and when the key is missing, so a missing
     * store id is passed to refreshDevices as 0.
     */
    private val storeId by lazy { arguments?.getInt("storeId") ?: 0 }
    private val isHtml by lazy { arguments?.getBoolean("isHtml") ?: false }

    private val viewModel: TerminalInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(TerminalInfoViewModel::class.java)
    }

    /**
     * The adapter starts empty and is filled only through devicesLiveData.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { DeviceInfoAdapter(mutableListOf(), mContext, isHtml) }

    /** The device whose Alipay sync waits for a shop to be chosen. */
    private var iotSystemSn: String? = null

    private val hardwareViewModel: HardwareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HardwareViewModel::class.java)
    }
    private val cameraPermission by lazy(LazyThreadSafetyMode.NONE) { CameraPermission() }

    /** The device being replaced, kept while the scanner runs, and the code scanned for it. */
    private var changeSn = ""
    /**
     * Set when the dialog confirms the scanned code; it is what QRCodeActivity receives as
     * systemSn.
     */
    private var scannedSn = ""

    override fun getLayoutId(): Int = R.layout.fragment_device_info

    override fun initView() {
        // Applies an isLazyLoad value that was set before the view existed.
        setLazyLoad(isLazyLoad)
        initBaseView(viewModel, mBinding.refreshLayout)
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // A pull runs the same full reload that follows every successful action.
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
        adapter.setItemBtnClickListener(this)
        viewModel.devicesLiveData().observe(this, Observer {
            // A null list shows as empty: the adapter gets an empty list and the empty layout is
            // shown.
            adapter.setNewData(it ?: listOf())
            showEmptyLayout(it.isNullOrEmpty())
        })
        viewModel.unbindSuccessLiveData().observe(this, Observer {
            ToastUtils.show(this, getString(R.string.unbind_tips_success))
            loadData(true)
        })
        viewModel.iotBindLiveData().observe(this, Observer {
            // A null reply is skipped.
            it ?: return@Observer
            if (it.syncStatus) {
                ToastUtils.show(this, getString(R.string.binding_success))
                loadData(true)
            } else if (it.needQueryShop == 1) {
                startActivityForResult(Intent(mContext, IotBindChooseStoreListActivity::class.java)
                        .putExtra("systemSn", iotSystemSn), 70)
            } else {
                // Any other reply shows the server's errorMsg as it is.
                ToastUtils.show(this, it.errorMsg)
            }
        })
        // The hardware model gets the base handling too, with no refresh layout.
        initBaseView(hardwareViewModel, null)
        cameraPermission.hasPermission.observe(this, Observer {
            // Only a granted permission opens the scanner; a denial does nothing here, and
            // changeSn stays set for the next try.
            if (it == true) {
                startActivityForResult(Intent(mContext, NewScanActivity::class.java)
                        .putExtra("come_from", 1).putExtra("comeType", 1), 25)
            }
        })
        hardwareViewModel.mChangeHardwareBean.observe(this, Observer {
            it ?: return@Observer
            // An empty qrCodeContent means the change is complete; otherwise the new device still
            // has to be bound through its QR code, for which QRCodeActivity gets storeId, that
            // content and the scanned code.
            if (TextUtils.isEmpty(it.qrCodeContent)) {
                ToastUtils.show(this, getString(R.string.hardware_change_success))
                loadData(true)
            } else {
                startActivityForResult(Intent(mContext, QRCodeActivity::class.java)
                        .putExtra("storeId", storeId as Serializable)
                        .putExtra("qrCodeContent", it.qrCodeContent)
                        .putExtra("systemSn", scannedSn), 32)
            }
        })
    }

    override fun lazyLoad() {
        // Loads at most once: not before the view is prepared, not while hidden, and never after
        // the first load. hasLoadOnce is set before loading, so a second visibility change cannot
        // start another request.
        if (!isPrepared || !visible || hasLoadOnce) {
            return
        }
        hasLoadOnce = true
        loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is not used: every call fetches the whole list for storeId.
        viewModel.refreshDevices(storeId)
    }

    override fun onItemClick(view: View?, item: DeviceInfoListBean.X, position: Int) {
        when (view?.id) {
            R.id.btn_device_change -> {
                // The old code has to outlive the scanner round trip, so it is stored before the
                // permission request.
                changeSn = item.systemSn
                // RxPermissions needs an Activity, so the host context is cast to one; the answer
                // comes back on hasPermission.
                cameraPermission.getCameraPermission(RxPermissions(mContext as Activity))
            }
            R.id.btn_device_unbind -> SureFalseDialog(mContext).run {
                findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_terminal_info_unbind_content)
                findViewById<TextView>(R.id.tv_sure).text = getString(R.string.dialog_btn_unbind)
                findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.dialog_cancel)
                findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                    // The dialog closes before the unbind request; the list reloads on
                    // unbindSuccessLiveData.
                    dismiss()
                    viewModel.unbind(storeId, item.systemSn)
                }
                findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
                show()
            }
            R.id.btn_alipay_bind -> {
                // Stored in case the reply asks for a shop and the chooser result (70) has to
                // repeat the call.
                iotSystemSn = item.systemSn
                viewModel.bindIot(item.systemSn, storeId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any scan result with data goes to the confirmation dialog; its callback gets the scanned
        // code, which replaces changeSn.
        if (requestCode == 25 && data != null) {
            showChangeHardwareDialog(mContext, data) {
                scannedSn = it
                hardwareViewModel.changeHardware(ChangeHardwareRequest(changeSn, it))
            }
        } else if (requestCode == 32 && data?.getBooleanExtra("codeBindSuccess", false) == true) {
            ToastUtils.show(this, getString(R.string.hardware_change_success))
            loadData(true)
        }
        // This is a separate if, not an else-if. Only RESULT_OK carrying a shop repeats bindIot,
        // this time with the shop's smid, pid and shopId.
        if (requestCode == 70 && resultCode == Activity.RESULT_OK && data != null) {
            val shop = data.getSerializableExtra("iotBindChooseStore") as IotBindChooseStoreBean? ?: return
            viewModel.bindIot(iotSystemSn, storeId, shop.smid, shop.pid, shop.shopId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the permission helper at the end of the lifecycle its hasPermission observer was
        // tied to.
        cameraPermission.onCleared()
    }
}

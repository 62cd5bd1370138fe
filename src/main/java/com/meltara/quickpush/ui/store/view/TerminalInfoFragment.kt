/*
 * Shows a store's bound terminals in a refreshable list and handles the actions on them: adding
 * hardware by camera scan or a configure-QR screen, unbinding, switching the escaping-order
 * setting, picking a cashier, and the IoT bind call behind btn_bind_alipay. Each user action calls
 * TerminalInfoViewModel, and the result comes back through a LiveData observer set up in initView
 * that shows a toast, patches adapter rows or reloads the list. Flows that pass through another
 * screen use startActivityForResult with request codes 1, 54 and 70. Fields such as mSystemSn,
 * mAlterSystemSn and the cashier id and name carry the picked row across that round trip. The
 * EventBus registration made in initView is matched by the unregister in onDestroyView.
 */
package com.meltara.quickpush.ui.store.view

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.TerminalInfoAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentTerminalInfoBinding
import com.meltara.quickpush.databinding.InclueOtherStoreCodeBinding
import com.meltara.quickpush.event.HardwareBindSuccessEvent
import com.meltara.quickpush.event.StoreNameEvent
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreBean
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean
import com.meltara.quickpush.ui.store.viewmodel.TerminalInfoViewModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.BottomDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonBottomDialogFragment
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.dialog.SureFalseDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_terminal_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TerminalInfoFragment : BaseFragment<FragmentTerminalInfoBinding>(), ItemClickListener<TerminalInfoListBean.X> {


    /**
     * Casts mContext to Activity, so the cast throws if the host context is not an Activity. Being
     * lazy, it is only built on the first openCamera call.
     */
    private val rxPermissionsLazy: RxPermissions by lazy {
        RxPermissions(mContext as Activity)
    }

    /**
     * Defaults to false when no arguments were set. The value sets the binding's loading flag, the
     * adapter mode and the refresh request.
     */
    private val isHtmlLazy: Boolean by lazy {
        arguments?.getBoolean("isHtml") ?: false
    }

    /**
     * Falls back to 0 without arguments. The value is sent with every view model call and every
     * screen started from here.
     */
    private val mStoreIdLazy: Int by lazy {
        arguments?.getInt("storeId") ?: 0
    }

    companion object {
        /**
         * The keys written here must match the ones the lazy properties read. Because those reads
         * are lazy, the arguments only need to be set before the first access.
         */
        fun newInstance(storeId: Int, isHtml: Boolean): TerminalInfoFragment {
            val bundle = Bundle()
            bundle.putInt("storeId", storeId)
            bundle.putBoolean("isHtml", isHtml)
            val instance = TerminalInfoFragment()
            instance.arguments = bundle
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_info
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView. EventBus rejects a second
     * register call for the same subscriber, so the two calls must stay paired.
     */
    override fun initView() {
        setLazyLoad(true)
        EventBus.getDefault().register(this)
        mBinding.loading = isHtmlLazy
        srl_hardware_list_refresh.setColorSchemeResources(R.color.colorPrimary)
        initBaseView(mViewModelLazy, srl_hardware_list_refresh)
        rv_hardware_list.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapterLazy
        }
        srl_hardware_list_refresh.setOnRefreshListener { refreshDataApi() }
        mAdapterLazy.setItemBtnClickListener(this)
        // Null or empty results are ignored, so the adapter keeps its previous rows when a refresh
        // returns nothing.
        mViewModelLazy.itemsLiveData().observe(this, Observer {
            it?.let {
                if (!it.isEmpty()) {
                    mAdapterLazy.setData(it)
                }
            }
        })
        // Only shows a toast; this observer does not reload the list.
        mViewModelLazy.bindSuccessLiveData().observe(this, Observer {
            ToastUtils.show(this, getString(R.string.binding_success))
        })
        mViewModelLazy.unbindSuccessLiveData().observe(this, Observer {
            ToastUtils.show(this, getString(R.string.unbind_tips_success))
            //refresh list
            refreshDataApi()
        })
        // A result of 2 shows the "opened" toast; any other value, null included, shows the
        // "closed" one. changeEscapeBill takes only the store id, and only the first row's
        // escapingChecked is updated and redrawn.
        mViewModelLazy.escapeBillLiveData().observe(this, Observer {
            //refresh list
            if (it?.toInt() == 2) {
                ToastUtils.show(this, getString(R.string.escape_open_success))
            } else {
                ToastUtils.show(this, getString(R.string.escape_close_success))
            }
            if (mAdapterLazy.items.isNotEmpty()) {
                mAdapterLazy.items[0].escapingChecked = it
                mAdapterLazy.notifyItemChanged(0)
            }
        })
        mViewModelLazy.cashierBindLiveData().observe(this, Observer {
            ToastUtils.show(this, getString(R.string.choose_cashier_bind_success))
            //refresh item
            if (mSystemSn.isNullOrEmpty() || mAlterCashierId == 0 || mAlterCashierName.isNullOrEmpty()) {
                return@Observer
            }
            // If no row's systemSn matches, position stays 0 and row 0 is redrawn with no change.
            var position = 0
            for (i in 0 until mAdapterLazy.items.size) {
                val itemBean = mAdapterLazy.items[i]
                if (mSystemSn.isNullOrEmpty()) {
                    continue
                }
                if (mSystemSn == itemBean.systemSn) {
                    itemBean.cashierId = mAlterCashierId
                    itemBean.cashierName = mAlterCashierName
                    position = i
                    break
                }
            }
            mAdapterLazy.notifyItemChanged(position)
        })
        // If syncStatus is true the list reloads. Otherwise, when needQueryShop is 1, a shop query
        // runs for the remembered serial with the arguments 1 and 10; in every other case errorMsg
        // is shown.
        mViewModelLazy.iotBindLiveData().observe(this, Observer {
            it?:return@Observer
            if(it.syncStatus){
                ToastUtils.show(this, getString(R.string.choose_cashier_bind_success))
                //刷新列表
                loadData(false)
            }else{
                if(it.needQueryShop==1){
                    mAlterSystemSn?.run {
                        mViewModelLazy.queryShop(this,1,10)
                    }
                }else{
                    ToastUtils.show(this,it.errorMsg)
                }

            }

        })


        // The returned list is not read here; any non-null result opens the store picker for
        // mAlterSystemSn, and the pick comes back as request 70.
        mViewModelLazy.storeListLiveData().observe(this, Observer {
            it?:return@Observer
            intentIotBindChooseStore(mAlterSystemSn)
        })


        /*防止重复点击*/
        val bindTerminalDisposable = RxView.clicks(btn_add_terminal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // throttleFirst passes the first click and drops further clicks for one
                    // second, so the dialog opens once per burst of taps.
                    showBottomDialog()
                }
        addDispose(bindTerminalDisposable)

    }

    /**
     * NONE skips synchronization, which relies on the property being touched only from the main
     * thread.
     */
    private val mViewModelLazy: TerminalInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(TerminalInfoViewModel::class.java)
    }
    private val mAdapterLazy: TerminalInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TerminalInfoAdapter(mutableListOf(), mContext, isHtmlLazy)
    }

    /**
     * Loads once, and only after the view is prepared and visible. hasLoadOnce is set before the
     * load, so later visibility changes do not reload.
     */
    override fun lazyLoad() {
        if (!isPrepared || !visible || hasLoadOnce) {
            return
        }
        hasLoadOnce = true
        loadData(true)
    }

    /**
     * Positions 1 and 2 open the scanner, without and with store-code mode. Position 3 opens
     * MerchantConfigureQrActivity, and position 4 opens it with deviceType 2. Position 0 and any
     * other position do nothing and leave the dialog open.
     */
    private fun showBottomDialog() {
        val bottomDialog = CommonBottomDialogFragment.instantiate(mContext, CommonBottomDialogFragment::class.java.name) as CommonBottomDialogFragment
        bottomDialog.setBuilder(BottomDialogBuilder.create(mContext).setItemsRes(R.array.terminalInfoAddHardware)
                .setListener(object : BottomDialogBuilder.OnBottomItemClickListener {
                    override fun onItemClick(view: View, position: Int, text: String) {
                        when (position) {
                            1 -> {
                                //扫码添加
                                openCamera(false)
                                bottomDialog.dismiss()
                            }
                            2 -> {
                                openCamera(true)
                                bottomDialog.dismiss()
                            }
                            3 -> {
                                startActivity(Intent(mContext, MerchantConfigureQrActivity::class.java)
                                        .putExtra("storeId", mStoreIdLazy))
                                bottomDialog.dismiss()
                            }
                            4 -> {
                                startActivity(Intent(mContext, MerchantConfigureQrActivity::class.java)
                                        .putExtra("storeId", mStoreIdLazy)
                                        .putExtra("deviceType", 2))
                                bottomDialog.dismiss()
                            }
                            else -> {
                            }
                        }
                    }
                }))
        // The local val shadows the fragmentManager property. When that property is null the
        // dialog is silently not shown, and commitAllowingStateLoss avoids the exception a plain
        // commit throws after state is saved.
        val fragmentManager = fragmentManager?.beginTransaction()
        fragmentManager?.add(bottomDialog, "CommonBottomDialogFragment")
        fragmentManager?.commitAllowingStateLoss()
    }

    /**
     * Filled by eventBusStoreName; it is only sent to the scanner in comeType 1 mode.
     */
    var mStoreName: String = ""
    /**
     * requestEach emits one result for the camera permission. If granted, the scanner starts with
     * request code 1. If denied while a rationale may still be shown, a failure toast appears; if
     * denied for good, a toast asks the user to grant the permission.
     */
    private fun openCamera(isScanStoreCode: Boolean) {
        val openCameraDisposable = rxPermissionsLazy
                .requestEach(Manifest.permission.CAMERA)//获取相机权限
                .subscribe { permission ->
                    when {
                        permission.granted ->
                            //允许拍照
                            startActivityForResult(Intent(mContext, NewScanActivity::class.java).apply {
                                putExtra("storeId", mStoreIdLazy)
                                putExtra("come_from", 4)
                                if (isScanStoreCode) {
                                    putExtra("comeType", 2)
                                } else {
                                    putExtra("comeType", 1)
                                    putExtra("storeName", mStoreName)
                                }
                            }, 1)
                        // 用户拒绝了权限申请，但未勾选“不再询问”
                        permission.shouldShowRequestPermissionRationale ->
                            ToastUtils.show(this, getString(R.string.get_photo_permission_fail))

                        else -> ToastUtils.show(this, getString(R.string.please_get_photo_permission))
                    }
                }
        addDispose(openCameraDisposable)
    }

    //扫码
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 checks RESULT_OK. Requests 54 and 70 act on any result code as long as
        // the expected extra is present.
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            data?.run {
                //扫码添加硬件
                var codeBindInfoBean = getSerializableExtra("requestCodeScan") as StoreCodeBindInfoBean
                // An isBind of 1 binds the scanned code to this store. Any other value only shows
                // the other-store dialog.
                if (codeBindInfoBean.isBind == 1) {
                    val codedContent = getStringExtra("codedContent")
                    mViewModelLazy.bindHardware(mStoreIdLazy, codedContent)
                } else {
                    showScanOtherStoreDialog(codeBindInfoBean)
                }
            }

        } else if (54 == requestCode) {
            data?.let {
                // Because let is inline, the elvis return leaves onActivityResult itself when the
                // extra is missing, so the cashier fields stay unchanged.
                val bindBean = it.getSerializableExtra("chooseCashier") as StoreCashierListBean.CashierBean? ?: return
                mAlterCashierId = bindBean.cashierId
                mAlterCashierName = bindBean.cashierName
                mViewModelLazy.bindCashier(bindBean.cashierId, mSystemSn)
            }
        } else if (70 == requestCode) {
            data?.let {
                // mAlterSystemSn was stored when the bind button was tapped. This second bindIot
                // call adds the smid, pid and shopId of the chosen store.
                val bindBean = it.getSerializableExtra("iotBindChooseStore") as IotBindChooseStoreBean? ?: return
                mViewModelLazy.bindIot(mAlterSystemSn, mStoreIdLazy, bindBean.smid,bindBean.pid,bindBean.shopId)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread and reloads the list whenever a HardwareBindSuccessEvent is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListBindHardware(event: HardwareBindSuccessEvent) {
        refreshDataApi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusStoreName(event: StoreNameEvent) {
        // A null storeName keeps the previous value.
        event.storeName?.run {
            mStoreName = this
        }
    }

    /**
     * isRefresh is ignored; both the first load and later reloads make the same request.
     */
    override fun loadData(isRefresh: Boolean) {
        refreshDataApi()
    }

    private fun refreshDataApi() {
        mViewModelLazy.refreshData(mStoreIdLazy, isHtmlLazy)
    }

    /**
     * These fields hold the state carried across a result round trip, and each flow overwrites it
     * on its next use.
     */
    private var mAlterCashierId = 0
    private var mAlterCashierName: String? = null
    private var mSystemSn: String? = null
    private var mAlterSystemSn: String? = null
    override fun onItemClick(view: View?, item: TerminalInfoListBean.X, position: Int) {
        when (view?.id) {
            R.id.layout_choose_user_id -> {
                intentChooseCashier(item.cashierId, item.systemSn)
            }
            R.id.btn_device_unbind -> {
                //解绑此设备
                showUnbindDialog(item)
            }
            R.id.checkbox_terminal_escaping_order ->
                showEscapingOrderDialog(item)
            R.id.btn_bind_alipay -> {
                //绑定支付宝
                mAlterSystemSn=item.systemSn
                // First call, with only the serial and store. Its result decides in the iotBind
                // observer whether to finish, query shops or show an error.
                mViewModelLazy.bindIot(mAlterSystemSn,mStoreIdLazy)
            }
        }
    }

    /**
     * mSystemSn is assigned inside the apply block as a side effect, before launch.
     * onActivityResult for 54 and the cashier observer read it to find the row.
     */
    private fun intentChooseCashier(cashierId: Int?, systemSn: String) {
        val intent = Intent(mContext, ChooseStoreCashierActivity::class.java).apply {
            putExtra("storeId", mStoreIdLazy)
            putExtra("come_from", 1)
            mSystemSn = systemSn
            putExtra("cashierId", cashierId)
        }
        startActivityForResult(intent, 54)
    }

    private fun intentIotBindChooseStore(systemSn: String?) {
        //选择当前设备归属门店
        val intent = Intent(context, IotBindChooseStoreListActivity::class.java).apply {
            putExtra("systemSn", systemSn)
        }
        startActivityForResult(intent, 70)
    }


    /**
     * Confirming dismisses the dialog and then unbinds. Success reaches unbindSuccessLiveData,
     * which reloads the list.
     */
    private fun showUnbindDialog(item: TerminalInfoListBean.X) {
        SureFalseDialog(mContext).run {
            findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_terminal_info_unbind_content)
            findViewById<TextView>(R.id.tv_sure).text = getString(R.string.dialog_btn_unbind)
            findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.dialog_cancel)
            findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                this.dismiss()
                mViewModelLazy.unbind(mStoreIdLazy, item.systemSn)
            }
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener(UnbindClickListener(this))
            show()
        }
    }

    private inner class UnbindClickListener(val dialog: SureFalseDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * A null or 1 escapingChecked sends type 2 at once. Any other value asks for confirmation
     * first and then sends type 1. For example, 0 shows the dialog and confirming calls
     * changeEscapeBill(storeId, 1), while 1 calls changeEscapeBill(storeId, 2) with no dialog.
     */
    private fun showEscapingOrderDialog(item: TerminalInfoListBean.X) {
        if (item.escapingChecked != null && item.escapingChecked != 1) {
            SureFalseDialog(mContext).run {
                findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_terminal_escape_bill_content)
                findViewById<TextView>(R.id.tv_sure).text = getString(R.string.dialog_confirm)
                findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.dialog_cancel)
                findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                    this.dismiss()
                    apiChangeEscapeBill(1)
                }
                findViewById<TextView>(R.id.tv_cancel).setOnClickListener(EscapeBillClickListener(this))
                show()
            }
        } else {
            apiChangeEscapeBill(2)
        }
    }

    private fun apiChangeEscapeBill(type: Int) {
        mViewModelLazy.changeEscapeBill(mStoreIdLazy, type)
    }

    private inner class EscapeBillClickListener(val dialog: SureFalseDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * Hides clOwnRun and shows tvNoOwnRun. executePendingBindings applies the bean to the views
     * right away, before the root view is handed to the dialog builder.
     */
    private fun showScanOtherStoreDialog(bean: StoreCodeBindInfoBean) {
        val dialogBinding = DataBindingUtil.inflate<InclueOtherStoreCodeBinding>(layoutInflater, R.layout.inclue_other_store_code, null, false)
        dialogBinding.bean = bean
        dialogBinding.clOwnRun.visibility = View.GONE
        dialogBinding.tvNoOwnRun.visibility = View.VISIBLE
        dialogBinding.executePendingBindings()
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        // The dialog has no cancel button, so the confirm button, wired to DialogCloseListener, is
        // the in-dialog way to close it.
        dialog.setBuilder(AlertDialogBuilder.create(mContext).setTitle("提示")
                .setCustomView(dialogBinding.root)
                .setConfirmTextRes(R.string.common_btn_know)
                .setMessageGravity(Gravity.START)
                .setShowCancelButton(false)
                .setListener(DialogCloseListener(dialog)))

        val fragmentManager = fragmentManager?.beginTransaction()
        fragmentManager?.add(dialog, "CommonDialogFragment")
        fragmentManager?.commitAllowingStateLoss()
    }

    /**
     * Being a nested class rather than an inner one, it holds only the dialog and no reference to
     * this fragment.
     */
    private class DialogCloseListener(val dialog: CommonDialogFragment) : AlertDialogBuilder.OnButtonClickListener {
        override fun onClickButton(v: View) {
            dialog.dismiss()
        }
    }


}

/*
 * Shows a store's hardware terminals in a refreshable list, where the user can add hardware,
 * unbind it, assign a cashier and switch escape-bill on or off. User actions go to
 * TerminalInfoViewModel. Its LiveData results come back through observers set up in initView,
 * which show a toast and then either refetch the list or patch rows in place. Adding hardware runs
 * through a bottom dialog, a camera permission check and a scan screen whose result returns under
 * request code 1; a chosen cashier returns under 54. The store id and isHtml come from the
 * newInstance arguments, and storeName arrives over EventBus.
 */
package com.meltara.quickpush.ui.store.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.TerminalInfoMutilAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentTerminalInfoBinding
import com.meltara.quickpush.event.HardwareBindSuccessEvent
import com.meltara.quickpush.event.StoreNameEvent
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean
import com.meltara.quickpush.ui.store.viewmodel.TerminalInfoViewModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.BottomDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonBottomDialogFragment
import com.meltara.quickpush.widge.dialog.SureFalseDialog
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_terminal_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 门店硬件信息
 */
class TerminalInfoNewFragment : BaseFragment<FragmentTerminalInfoBinding>(), ItemClickListener<TerminalInfoListBean.X> {

    //请求调用相机权限类
    private val rxPermissions by lazy { RxPermissions(mContext as Activity) }

    /**
     * Defaults to false when the fragment has no arguments; the same flag goes to the adapter, to
     * refreshData and to the binding's loading field.
     */
    private val isHtml by lazy { arguments?.getBoolean("isHtml") ?: false }

    companion object {

        /**
         * mStoreId and isHtml read this bundle lazily, so a fragment built without this factory
         * falls back to store id 0 and isHtml false.
         */
        fun newInstance(storeId: Int, isHtml: Boolean): TerminalInfoNewFragment {
            val bundle = Bundle()
            bundle.putInt("storeId", storeId)
            bundle.putBoolean("isHtml", isHtml)
            val fragment = TerminalInfoNewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
        mBinding.loading = isHtml
        srl_hardware_list_refresh.setColorSchemeResources(R.color.colorPrimary)
        initBaseView(mViewModel, srl_hardware_list_refresh)
        rv_hardware_list.apply {

            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }

        // Pull-to-refresh and loadData both end in fetchData, so they issue the same request.
        srl_hardware_list_refresh.setOnRefreshListener { fetchData() }
        mAdapter.addOnItemClickListener(this)
        // The loading state shows until the first list replaces it.
        mAdapter.showLoading()

        // A null result is ignored; an empty list replaces the rows shown.
        mViewModel.itemsLiveData().observe(viewLifecycleOwner, Observer {

            it?.let {
                //为null不执行
                mAdapter.setNewData(it)
            }
        })
        // A successful bind only shows a toast here; the list is reloaded by
        // refreshListBindHardware when a HardwareBindSuccessEvent arrives.
        mViewModel.bindSuccessLiveData().observe(viewLifecycleOwner, Observer { ToastUtils.showToast(this, getString(R.string.binding_success)) })
        mViewModel.unbindSuccessLiveData().observe(viewLifecycleOwner, Observer {

            // An unbind can remove a row, so the whole list is fetched again instead of being
            // patched.
            ToastUtils.showToast(this, R.string.unbind_tips_success)
            fetchData()
        })

        mViewModel.escapeBillLiveData().observe(viewLifecycleOwner, Observer {

            //1关闭逃单，2打开逃单
            if (it != null && it == 2) {

                ToastUtils.showToast(this, R.string.escape_open_success)
            } else {

                ToastUtils.showToast(this, R.string.escape_close_success)
            }

            // The new state is written only onto row 0, and only that row is redrawn; an empty
            // list skips the patch.
            if (!mAdapter.data.isEmpty()) {

                mAdapter.data[0].escapingChecked = it
                mAdapter.notifyItemChanged(0)
            }
        })

        mViewModel.cashierBindLiveData().observe(viewLifecycleOwner, Observer {

            ToastUtils.showToast(this, getString(R.string.choose_cashier_bind_success))

            // All three values must be set: systemSn comes from chooseCashier, and cashierId and
            // cashierName from onActivityResult. For example, if systemSn is "SN1" and that row
            // sits at index 2, row 2 gets the new cashier id and name and notifyItemChanged(2)
            // redraws it.
            if (!systemSn.isNullOrEmpty() && cashierId != 0 && !cashierName.isNullOrEmpty()) {

                var position = 0
                var index = 0
                for (item: TerminalInfoListBean.X in mAdapter.data) {
                    if (!systemSn.isNullOrEmpty() && systemSn == item.systemSn) {

                        item.cashierId = cashierId
                        item.cashierName = cashierName
                        position = index
                        break
                    }

                    index ++
                }
                mAdapter.notifyItemChanged(position)
            }

        })

        // throttleFirst drops repeat taps within one second so only one dialog opens; addDispose
        // keeps the subscription.
        addDispose(RxView.clicks(btn_add_terminal).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe{ showAddTerminalDialog() })
    }

    private fun showAddTerminalDialog() {

        val b = Fragment.instantiate(mContext, CommonBottomDialogFragment::class.java.name) as CommonBottomDialogFragment

        b.setBuilder(BottomDialogBuilder.create(mContext)
                .setItemsRes(R.array.terminalInfoAddHardware)
                .setListener(object : BottomDialogBuilder.OnBottomItemClickListener {

                    override fun onItemClick(view: View, position: Int, text: String) {

                        // Only positions 1 to 3 act: 1 scans hardware, 2 scans a store code, 3
                        // opens the QR configuration screen. Any other position leaves the dialog
                        // open.
                        when (position) {

                            1 -> {
                                openScanner(false)
                                b.dismiss()
                            }

                            2 -> {
                                openScanner(true)
                                b.dismiss()
                            }

                            3 -> {
                                startActivity(Intent(mContext, MerchantConfigureQrActivity::class.java).putExtra("storeId", mStoreId))
                                b.dismiss()
                            }
                        }
                    }
                }))

        // When the fragment has no fragmentManager, the calls are skipped and no dialog appears;
        // commitAllowingStateLoss lets the commit go through even after state is saved.
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(b, "CommonBottomDialogFragment")
        transaction?.commitAllowingStateLoss()
    }

    /**
     * requestEach emits once for the camera permission. Granted opens the scanner. A denial that
     * can still be asked again shows the failure toast, and a permanent denial asks the user to
     * grant it.
     */
    private fun openScanner(isScanStoreCode: Boolean) {

        //调用相机授权通过再打开
        addDispose(rxPermissions.requestEach(android.Manifest.permission.CAMERA)
                .subscribe { permission ->
                    when {

                        //已授权
                        permission.granted -> {

                            val intent = Intent(mContext, NewScanActivity::class.java)
                            intent.putExtra("storeId", mStoreId)
                            // The scan screen reads come_from 4 and comeType: 2 for a store code,
                            // or 1 for hardware, which also sends the current storeName.
                            intent.putExtra("come_from", 4)

                            if (isScanStoreCode) {

                                intent.putExtra("comeType", 2)
                            } else {

                                intent.putExtra("comeType", 1)
                                intent.putExtra("storeName", storeName)
                            }

                            // Request code 1 is matched in onActivityResult to bind the scanned
                            // code.
                            startActivityForResult(intent, 1)
                        }

                        permission.shouldShowRequestPermissionRationale ->
                            ToastUtils.showToast(this,getString(R.string.get_photo_permission_fail))

                        else ->
                            ToastUtils.showToast(this,getString(R.string.please_get_photo_permission))
                    }
                })
    }

    /**
     * Only set by eventBusStoreName; until a StoreNameEvent arrives, the scanner receives an empty
     * name.
     */
    private var storeName: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a scan that returns RESULT_OK binds; the codedContent extra is passed to
        // bindHardware unchanged.
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {

            //扫码数据
            data?.let {

                mViewModel.bindHardware(mStoreId, it.getStringExtra("codedContent"))
            }

        } else if (54 == requestCode && data != null) {

            // The cashier chooser's resultCode is not checked; the code goes on only when the
            // intent carries a non-null chooseCashier bean.
            val serializableExtra = data.getSerializableExtra("chooseCashier") as StoreCashierListBean.CashierBean?
            if (serializableExtra == null) {

                return
            }

            // These are stored so the cashierBindLiveData observer can patch the matching row once the server
            // confirms, without a full reload.
            cashierId = serializableExtra.cashierId
            cashierName = serializableExtra.cashierName
            // systemSn is the terminal that chooseCashier saved before it opened the chooser.
            mViewModel.bindCashier(serializableExtra.cashierId, systemSn)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // After this, subscriber methods receive no more events until initView registers again.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListBindHardware(event: HardwareBindSuccessEvent) {

        // The list is fetched again in full on the main thread once a bind success is announced.
        fetchData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusStoreName(event: StoreNameEvent) {

        // A null name is ignored, so the last known name is kept.
        event.storeName?.let { storeName = it }
    }


    /**
     * 硬件数据
     */
    private val mViewModel: TerminalInfoViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(TerminalInfoViewModel::class.java) }

    /**
     * isRefresh is ignored; every load is a full fetch for mStoreId.
     */
    override fun loadData(isRefresh: Boolean) {
        fetchData()
    }

    /**
     * Both inputs are fixed at creation, so each refresh requests the same store in the same mode.
     */
    private fun fetchData() = mViewModel.refreshData(mStoreId, isHtml)

    /**
     * 传入storeId
     */
    private val mStoreId by lazy { arguments?.getInt("storeId") ?: 0 }

    /**
     * Created once, with an empty list; observers later swap its data through setNewData or patch
     * single rows.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TerminalInfoMutilAdapter(arrayListOf(), isHtml) }


    /**
     * Dispatches on the id of the clicked child view; a null view or any other id does nothing.
     */
    override fun onItemClick(v: View?, item: TerminalInfoListBean.X, position: Int) {

        when (v?.id) {

            R.id.layout_choose_user_id -> {

                chooseCashier(item.cashierId, item.systemSn)

            }

            //取消绑定
            R.id.btn_device_unbind -> { showUnbindDialog(item) }

            //逃单 开启或关闭
            R.id.checkbox_terminal_escaping_order -> { showEscapeBillDialog(item) }
        }
    }

    /**
     * cashierId, cashierName and systemSn carry one cashier choice across the chooser activity and
     * the bind response; each new choice overwrites them.
     */
    private var cashierId: Int = 0
    private var cashierName: String? = null
    private var systemSn: String? = null
    /**
     * The terminal's serial is kept in the field because the result comes back later in
     * onActivityResult. The current cashierId is passed so the chooser receives it.
     */
    private fun chooseCashier(cashierId: Int?, systemSn: String?) {

        var intent = Intent(mContext, ChooseStoreCashierActivity::class.java)
        intent.putExtra("storeId", mStoreId)
        intent.putExtra("come_from", 1)
        this.systemSn = systemSn
        intent.putExtra("cashierId", cashierId)
        startActivityForResult(intent, 54)
    }

    private fun showUnbindDialog(item: TerminalInfoListBean.X) {

        val dialog = SureFalseDialog(mContext)
        dialog.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_terminal_info_unbind_content)
        dialog.findViewById<TextView>(R.id.tv_sure).text = getString(R.string.dialog_btn_unbind)
        dialog.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.dialog_cancel)
        dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {

            dialog.dismiss()
            // The unbind request is sent only after confirmation, keyed by store and terminal
            // serial.
            mViewModel.unbind(mStoreId, item.systemSn)
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showEscapeBillDialog(item: TerminalInfoListBean.X) {

        // When the state is non-null and not 1 (for example 2), a confirm dialog appears and sends
        // 1. When it is null or 1, 2 is sent at once with no dialog.
        if (item.escapingChecked != null && item.escapingChecked != 1) {

            val dialog = SureFalseDialog(mContext)
            dialog.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_terminal_escape_bill_content)
            dialog.findViewById<TextView>(R.id.tv_sure).text = getString(R.string.dialog_confirm)
            dialog.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.dialog_cancel)
            dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {

                dialog.dismiss()
                updateEscapingState(1)
            }
            dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
            dialog.show()
        } else {

            updateEscapingState(2)
        }
    }

    /**
     * 逃单开启或关闭
     */
    private fun updateEscapingState(state: Int) {

        // Only the store id and the new state are sent, not any terminal, so the change applies
        // per store; the response patches row 0 through the escape-bill observer.
        mViewModel.changeEscapeBill(mStoreId, state)
    }



    /**
     * Supplies the layout that the base class inflates into mBinding and that the synthetic view
     * references use.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_info
    }

}

/*
 * Shows the hardware devices bound to one store and lets the user bind a cashier to a device,
 * unbind a device, or add a new one. Loading goes from loadData to the view model, whose
 * mStoreHardwareList LiveData replaces the adapter contents. Binding a cashier is a round trip. A
 * row click records mSystemSn and mPosition and opens the cashier chooser with request 54. The
 * result stores mCashierBean and sends the bind request. The success LiveData then patches the row
 * at mPosition. Adding a device uses request 56 and reloads the list when it reports success.
 */
package com.meltara.quickpush.ui.schoolHardware.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.StoreHardwareDetailAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreHardwareDetailBinding
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareDetailBean
import com.meltara.quickpush.ui.schoolHardware.viewmodel.StoreHardwareDetailModel
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.view.ChooseStoreCashierActivity
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_store_hardware_detail.*

/**
 * [ 学校和门店关联设备详情页面 ]*/

class StoreHardwareDetailActivity : BaseActivity<ActivityStoreHardwareDetailBinding>() {

    // Wraps mAdapter so the custom RecyclerView gets the adapter type it expects; the field keeps
    // a reference to the wrapper.
    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    // The adapter starts with an empty list and is only filled when mStoreHardwareList emits.
    private val mAdapter: StoreHardwareDetailAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val list = mutableListOf<StoreHardwareDetailBean>()
        StoreHardwareDetailAdapter(list)
    }
    // Falls back to -1 when the extra is absent; that value is passed on unchanged to the view
    // model and to both child activities.
    private val mStoreId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("storeId", -1) } // 门店ID
    private val mStoreName by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("storeName") } // 门店名称
    private val mViewModel: StoreHardwareDetailModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(StoreHardwareDetailModel::class.java) }
    // Assigned only in the request-54 result branch before the bind call; the bind-success
    // observer reads it, so reading it before then throws UninitializedPropertyAccessException.
    private lateinit var mCashierBean: StoreCashierListBean.CashierBean // 选中的收银员
    private lateinit var mSystemSn: String // 设备编号
    // Index of the clicked row, used after the chooser returns; the update assumes the list has
    // not been reloaded or reordered in the meantime.
    private var mPosition: Int = 0


    override fun getLayoutId(): Int = R.layout.activity_store_hardware_detail

    override fun initView() {

        initBaseView(mViewModel, srl_store_hardware)
        setToolbarTitle(R.string.store_hardware_detail)

        mBinding.storeName = mStoreName

        mViewModel.run {
            // Null emissions are skipped, so the previous list stays on screen.
            mStoreHardwareList.observe(this@StoreHardwareDetailActivity, Observer {
                it?.run { mAdapter.setNewData(this) }
            })

            // Patches only the affected row locally instead of reloading, copying the chosen
            // cashier's name and id into the item at mPosition.
            mBindCashierSchoolSuccess.observe(this@StoreHardwareDetailActivity, Observer {
                mAdapter.items[mPosition].cashierName = mCashierBean.cashierName
                mAdapter.items[mPosition].cashierId = mCashierBean.cashierId
                mAdapter.notifyItemChanged(mPosition)
                this@StoreHardwareDetailActivity.toast(getString(R.string.cashier_bind_success))
            })
        }

        //配置列表
        with(rv_store_hardware) {
            layoutManager = LinearLayoutManager(mContext)
            luRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
            adapter = luRecyclerViewAdapter
            // Paging is off because getHardwareDetail is only ever called with isRefresh set to
            // true.
            setLoadMoreEnabled(false)
        }

        //配置swipeRefreshLayout
        with(srl_store_hardware) {
            setColorSchemeResources(R.color.colorPrimary)
            // Pull-to-refresh reloads the whole list through the same path as the first load.
            setOnRefreshListener { loadData() }
        }

        mAdapter.setOnClickListener(object : StoreHardwareDetailAdapter.ItemOnClickListener {
            override fun onClickRelevanceEmployee(item: StoreHardwareDetailBean, position: Int) {
                // 选择收银员
                item.run {
                    mSystemSn = this.systemSn
                    mPosition = position
                    val intent = Intent(mContext, ChooseStoreCashierActivity::class.java)
                    // 传递门店ID、来源和当前收银员ID
                    intent.putExtra("storeId", mStoreId)
                    // Tells the chooser which caller opened it; the device's current cashierId is
                    // passed along with it.
                    intent.putExtra("come_from", 2)
                    intent.putExtra("cashierId", item.cashierId)
                    // Request code 54 routes the chosen cashier to the bind branch of
                    // onActivityResult.
                    startActivityForResult(intent, 54)
                }
            }

            override fun onClickUnbind(item: StoreHardwareDetailBean, position: Int) {
                //弹出解绑弹窗
                showUnbindDialog(item)
            }
        })
    }

    override fun loadData() {
        // Always a full refresh, so each load replaces the list rather than appending to it.
        getHardwareDetail(true)
    }

    //获取门店下已绑定的设备
    private fun getHardwareDetail(isRefresh: Boolean) {
        mViewModel.getHardwareDetail(mStoreId, isRefresh)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_store_hardware_detail -> {
                //添加关联设备
                val intent = Intent(mContext, AddRelationHardwareActivity::class.java)
                intent.putExtra("storeName", mStoreName)
                intent.putExtra("storeId", mStoreId)
                // Request code 56 is matched in onActivityResult to decide whether to reload.
                startActivityForResult(intent, 56)
            }
        }
    }

    private fun showUnbindDialog(bean: StoreHardwareDetailBean) {
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        dialog.setBuilder(AlertDialogBuilder.create(mContext)
                .setTitleRes(R.string.dialog_title_hint)
                .setMessage(getString(R.string.dialog_msg_store_hardware_detail))
                .setConfirmTextRes(R.string.hardware_dialog_unbinding)
                .setCancelTextRes(R.string.dialog_cancel)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(v: View?) {
                        // Either button dismisses the dialog; only the confirm button sends the
                        // unbind request for this device's systemSn.
                        dialog.dismiss()
                        when (v?.id) {
                            R.id.dialog_fragment_confirm -> {
                                //解除关联
                                mViewModel.hardwareUnbind(mContext, bean.systemSn, mStoreId)
                            }
                        }
                    }
                }))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(dialog, "CommonDialogFragment")
        // commitAllowingStateLoss avoids the IllegalStateException a normal commit throws after
        // state is saved, at the cost of possibly losing the dialog.
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent is ignored even when the result is RESULT_OK.
        data?.run {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    56 -> {
                        // 绑定设备返回结果
                        if (getBooleanExtra("is_relation_success", false)) {
                            getHardwareDetail(true)
                        }
                    }
                    54 -> {
                        // 选择收银员 绑定收银机
                        getSerializableExtra("chooseCashier")?.run {
                            // 确认返回的是收银员
                            if (this is StoreCashierListBean.CashierBean) {
                                mCashierBean = this
                                mViewModel.bindCashierCollegeHardware(mSystemSn, mCashierBean.cashierId)
                            }
                        }
                    }
                }
            }
        }

    }
}

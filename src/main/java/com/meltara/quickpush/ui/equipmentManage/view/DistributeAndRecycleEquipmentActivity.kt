/*
 * Builds a list of scanned devices and then either hands them to a chosen person (type 1) or takes
 * them back for a chosen reason (any other type). Each scan opens the scanner, and the returned
 * code goes to the ViewModel's getEquipmentCode. The device it publishes in mScanEquipmentBean is
 * prepended to equipmentList unless its serial is already there. The staff form picks the person
 * through SelectPersonActivity, or picks the reason from a dialog whose list is loaded once.
 * Confirm sends the serials with the grantee or reason code, and the commit result closes the
 * screen with RESULT_OK.
 */
package com.meltara.quickpush.ui.equipmentManage.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ScanEquipmentAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.DistributeEquipmentBinding
import com.meltara.quickpush.ui.equipmentManage.model.bean.RecycleTypeBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.ScanEquipmentBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonBean
import com.meltara.quickpush.ui.equipmentManage.viewmodel.DistributeAndRecycleEquipmentModel
import com.meltara.quickpush.util.ToastUtils

/**
 * 派发设备(type 1) / 回收设备(type 2)：扫描设备SN，选择接收人员或回收类型后提交
 */
class DistributeAndRecycleEquipmentActivity : BaseActivity<DistributeEquipmentBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(DistributeAndRecycleEquipmentModel::class.java)
    }

    /**
     * Read once from the launch intent; a missing extra gives 1, the distribute mode, and any
     * value other than 1 is treated as recycle everywhere below.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("type", 1) }
    /**
     * Newest scan first. The adapter holds this same list, so every change to it must be followed
     * by notifyDataSetChanged.
     */
    private val equipmentList = ArrayList<ScanEquipmentBean>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ScanEquipmentAdapter(equipmentList) }
    /**
     * Set only from SelectPersonActivity's result; confirming in distribute mode is refused while
     * it is null.
     */
    private var person: SelectPersonBean? = null
    /**
     * Cached after the first load so that later taps reopen the dialog without another request.
     */
    private var recycleTypes: List<RecycleTypeBean>? = null
    private var recycleType: RecycleTypeBean? = null

    override fun getLayoutId(): Int = R.layout.activity_distribute_and_recycle__equipment

    override fun initView() {
        setToolbarTitle(if (type == 1) R.string.equipment_distribute else R.string.equipment_recycle)
        mBinding.setType(type)
        mBinding.setCount(0)
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = adapter
        initBaseView(mViewModel, null)
    }

    /**
     * Nothing is fetched on entry: reasons load on the first staff-form tap, and devices load on
     * each scan.
     */
    override fun loadData() {}

    override fun initRegisterObserver() {
        mViewModel.mScanEquipmentBean.observe(this, Observer { bean ->
            bean?.let {
                // Duplicate guard by serial. Scanning A, then B, then A again gives the list [B,
                // A] and a count of 2.
                if (equipmentList.none { e -> e.systemSn == it.systemSn }) {
                    equipmentList.add(0, it)
                    adapter.notifyDataSetChanged()
                    mBinding.setCount(equipmentList.size)
                }
            }
        })
        // Reasons arrive only after the staff-form tap requested them, so the dialog opens at once
        // as the answer to that tap.
        mViewModel.mRecycleTypeBean.observe(this, Observer { list ->
            list?.let {
                recycleTypes = it
                showRecycleTypes(it)
            }
        })
        mViewModel.mRecycleCommitBean.observe(this, Observer { bean ->
            bean?.let {
                // An empty message, which a distribute commit returns, falls back to the generic
                // success text.
                ToastUtils.showToast(this, if (it.message.isEmpty()) getString(R.string.distribute_success) else it.message)
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun showRecycleTypes(types: List<RecycleTypeBean>) {
        AlertDialog.Builder(this)
                .setTitle(R.string.please_select_recycle_type)
                .setItems(types.map { it.name }.toTypedArray()) { _, which ->
                    recycleType = types[which]
                    // The same form shows the chosen reason's name in recycle mode and the chosen
                    // person's name in distribute mode.
                    mBinding.staffForm.setRightText(types[which].name)
                }
                .show()
    }

    override fun onClick(v: View?) {
        when (v) {
            //选择接收人员 / 回收类型
            mBinding.staffForm -> {
                if (type == 1) {
                    // The current grantId (0 when nobody is chosen yet) is passed so the list can
                    // mark the current choice.
                    SelectPersonActivity.startActivity(this, person?.grantId ?: 0, REQUEST_PERSON)
                } else {
                    val types = recycleTypes
                    // The first tap loads the reasons and the observer then shows the dialog;
                    // later taps use the cache.
                    if (types == null) mViewModel.getRecycleType() else showRecycleTypes(types)
                }
            }
            //扫描设备
            mBinding.recycleContainer -> {
                // The scanner (come_from 7) hands the raw code back as "codedContent".
                val intent = Intent().setClassName(this, "com.meltara.quickpush.ui.scan.view.NewScanActivity")
                intent.putExtra("come_from", 7)
                intent.putExtra("comeType", 1)
                startActivityForResult(intent, REQUEST_SCAN)
            }
            //确认下发 / 确认回收
            mBinding.confirmButton -> {
                // Serials are sent in list order, which puts the newest scan first.
                val systemList = equipmentList.map { it.systemSn }
                if (type == 1) {
                    val grantee = person
                    if (grantee == null) {
                        ToastUtils.showToast(this, R.string.please_select_personnel)
                    } else {
                        mViewModel.distributeCommit(systemList, grantee.grantId)
                    }
                } else {
                    val reason = recycleType
                    if (reason == null) {
                        ToastUtils.showToast(this, R.string.please_select_recycle_type)
                    } else {
                        mViewModel.recycleCommit(systemList, reason.recycleCode)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For both request codes, cancelled results and results without an Intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The raw scanned text and the current mode go to the ViewModel, and the device comes
            // back through mScanEquipmentBean.
            REQUEST_SCAN -> mViewModel.getEquipmentCode(data.getStringExtra("codedContent"), type)
            REQUEST_PERSON -> {
                // A null extra clears both the choice and the form's right text.
                person = data.getSerializableExtra("person") as SelectPersonBean?
                mBinding.staffForm.setRightText(person?.grantName)
            }
        }
    }

    companion object {
        private const val REQUEST_SCAN = 69
        private const val REQUEST_PERSON = 68

        /**
         * type 1 派发, 2 回收
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, DistributeAndRecycleEquipmentActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}

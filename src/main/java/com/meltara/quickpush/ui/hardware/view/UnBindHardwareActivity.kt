/*
 * Shows a paged list of hardware items, each with accept and refuse buttons, and sends the chosen
 * action for an item once the user confirms it in a dialog. initView links the ViewModel's
 * LiveData to the list, the end-of-list state and the success toasts, and sets up pull-to-refresh
 * and load-more; loadData then asks for the current page. mPage is shared by the first load,
 * refresh and load-more. A button click goes through onItemClick to showSureDialog, whose confirm
 * step calls the ViewModel with the item's systemSn and mPageSize.
 */
package com.meltara.quickpush.ui.hardware.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.UnBindHardwareAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityUnbindHardwareBinding
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.viewmodel.UnBindHardwareActivityModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.widge.dialog.CommonDialog
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_unbind_hardware.*

class UnBindHardwareActivity : BaseActivity<ActivityUnbindHardwareBinding>(),
        ItemClickListener<HardwareBean>,
        Presenter{

    // The ViewModel is scoped to this activity by ViewModelProviders; NONE mode skips locking, so
    // the first read must come from a single thread.
    private val mViewModel by lazy (mode = LazyThreadSafetyMode.NONE ,
            initializer = {ViewModelProviders.of(this).get(UnBindHardwareActivityModel::class.java) })

    private val mAdapter: UnBindHardwareAdapter by lazy (mode = LazyThreadSafetyMode.NONE,
            initializer = { UnBindHardwareAdapter( ArrayList(),this)})

    private var mLuRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    // One-based page index: refresh sets it back to 1 and load-more raises it before asking, so
    // after two load-mores it is 3.
    private var mPage = 1
    private val mPageSize = 10
    private val mDialog by lazy (mode = LazyThreadSafetyMode.NONE, initializer = {CommonDialog(this)})

    override fun initView() {
        setToolbarTitle(R.string.unbind_hardware_title)
        initBaseView(mViewModel, srl_unbind_refresh)
        // A null list leaves the adapter's data as it is, but the page size is still set again.
        mViewModel.hardwareList.observe(this, Observer { t ->
            if (t != null) {
                mAdapter.setNewData(t)
            }
            rv_unbind_hardware.setPageSize(mPageSize)
        })

        // Only true sets the no-more state; only the refresh listener clears it.
        mViewModel.isNoMoreData.observe(this, Observer { t ->
            if (t != null && t) {
                rv_unbind_hardware.setNoMore(true)
            }
        })

        mViewModel.isAcceptSuccess.observe(this, Observer { t ->
            if(t != null && t){
                val msg = getString(R.string.hardware_accept_success)
                toast(msg)
            }
        })

        mViewModel.isRefuseSuccess.observe(this, Observer { t ->
            if(t != null && t){
                val msg = getString(R.string.hardware_refuse_success)
                toast(msg)
            }
        })

        srl_unbind_refresh.setColorSchemeResources(R.color.colorPrimary)
        srl_unbind_refresh.setOnRefreshListener {
            // The page and the no-more flag are reset before the request, and only this call
            // passes true as the second argument.
            mPage = 1
            rv_unbind_hardware.setNoMore(false)
            mViewModel.getUnbindHardware(mPage, true, "", mPageSize)
        }

        rv_unbind_hardware.layoutManager = LinearLayoutManager(this)
        mLuRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_unbind_hardware.adapter = mLuRecyclerViewAdapter
        rv_unbind_hardware.setHasFixedSize(true)
        rv_unbind_hardware.setOnLoadMoreListener {
            mPage++
            mViewModel.getUnbindHardware(mPage, false, "", mPageSize)
        }
        mAdapter.setItemBtnClickListener(this)
    }

    // Uses whatever mPage holds, which is 1 on first entry.
    override fun loadData() {
        mViewModel.getUnbindHardware(mPage, false, "", mPageSize)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_hardware
    }

    override fun onItemClick(v: View?, item: HardwareBean, position: Int) {
            when(v?.id){
                R.id.btn_unbind_hardware_accept -> {//硬件接受
                    // Code 3 means accept and 2 means refuse; showSureDialog uses the code to pick
                    // the button text and the ViewModel call.
                    showSureDialog(getString(R.string.dialog_msg_accept_hardware),item,3)
                }
                R.id.btn_unbind_hardware_refuse -> {//硬件拒绝
                    showSureDialog(getString(R.string.dialog_msg_refuse_hardware),item,2)
                }
            }
    }

    private fun showSureDialog(msg: String, item: HardwareBean, type: Int) {
        val btnMsg = if(type == 3) getString(R.string.dialog_accept) else getString(R.string.dialog_refuse)

        // One dialog instance is set up again for each click, so the listener set below replaces
        // the previous one and is tied to this item and code.
        mDialog.initDialog(mContext,
                getString(R.string.dialog_title_hint),
                msg,
                getString(R.string.dialog_cancel),btnMsg)

        mDialog.setText(object : CommonDialog.OnConfirmListener{
            override fun onClick(dialog: Dialog) {
                // The dialog is closed before the request starts.
                dialog.dismiss()
                if(type == 3){
                    mViewModel.getAcceptHardware(item.systemSn,mPageSize)
                }else if(type == 2){
                    mViewModel.getRefuseHardware(item.systemSn,mPageSize)
                }
            }
        })
        mDialog.show()
    }

}

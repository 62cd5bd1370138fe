/*
 * Shows a pull-to-refresh list of withdraw records for one merchant, whose id comes from the
 * launching intent. Both the first load and each swipe refresh ask the view model for that
 * merchant's list. The view model's observed LiveData then pushes the results into the adapter.
 * Tapping a record opens the detail screen for the same merchant id and that record's withdraw
 * number.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.WithdrawRecordAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityWithdrawRecordBinding
import com.meltara.quickpush.ui.merchant.viewmodel.WithdrawRecordModel
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_withdraw_record.*

class WithdrawRecordActivity : BaseActivity<ActivityWithdrawRecordBinding>() {

    private val mViewModel: WithdrawRecordModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(WithdrawRecordModel::class.java) }
    private val mAdapter: WithdrawRecordAdapter by lazy(mode = LazyThreadSafetyMode.NONE) { WithdrawRecordAdapter(ArrayList()) }

    // The id defaults to 0 when the activity is started without the merchantId extra that
    // startActivity sets, and every list and detail request then uses 0.
    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) {
        this.intent.getIntExtra("merchantId", 0)
    }

    private var mLuRecyclerViewAdapter: LuRecyclerViewAdapter? = null


    companion object {
        fun startActivity(context: Context, merchantId: Int) {
            val intent = Intent(context, WithdrawRecordActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        initBaseView(mViewModel, srl_withdraw_record)
        setToolbarTitle(R.string.withdraw_record_title)

        // Null emissions are skipped, so the list already shown stays in place.
        mViewModel.mWithdrawRecordBean.observe(this) {
            if (it != null) {
                mAdapter.setNewData(it)
            }
        }

        rv_withdraw_record.layoutManager = LinearLayoutManager(mContext)
        // The RecyclerView holds this wrapper, but new data still goes to mAdapter through
        // setNewData.
        mLuRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_withdraw_record.adapter = mLuRecyclerViewAdapter

        mAdapter.setItemClick { item ,_->
            WithdrawDetailActivity.startActivity(this,mMerchantId,item.withdrawNo)
        }

        srl_withdraw_record.setColorSchemeResources(R.color.colorPrimary)
        srl_withdraw_record.setOnRefreshListener { getWithdrawRecordList() }
    }


    override fun loadData() {
        getWithdrawRecordList()
    }

    private fun getWithdrawRecordList(){
        mViewModel.getWithdrawRecordList(mMerchantId)
    }


    override fun getLayoutId(): Int = R.layout.activity_withdraw_record

}

/*
 * Lets the user pick a cashier for one store and hands the pick back to the caller as the activity
 * result under "chooseCashier". loadData asks the view model for the list, and the LiveData
 * observer fills the adapter. When come_from is 1 or 2, a tap only marks one row and the confirm
 * button returns it. Any other value returns the tapped row at once.
 */
package com.meltara.quickpush.ui.store.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ChooseStoreCashierAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreChooseCashierBinding
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.viewmodel.ChooseCashierViewModel
import kotlinx.android.synthetic.main.activity_store_choose_cashier.*
import java.util.concurrent.TimeUnit

class ChooseStoreCashierActivity : BaseActivity<ActivityStoreChooseCashierBinding>() {

    /**
     * Set only by taps in modes 1 and 2; while it is null, confirm clicks do nothing.
     */
    private var mCurChooseItem: StoreCashierListBean.CashierBean? = null

    private val mStoreId: Int by lazy {
        intent.getIntExtra("storeId", 0)
    }

    /**
     * Defaults to 0 when the extra is absent, which falls into the tap-returns-immediately branch.
     */
    private val mComeFrom: Int by lazy {
        intent.getIntExtra("come_from", 0)
    }

    /**
     * 当前选中的收银员
     */
    private val mCheckedCashier: Int by lazy {
        // Defaults to -1 when the caller passes no current cashier.
        intent.getIntExtra("cashierId", -1)
    }

    private val mViewModel: ChooseCashierViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(ChooseCashierViewModel::class.java)
    }

    private val mAdapter: ChooseStoreCashierAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChooseStoreCashierAdapter(arrayListOf())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_choose_cashier
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.toolbar_choose_cashier))
        initBaseView(mViewModel, null)

        mViewModel.mListBean.observe(this, Observer { bean ->
            if (bean != null && !bean.list.isEmpty()) {
                mAdapter.setNewData(bean.list)
                when (mComeFrom) {
                    1, 2 -> rl_layout_bottom.visibility = View.VISIBLE
                    else -> rl_layout_bottom.visibility = View.GONE
                }
            }
        })

        rv_choose_role.layoutManager = LinearLayoutManager(mContext)
        rv_choose_role.adapter = mAdapter

        mAdapter.itemClick = { item, _ ->
            when (mComeFrom) {
                1, 2 -> {
                    // Clearing every flag first keeps exactly one row checked.
                    for (bean in mAdapter.listData) {
                        bean.itemCheckedChoose = false
                    }

                    item.itemCheckedChoose = true
                    mAdapter.notifyDataSetChanged()
                    mCurChooseItem = item

                    // Reselecting the current cashier disables confirm. For example, with
                    // cashierId 5 passed in, tapping 5 disables it and tapping 7 enables it.
                    btn_confirm.isEnabled = mCheckedCashier != item.cashierId
                }
                else -> {
                    val data = Intent()
                    data.putExtra("chooseCashier", item)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
        // throttleFirst drops clicks within one second of the first, so a double tap cannot submit
        // twice.
        addDispose(RxView.clicks(btn_confirm).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    mCurChooseItem?.let {
                        when (mComeFrom) {
                            1, 2 -> btnSubmitResult()
                        }
                    }
                })
    }

    private fun btnSubmitResult() {
        val data = Intent()
        data.putExtra("chooseCashier", mCurChooseItem)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun loadData() {
        mViewModel.getStoreCashierList(mStoreId, mCheckedCashier)
    }
}

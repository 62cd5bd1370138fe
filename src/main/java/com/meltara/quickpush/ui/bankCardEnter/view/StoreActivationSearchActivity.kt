/*
 * Searches one merchant's stores by name and lets the user request activation for a listed store.
 * Typing, pull-to-refresh and load-more all set the shared page counter and call searchData, which
 * asks the view model for that page. Results come back through the view model's LiveData observed
 * in initRegisterObserver, which replaces the list on page 1 and appends on later pages. A
 * finished activation request restarts the search from page 1. The merchant id comes from the
 * intent extra that run sets.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.StoreActivationAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreActivationSearchBinding
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.StoreActivationViewModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.recyclerview.OnLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_store_activation_search.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class StoreActivationSearchActivity : BaseActivity<ActivityStoreActivationSearchBinding>(), ItemClickListener<StoreActivationListInfo> {
    override fun initView() {
        initBaseView(mStoreActivationViewModel, srl_search_store_activation)
        et_search.hint = getString(R.string.input_store_name)
        et_search.setClearDrawable(R.mipmap.ic_delete_search)
        tv_search.visibility = View.GONE
        iv_back.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
        // Search again 500 ms after the input stops changing
        addDispose(RxTextView.textChanges(et_search).debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The text is saved in mStoreName so refresh and load-more reuse the same
                    // query. Resetting page to 1 and clearing the no-more flag makes the next
                    // result replace the list rather than append to it.
                    mStoreName = it.toString()
                    page = 1
                    rv_search_store_activation.setNoMore(false)
                    searchData()
                })
        srl_search_store_activation.setColorSchemeResources(R.color.colorPrimary)
        rv_search_store_activation.layoutManager = LinearLayoutManager(mContext)
        // The recycler view gets the LuRecyclerViewAdapter wrapper, while items are still set and
        // added through mAdapter.
        luRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_search_store_activation.adapter = luRecyclerViewAdapter
        srl_search_store_activation.setOnRefreshListener {
            page = 1
            rv_search_store_activation.setNoMore(false)
            searchData()
        }
        rv_search_store_activation.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before the request, so the observer sees a page above 1 and
                // appends the result.
                page += 1
                searchData()
            }

        })
        mAdapter.setItemBtnClickListener(this)
    }

    override fun initRegisterObserver() {
        mStoreActivationViewModel.mStoreActivationListBean.observe(this, Observer {
            it?.let {
                // Loading is ended for every non-null response, before deciding whether to replace
                // or append.
                rv_search_store_activation.refreshComplete(pageSize)
                if (page == 1) {
                    mAdapter.setNewData(it)
                } else {
                    // An empty later page, such as page 3 returning no items, marks the list as
                    // having no more. page stays at 3, and only a reset to page 1 clears the flag.
                    // An empty first page just shows an empty list.
                    if (it.isEmpty()) {
                        rv_search_store_activation.setNoMore(true)
                    } else {
                        mAdapter.addData(it)
                    }
                }
            }
        })

        // Activation submitted: reload from the first page and notify the user
        mStoreActivationViewModel.isActivation.observe(this, Observer {
            // The same reset as a refresh, so the list reflects the state after activation.
            page = 1
            rv_search_store_activation.setNoMore(false)
            searchData()
            toast("提交成功，请等待审核")
        })

    }

    // Only searches when a store name has been entered
    private fun searchData() {
        // With a blank name no request is sent. The spinner is stopped and the list is cleared
        // here directly, so refreshing with empty input empties the list.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(mStoreName)) {
            // Sends the merchant id, the current query and the current page. The second argument
            // is fixed at 0.
            mStoreActivationViewModel.getStoreActivationList(mMerchantId, 0, mStoreName, page)
        } else {
            srl_search_store_activation.isRefreshing = false
            rv_search_store_activation.refreshComplete(pageSize)
            mAdapter.setNewData(ArrayList())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_store_activation_search

    override fun loadData() {
    }

    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    private val mStoreActivationViewModel: StoreActivationViewModel by lazy { ViewModelProviders.of(this).get(StoreActivationViewModel::class.java) }

    private val mAdapter: StoreActivationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StoreActivationAdapter(ArrayList(), mContext)
    }

    private val mMerchantId: Int by lazy {
        // Falls back to 0 when the intent has no matching extra.
        intent.getIntExtra("merchantId", 0)
    }

    private var page: Int = 1
    /**
     * Only passed to refreshComplete; it is not part of the request.
     */
    private var pageSize = 10
    var mStoreName = ""

    companion object {
        fun run(context: Context, merchantId: Int?) {
            context.startActivity(Intent(context, StoreActivationSearchActivity::class.java).apply {
                putExtra("merchantId", merchantId)
            })
        }
    }

    override fun onItemClick(view: View?, item: StoreActivationListInfo, position: Int) {
        // The view model's isActivation then triggers the reload observed above.
        mStoreActivationViewModel.setStoreActivationActive(item.storeId, item.merchantId)
    }
}

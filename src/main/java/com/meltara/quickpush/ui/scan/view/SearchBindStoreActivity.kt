/*
 * Store-search screen: each edit in the search box, a pull-to-refresh or a load-more scroll calls
 * BindStoreViewModel.searchStore with a page number and a page size of 10. The observer set up in
 * loadData receives results from mStoreLiveDate. The shared page counter decides whether a result
 * replaces the list (page 1) or is appended (later pages). Tapping a store puts its details on the
 * launching intent and returns RESULT_OK.
 */
package com.meltara.quickpush.ui.scan.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SearchBindStoreAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivitySearchBindStoreBinding
import com.meltara.quickpush.ui.scan.viewmodel.BindStoreViewModel
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_search_bind_store.*

/**
 * 搜索门店
 */
class SearchBindStoreActivity : BaseActivity<ActivitySearchBindStoreBinding>(), TextWatcher {

    // Runs on every keystroke, so each edit sends a new search from page 1. A blank or
    // whitespace-only query sends no request, empties the list and shows the empty layout instead.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val trim = s?.trim()
        if (trim != null && trim.isNotEmpty()) {
            // Resetting page makes the observer replace the list instead of appending to the
            // previous query's results.
            page = 1
            viewModel.searchStore(trim.toString(),null,null,page,pageSize)
        }else{
            mStoreAdapter.setNewData(arrayListOf())
            showEmptyLayout(true)
        }

    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun getLayoutId(): Int {
            return R.layout.activity_search_bind_store
    }
    // Set in initView; it wraps mStoreAdapter and is the adapter actually attached to ryc_search.
    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    // The lazy block skips synchronisation; the shown code only reaches viewModel from UI
    // callbacks on the main thread.
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(BindStoreViewModel::class.java)
    }
    private val mStoreAdapter by lazy {
        SearchBindStoreAdapter<BindStoreViewModel>(mContext, arrayListOf(), R.layout.item_bind_store_adaper,false)
    }
    private var page = 1
    // Sent with every request and also passed to refreshComplete in loadData.
    private var pageSize = 10
    override fun initView() {
        setToolbarTitle(R.string.select_store)
        initBaseView(viewModel, layout_refresh)
        //弹出键盘
        KeyboardUtils.showKeyboard(et_search)
        et_search.requestFocus()
        tv_search.visibility = View.GONE
        iv_back.setOnClickListener {
            KeyboardUtils.hideKeyboard(et_search)
            finish()
        }
        et_search.addTextChangedListener(this)
        et_search.setClearDrawable(R.mipmap.ic_delete_search)
        et_search.setHint(R.string.merchant_store_name)
        layout_refresh.setColorSchemeResources(R.color.colorPrimary)
        mBinding.viewModel = viewModel
        ryc_search.layoutManager = LinearLayoutManager(mContext)
        luRecyclerViewAdapter = LuRecyclerViewAdapter(mStoreAdapter)
        ryc_search.adapter = luRecyclerViewAdapter
        //刷新
        layout_refresh.setOnRefreshListener {
                page = 1
            // Clears the no-more flag that an empty later page may have set, so load-more works
            // again after a refresh.
            ryc_search.setNoMore(false)
                viewModel.searchStore(et_search.text.toString(),null,null,page,pageSize)
        }
        //加载
        ryc_search.setOnLoadMoreListener {
            // The page is raised before the request, so the observer sees page > 1 and appends;
            // after the first page, this sends page 2.
            page++
            viewModel.searchStore(et_search.text.toString(),null,null,page,pageSize)
        }
        mStoreAdapter.setItemClick { item, _ ->
            intent.putExtra("storeName", item.storeName)
            intent.putExtra("userName", item.userName)
            intent.putExtra("storeId", item.storeId)
            intent.putExtra("merchantId", item.merchantId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    override fun loadData() {
        viewModel.mStoreLiveDate.observe(this, Observer {
            if (it != null) {
                // This runs for every non-null result, whichever page produced it.
                ryc_search.refreshComplete(pageSize)
                if (page == 1) {
                    layout_refresh.isRefreshing = false
                    mStoreAdapter.setNewData(it)
                } else {
                    // An empty later page marks the end of the results; for example, if page 3 is
                    // empty, no rows are added and page stays at 3.
                    if (it.isEmpty()) {
                        ryc_search.setNoMore(true)
                    } else {
                        mStoreAdapter.addData(it)
                    }
                }
            }
        })

    }
}

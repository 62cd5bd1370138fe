/*
 * Shows a paged search screen for either merchants or stores, chosen by the "searchType" extra and
 * prefilled from "searchText". initView picks the row adapter and connects pull-to-refresh and
 * load-more to the view model's search calls, and loadData observes the results and errors that
 * come back. The page counter is shared by both paths: it is changed just before each request and
 * read by the observers to decide whether a result replaces the list or is appended to it. Tapping
 * a store row opens a different screen depending on the row's refusal type and status.
 */
package com.meltara.quickpush.ui.work.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SearchRecycleAdapter
import com.meltara.quickpush.adapter.ViewTypeAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivitySearchMoreBinding
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.ui.open.view.BindCardRejectActivity
import com.meltara.quickpush.ui.open.view.CertificationRejectActivity
import com.meltara.quickpush.ui.store.view.StoreAddActivity
import com.meltara.quickpush.ui.store.view.StoreAuditActivity
import com.meltara.quickpush.ui.store.view.StoreDetailsActivity
import com.meltara.quickpush.ui.work.viewmodel.SearchViewModel
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_search_more.*

class SearchMoreActivity : BaseActivity<ActivitySearchMoreBinding>() {
    // One-based page counter. Refresh, the search button and onResume set it back to 1, load-more
    // raises it before asking, and the error observer lowers it again.
    private var page = 1
    private val pageSize = 10
    // NONE skips lazy synchronization, so this must only be read on the main thread, as every use
    // here is.
    private val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(SearchViewModel::class.java) }

    private val mMerchantAdapter by lazy { ViewTypeAdapter(mContext, mutableListOf()) }
    private val mStoreAdapter by lazy { SearchRecycleAdapter(mContext, mutableListOf(), R.layout.item_store_adaper) }
    // Becomes 0 when the extra is absent, which falls into the empty else branches, so no adapter,
    // listeners or queries are set up.
    private val type by lazy { intent.getIntExtra("searchType", 0) }
    private val search by lazy { intent.getStringExtra("searchText") }

    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_search_more
    override fun initView() {
        initBaseView(viewModel, layout_refresh)
        et_search.setClearDrawable(R.mipmap.ic_delete_search)
        layout_refresh.setColorSchemeResources(R.color.colorPrimary)
        et_search.setText(search)
        // Puts the cursor after the prefilled text.
        et_search.setSelection(search.length)

        // 1: merchant search, 2: store search
        when(type){
            1 ->{
                et_search.setHint(R.string.hardware_merchant_name)
                // The first query uses literal 1 and 10, which equal the starting page and
                // pageSize, together with the intent text instead of the field.
                viewModel.searchMerchant(1, 10, search)
                mBinding.viewModel = viewModel
                ryc_search.layoutManager = LinearLayoutManager(mContext)
                luRecyclerViewAdapter = LuRecyclerViewAdapter(mMerchantAdapter)
                ryc_search.adapter = luRecyclerViewAdapter
                // Resets the page and clears the no-more flag, because a list that once reached
                // its end would otherwise never fire load-more again.
                layout_refresh.setOnRefreshListener {
                    page = 1
                    ryc_search.setNoMore(false)
                    viewModel.searchMerchant(page, pageSize, et_search.text.toString())
                }

                // Raises the page before the request. For example, after page 1, reaching the
                // bottom asks for page 2 with 10 rows, and if that fails the error observer puts
                // the page back to 1.
                ryc_search.setOnLoadMoreListener {
                    page += 1
                    viewModel.searchMerchant(page, pageSize, et_search.text.toString())
                }
            }

            2 ->{
                et_search.setHint(R.string.store_name)
                // Store mode mirrors merchant mode, changing only the hint, the adapter and the
                // view-model call.
                viewModel.searchStore(1, 10, search)
                mBinding.viewModel = viewModel
                ryc_search.layoutManager = LinearLayoutManager(mContext)
                luRecyclerViewAdapter = LuRecyclerViewAdapter(mStoreAdapter)
                ryc_search.adapter = luRecyclerViewAdapter
                layout_refresh.setOnRefreshListener {
                    page = 1
                    ryc_search.setNoMore(false)
                    viewModel.searchStore(page, pageSize, et_search.text.toString())
                }

                ryc_search.setOnLoadMoreListener {
                    page += 1
                    viewModel.searchStore(page, pageSize, et_search.text.toString())
                }
            }

            else ->{}
        }

        // Both clicks are handled by this activity's onClick.
        iv_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Asks again from page 1 whenever the field has text, so results are reloaded each time
        // the screen comes back into view.
        if (et_search.text.toString() != ""){
            page = 1
            ryc_search.setNoMore(false)
            when(type){
                1 ->{
                    viewModel.searchMerchant(page, pageSize, et_search.text.toString())
                }

                2 ->{
                    viewModel.searchStore(page, pageSize, et_search.text.toString())
                }

                else ->{}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only store rows get a click handler. Refusal types 2 and 3 are checked first and return
        // early, so they win over any store status.
        mStoreAdapter.setItemClick { itemData, _ ->
            if (itemData.enterRefuseType == 2) {
                CertificationRejectActivity.CertificationRejectLauncher.startByReject(
                        mContext, itemData.merchantId, itemData.accountType, itemData.storeId, itemData.storeStatus
                )
                return@setItemClick
            }
            if (itemData.enterRefuseType == 3) {
                BindCardRejectActivity.BindCardRejectLauncher.startByReject(
                        mContext, itemData.merchantId, itemData.accountType, itemData.storeId, itemData.storeStatus
                )
                return@setItemClick
            }
            val intent = Intent()
            when (itemData.storeStatus) {
                1 -> {
                    intent.setClass(mContext, StoreAuditActivity::class.java)
                    intent.putExtra("storeId", itemData.storeId)
                    intent.putExtra("merchantId", itemData.merchantId)
                }
                2 -> {
                    intent.setClass(mContext, StoreDetailsActivity::class.java)
                    intent.putExtra("storeId", itemData.storeId)
                    intent.putExtra("merchantId", itemData.merchantId)
                    // Only the details screen also gets the account type, under the key
                    // "storeType".
                    intent.putExtra("storeType", itemData.accountType)
                }

                3 -> {
                    StoreAddActivity.StoreAddLauncher.startByReject(mContext, itemData.storeId, itemData.merchantId, itemData.accountType, itemData.storeStatus)
                    return@setItemClick
                }

                4 -> {
                    StoreAddActivity.StoreAddLauncher.startByReject(mContext, itemData.storeId, itemData.merchantId, itemData.accountType, itemData.storeStatus)
                    return@setItemClick
                }

                else -> {}
            }
            mContext.startActivity(intent)
        }
    }


    override fun loadData() {
        // Undoing the increment makes the next load-more ask for the same page again.
        // refreshComplete is called on this path as well as on success, so the list's loading ends
        // either way.
        viewModel.getError().observe(this, Observer {
            if (page > 1) page -= 1
            ryc_search.refreshComplete(pageSize)
        })

        // Null emissions are ignored. On page 1 the data is replaced and the list or the empty
        // view is shown to match. On a later page, an empty result marks the end and leaves the
        // page number raised, for example at 3, until the next reset.
        viewModel.mMerchantLiveDate.observe(this, Observer {
            it?.let { it1 ->
                ryc_search.refreshComplete(pageSize)
                if (page == 1) {
                    mMerchantAdapter.setNewData(it1)
                    if(it1.isNotEmpty()){
                        rl_search_list.visibility = View.VISIBLE
                        include_empty.visibility = View.GONE
                    }else{
                        rl_search_list.visibility = View.GONE
                        include_empty.visibility = View.VISIBLE
                    }
                } else {
                    if (it1.isEmpty()) {
                        ryc_search.setNoMore(true)
                    } else {
                        mMerchantAdapter.addData(it1)
                    }
                }
            }
        })

        // Same rules as the merchant observer. Both observers read the single page counter, which
        // is safe because only one mode is active per screen.
        viewModel.mStoreLiveDate.observe(this, Observer {
            it?.let { it1 ->
                ryc_search.refreshComplete(pageSize)
                if (page == 1) {
                    mStoreAdapter.setNewData(it1)
                    if(it1.isNotEmpty()){
                        rl_search_list.visibility = View.VISIBLE
                        include_empty.visibility = View.GONE
                    }else{
                        rl_search_list.visibility = View.GONE
                        include_empty.visibility = View.VISIBLE
                    }
                } else {
                    if (it1.isEmpty()) {
                        ryc_search.setNoMore(true)
                    } else {
                        mStoreAdapter.addData(it1)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_search->{
                // An empty field shows a toast asking for a keyword and sends no request.
                // Otherwise the keyboard is hidden and the query starts again from page 1 with the
                // no-more flag cleared.
                if (et_search.text.toString() != ""){
                    page = 1
                    ryc_search.setNoMore(false)
                    KeyboardUtils.hideKeyboard(findViewById<View>(R.id.et_search))
                    when(type){
                        1 ->{
                            viewModel.searchMerchant(page, pageSize, et_search.text.toString())
                        }

                        2 ->{
                            viewModel.searchStore(page, pageSize, et_search.text.toString())
                        }

                        else ->{}
                    }
                }else{
                    toast("请输入搜索关键字")
                }
            }
        }
    }
}

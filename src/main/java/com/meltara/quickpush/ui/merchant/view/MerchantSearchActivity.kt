/*
 * Merchant search screen that sends a keyword-filtered, paged merchant request through
 * BdmMerchantFragmentModel on each text edit, pull-to-refresh or load-more. Edits and refreshes
 * reset mPage to 1, while load-more increments it. Every request reuses the current search text.
 * Observers put returned lists into MerchantAdapter, which is shown through LuRecyclerViewAdapter,
 * and switch the list's no-more state. mPage is shared between the request side and the list
 * observer, which scrolls to the top only for page 1. Tapping a row opens MerchantDetailsActivity.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.MerchantAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityMerchantSearchBinding
import com.meltara.quickpush.ui.main.model.request.MerchantListRequest
import com.meltara.quickpush.ui.main.viewmodel.BdmMerchantFragmentModel
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_merchant_search.*
import org.apache.commons.lang3.StringUtils

/**
 * @function 商户搜索界面
 */

class MerchantSearchActivity : BaseActivity<ActivityMerchantSearchBinding>(), TextWatcher {

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_search
    }

    /**
     * Empty, so nothing is fetched at startup; results appear only after typing, refreshing or
     * loading more.
     */
    override fun loadData() {
    }

    private var mLuRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    /**
     * Page number sent with every request. Text changes and refresh reset it to 1, and load-more
     * increments it before the request reads it.
     */
    private var mPage = 1

    private val mPageSize = 10

    /**
     * Unsynchronized lazy initialization is enough because the model is only touched from this
     * activity's setup and callbacks.
     */
    private val mViewModel: BdmMerchantFragmentModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this@MerchantSearchActivity).get(BdmMerchantFragmentModel::class.java)
    }

    private val mAdapter: MerchantAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MerchantAdapter(ArrayList())
    }

    override fun initView() {
        initBaseView(mViewModel, srl_merchant_layout_refresh)
        initSearch()
        initRecyclerView()
    }

    private fun initSearch() {
        et_search.setClearDrawable(R.mipmap.ic_delete_search)
        et_search.hint = getString(R.string.please_input_merchant_name)
        // Registering the activity itself routes every edit to afterTextChanged below.
        et_search.addTextChangedListener(this)
        tv_search.visibility = View.GONE
        iv_back.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        rv_merchant_ryc_search.layoutManager = LinearLayoutManager(mContext)
        mLuRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_merchant_ryc_search.adapter = mLuRecyclerViewAdapter

        rv_merchant_ryc_search.setOnLoadMoreListener {
            //加载更多
            ++mPage
            getMerchantList(false, et_search.text.toString())
        }
        mAdapter.setItemClick { item, _ ->
            MerchantDetailsActivity.startActivity(mContext, item.merchantId, item.accountType)
        }

        srl_merchant_layout_refresh.apply {
            //模拟圆形进度条固定的颜色
            setColorSchemeResources(R.color.colorPrimary)
            //设置刷新监听
            setOnRefreshListener {
                // Reset before the request so it fetches page 1 and the list observer then scrolls
                // back to the first row.
                mPage = 1
                getMerchantList(true, et_search.text.toString())
            }
        }
    }

    override fun initRegisterObserver() {
        mViewModel.merchantListData.observe(this, Observer {
            // Null values are skipped; each non-null list goes to setNewData, and the view scrolls
            // back to the first row only when the first page is loaded.
            if (it != null) {
                mAdapter.setNewData(it)
                if (mPage == 1) {
                    rv_merchant_ryc_search.scrollToPosition(0)
                }
            }
        })
        mViewModel.noMoreData.observe(this, Observer {
            it?.let {
                when {
                    it -> {
                        // A true value marks the list as having no more pages, false re-enables
                        // loading more, and a null value is ignored.
                        rv_merchant_ryc_search.setNoMore(true)

                    }
                    else -> {
                        rv_merchant_ryc_search.setNoMore(false)

                    }
                }
            }
        })
    }

    private fun getMerchantList(refresh: Boolean, keyword: String) {
        // Every search sends "-1" and -1 as the first two arguments; only the keyword, page and
        // page size of 10 vary.
        mViewModel.getMerchantList(refresh, MerchantListRequest("-1", -1, keyword, mPage, mPageSize))
    }

    override fun afterTextChanged(s: Editable?) {
        when {
            // When StringUtils.isNotEmpty(s) is false the empty layout is shown and no request is
            // sent; otherwise every edit restarts from page 1 with the whole text, so each
            // keystroke issues a request.
            !StringUtils.isNotEmpty(s) -> {
                //支持清除
                showEmptyLayout(true)
            }
            // Reached only for non-empty text, because isNotEmpty(null) is false, so s is never
            // null here.
            s != null -> {
                mPage = 1
                getMerchantList(true, s.toString())
            }
        }
    }

    /**
     * Empty bodies required by TextWatcher; only afterTextChanged reacts to edits.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object {

        fun startActivity(context: Context) {
            // No extras are passed, so the screen opens with an empty search field.
            context.startActivity(Intent(context, MerchantSearchActivity::class.java))
        }

    }
}

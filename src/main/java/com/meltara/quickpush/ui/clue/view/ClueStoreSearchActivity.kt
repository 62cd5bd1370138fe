/*
 * Search screen for clue stores that sends every search through the view model and shows the
 * results in a paged list. Each edit to the search field resets paging and runs a refreshing
 * search, and the "user_type" extra picks the team or the personal request. Results come back on
 * two LiveData lists. Each list is tagged with a clueType, handed to the adapter, and moves the
 * page counter forward, while the no-more flag switches the list's load-more state.
 * Pull-to-refresh and load-more use the same search method, and tapping an item opens the details
 * screen.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueListAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityClueStoreSearchBinding
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.ui.clue.model.request.OneSelfClueListRequest
import com.meltara.quickpush.ui.clue.model.request.TroopsClueRequest
import com.meltara.quickpush.ui.clue.viewmodel.ClueStoreSearchViewModel
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_clue_store_search.*

/**
 * Description : 搜索列表
 */
class ClueStoreSearchActivity : BaseActivity<ActivityClueStoreSearchBinding>(), TextWatcher {

    // Defaults to 0 when the extra is missing; then no hint is set, search sends no request, and
    // item clicks start the details screen without extras.
    private val userType: Int by lazy { intent.getIntExtra("user_type", 0) }
    private val viewModel: ClueStoreSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(ClueStoreSearchViewModel::class.java)
    }
    private val adapter: ClueListAdapter by lazy(LazyThreadSafetyMode.NONE) { ClueListAdapter(mutableListOf<ClueBean>()) }
    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    // Next page to request. Text changes and pull-to-refresh reset it to 1, and only a non-null
    // result list moves it forward, so a null result leaves it unchanged.
    private var page = 1
    private val pageSize = 10

    override fun initView() {

        et_search.setClearDrawable(R.mipmap.ic_delete_search)
        when (userType) {
            1 -> {
                et_search.hint = getString(R.string.clue_troops_search_hint)
            }
            2 -> {
                et_search.hint = getString(R.string.clue_search_hint)
            }
        }
        tv_search.visibility = View.GONE
        KeyboardUtils.requestFocusTextEnd(et_search)

        iv_back.setOnClickListener { finish() }
        et_search.addTextChangedListener(this)

        // 初始化 刷新相关
        initBaseView(viewModel, clue_layout_refresh)
        // 获取 个人门店 数据
        viewModel.mOneSelfClueListBean.observe(this, Observer { list ->
            if (list != null) {
                // Moving forward per delivered list makes the next load-more ask for the following
                // page; a refresh at page 1 followed by load-more requests page 2.
                page++
                list.forEach { it.clueType = 1 }
                adapter.updateData(list)
            }
        })
        // 获取 团队门店 数据
        viewModel.mClueListBean.observe(this, Observer { list ->
            if (list != null) {
                page++
                list.forEach { it.clueType = 2 }
                adapter.updateData(list)
            }
        })

        viewModel.isNoMoreData.observe(this, Observer { it ->
            if (it != null) {
                if (it)
                    clue_ryc_search.setNoMore(true)
                else
                    clue_ryc_search.setNoMore(false)
            }
        })

        clue_ryc_search.layoutManager = LinearLayoutManager(mContext)
        luRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)
        clue_ryc_search.adapter = luRecyclerViewAdapter

        // Load-more passes isRefresh false and keeps the current page instead of resetting it.
        clue_ryc_search.setOnLoadMoreListener { search(et_search.text.toString(), false) }
        clue_layout_refresh.setColorSchemeResources(R.color.colorPrimary)
        clue_layout_refresh.setOnRefreshListener {
            // Reset before searching so a refresh always starts again from the first page.
            page = 1
            search(et_search.text.toString(), true)
        }

        adapter.setOnItemClickListener { item, _ ->
            val intent = Intent(mContext, ClueDetailsActivity::class.java)
            // Team users (1) send private_Sea 2 and personal users (2) send 1; any other type
            // sends neither extra.
            when (userType) {
                1 -> {
                    intent.putExtra("clue_id", item.clueId)
                    intent.putExtra("private_Sea", 2)
                }
                2 -> {
                    intent.putExtra("clue_id", item.clueId)
                    intent.putExtra("private_Sea", 1)
                }
            }
            startActivity(intent)
        }
    }


    // Nothing loads on open, so the first request waits for typed text.
    override fun loadData() {
    }

    /**
     * 根据类型 搜索
     * userType 用户角色：1门店'团队'，2门店'个人'
     */
    private fun search(keyWord: String, isRefresh: Boolean) {
        // An empty keyword only stops the refresh spinner and returns, without touching page or
        // the shown results.
        if (TextUtils.isEmpty(keyWord)) {
            clue_layout_refresh.isRefreshing = false
            return
        }
        when (userType) {
            2 -> {
                //门店个人
                viewModel.searchBDStore(OneSelfClueListRequest(-1, -1, keyWord, page, pageSize), isRefresh)
            }
            1 -> {
                //门店团队
                viewModel.searchTeamStore(TroopsClueRequest(-1, -1, "", keyWord, page, pageSize), isRefresh)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit, so each keystroke starts a new refreshing search from page 1.
        if (s != null) {
            page = 1
            search(s.toString(), true)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clue_store_search
    }

}

/*
 * Shows a paged merchant list that can be narrowed by two drop-down filters, team member and
 * merchant status, which share one popup. initView wires the view-model observers, the load-more
 * list, the visible-position counter and pull-to-refresh. Every load goes through getMerchantList,
 * which builds the request from the current page and filter fields. Popup options are requested
 * only while their cached list is empty; afterwards the cache is reused. A choice in the popup
 * arrives in getTeamInfo, which uses clickedButtonId to decide which filter it sets, then reloads
 * from page 1.
 */
package com.meltara.quickpush.ui.main.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ObservableArrayList
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.MerchantAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentBdmMerchantBinding
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.main.model.bean.BdmMerchant
import com.meltara.quickpush.ui.main.model.bean.ItemCountBean
import com.meltara.quickpush.ui.main.model.request.MerchantListRequest
import com.meltara.quickpush.ui.main.viewmodel.BdmMerchantFragmentModel
import com.meltara.quickpush.ui.merchant.view.MerchantDetailsActivity
import com.meltara.quickpush.ui.merchant.view.MerchantSearchActivity
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.recyclerview.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_bdm_merchant.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MerchantFragment : BaseFragment<FragmentBdmMerchantBinding>(), PopupWindow.OnDismissListener,
    TeamMemberPopWindow.TeamInfoListener {

    /**
     * Both filters use this one popup, so its callbacks rely on clickedButtonId to know which
     * header opened it.
     */
    private val teamWin: TeamMemberPopWindow by lazy { TeamMemberPopWindow(mContext) }
    /**
     * Cached status options, filled by the merchantStatesData observer and reused on later opens.
     */
    private val statesBean by lazy(LazyThreadSafetyMode.NONE) { ObservableArrayList<TeamMemberBean>() }
    /**
     * Cached member options, filled by the merchantMembersData observer and reused on later opens.
     */
    private val memberBean by lazy(LazyThreadSafetyMode.NONE) { ObservableArrayList<TeamMemberBean>() }
    private val viewModel: BdmMerchantFragmentModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(BdmMerchantFragmentModel::class.java)
    }
    private val adapter: MerchantAdapter by lazy(LazyThreadSafetyMode.NONE) { MerchantAdapter(ArrayList<BdmMerchant>()) }
    private var recyclerAdapter: LuRecyclerViewAdapter? = null
    /**
     * Id of the header layout that last opened the popup; it stays 0 until the first open.
     */
    private var clickedButtonId = 0
    /**
     * Keeps the last positive total; a total of zero hides the page bar but leaves this value
     * unchanged.
     */
    private var totalCount = 0
    /**
     * One-based position of the first visible row, shown in the bottom counter, e.g. first visible
     * index 4 gives 5.
     */
    private var curCount = 1
    /**
     * Load-more increments this before requesting, while pull-to-refresh and a new filter choice
     * reset it to 1.
     */
    private var page = 1

    /**
     * 设置为10条数据
     */
    private val pageSize = 10

    /**
     * 商户状态
     *  -1 全部
     */
    private var merchantStatus = -1

    /**
     * -1  全部
     */
    private var selectedUserId = "-1"

    override fun initView() {
        initBaseView(viewModel, srl_bdm_merchant)
        setLazyLoad(true)
        viewModel.merchantListData.observe(this, Observer {
            it?.let {
                adapter.setNewData(it)
            }
        })
        // The bottom page bar is shown only for a positive total, and its bean pairs that total
        // with the current position.
        viewModel.totalCountData.observe(this, Observer {
            it?.let {
                if (it > 0) {
                    totalCount = it
                    ll_bdm_merchant_bottom_page.visibility = View.VISIBLE
                    mBinding.setItemCount(ItemCountBean(it, curCount))
                } else {
                    ll_bdm_merchant_bottom_page.visibility = View.GONE
                }
            }
        })
        viewModel.merchantStatesData.observe(this, Observer {
            it?.let {
                // A response both fills the cache and opens the popup, so the tap that triggered
                // the request ends with the popup shown.
                statesBean.addAll(it)
                teamWin.setData(statesBean)
                showPopWindow(ll_bdm_merchant_states, iv_bdm_merchant_states, tv_bdm_merchant_states)
            }

        })
        viewModel.merchantMembersData.observe(this, Observer {
            it?.let {
                memberBean.addAll(it)
                teamWin.setData(memberBean)
                showPopWindow(ll_bdm_merchant_member, iv_bdm_merchant_member, tv_bdm_merchant_member)
            }
        })
        // Passes the view model's end-of-data flag to the list's load-more footer.
        viewModel.noMoreData.observe(this, Observer {
            it?.let {
                if (it) {
                    rv_bdm_merchant.setNoMore(true)
                } else {
                    rv_bdm_merchant.setNoMore(false)
                }
            }

        })

        rv_bdm_merchant.layoutManager = LinearLayoutManager(mContext)
        recyclerAdapter = LuRecyclerViewAdapter(adapter)
        rv_bdm_merchant.adapter = recyclerAdapter
        // Advances the page first so the non-refresh request asks for the next page.
        rv_bdm_merchant.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                //加载更多
                page++
                getMerchantList(false)
            }
        })


        adapter.setItemClick { item, _ ->
            MerchantDetailsActivity.startActivity(mContext, item.merchantId, item.accountType)
        }
        rv_bdm_merchant.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Updates the counter on every scroll, so it follows the top row rather than
                    // the number of rows loaded.
                    curCount = firstVisibleItemPosition + 1
                    mBinding.getItemCount()?.let {
                        it.curCount = curCount
                    }
                    // Setting the same bean again is what pushes the changed curCount into the
                    // binding.
                    mBinding.setItemCount(mBinding.getItemCount())
                }
            }
        })
        srl_bdm_merchant.setColorSchemeResources(R.color.colorPrimary)
        // Resets to the first page before a refresh so the request starts from the top.
        srl_bdm_merchant.setOnRefreshListener {
            page = 1
            getMerchantList(true)
        }
        teamWin.setTeamInfoListener(this)
        teamWin.setOnDismissListener(this)
    }


    /**
     * Ignores its argument and always sends a refresh request with the current page and filters.
     */
    override fun loadData(isRefresh: Boolean) {
        getMerchantList(true)
    }

    /**
     * Loads only once, the first time the fragment is both prepared and visible; hasLoadOnce
     * blocks repeat loads on later visibility changes.
     */
    override fun lazyLoad() {
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            loadData(true)
        }
    }

    private fun getMerchantList(isRefresh: Boolean) {
        // The fields default to "-1" and -1, which the field comments define as all members and
        // all statuses.
        viewModel.getMerchantList(isRefresh, MerchantListRequest(selectedUserId, merchantStatus, null, page, pageSize))
    }

    override fun getLayoutId() = R.layout.fragment_bdm_merchant

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_bdm_merchant_member -> {
                showMemberPopWindow()
            }
            R.id.ll_bdm_merchant_states -> {
                showMerchantStatesPopWindow()
            }
            R.id.rl_bdm_merchant_search -> {
                MerchantSearchActivity.startActivity(mContext)
            }
        }
    }

    /**
     * 商户状态
     */
    private fun showMerchantStatesPopWindow() {
        // With cached options the popup opens at once; otherwise the request is sent and the
        // observer opens the popup when data arrives.
        if (statesBean.isNotEmpty()) {
            teamWin.setData(statesBean)
            showPopWindow(ll_bdm_merchant_states, iv_bdm_merchant_states, tv_bdm_merchant_states)
        } else {
            getMerchantStatesInfos()
        }
    }

    /**
     * 获取商户状态
     */
    private fun getMerchantStatesInfos() {
        viewModel.requestMerchantStates()
    }

    /**
     * 显示团队成员
     */
    private fun showMemberPopWindow() {
        if (memberBean.isNotEmpty()) {
            teamWin.setData(memberBean)
            showPopWindow(ll_bdm_merchant_member, iv_bdm_merchant_member, tv_bdm_merchant_member)
        } else {
            getMerchantMemberInfos()
        }
    }

    /**
     * 获取团队成员信息
     */
    private fun getMerchantMemberInfos() {
        viewModel.requestMerchantMembers()
    }


    private fun showPopWindow(layout: LinearLayout, imageView: ImageView, textView: TextView) {
        // Dismissing before clickedButtonId is overwritten lets onDismiss reset the header that
        // opened the popup.
        if (teamWin.isShowing) {
            teamWin.dismiss()
        }
        clickedButtonId = layout.id
        // The header stays unclickable while its popup is open; delaySetOnClick restores it after
        // dismissal.
        layout.setOnClickListener(null)
        imageView.setImageResource(R.mipmap.ic_category_up)
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        teamWin.setHeight2(layout)
        teamWin.showAsDropDown(layout)
        teamWin.setShowAnimator()
    }

    override fun onDismiss() {
        // Restores the down arrow and normal text color only on the header recorded in
        // clickedButtonId.
        when (clickedButtonId) {
            /**
             * 团队成员
             */
            R.id.ll_bdm_merchant_member -> {
                iv_bdm_merchant_member.setImageResource(R.mipmap.ic_category_down)
                tv_bdm_merchant_member.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
                delaySetOnClick(ll_bdm_merchant_member)
            }
            /**
             * 商户状态
             */
            R.id.ll_bdm_merchant_states -> {
                iv_bdm_merchant_states.setImageResource(R.mipmap.ic_category_down)
                tv_bdm_merchant_states.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
                delaySetOnClick(ll_bdm_merchant_states)
            }
        }
    }

    private fun delaySetOnClick(layout: LinearLayout?) {
        // Reattaches the listener after 300 ms on the main thread, so the header cannot be tapped
        // again right after the popup closes.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            layout?.setOnClickListener(this@MerchantFragment)
        }
    }

    /**
     * PopupWindow 回调
     */
    override fun getTeamInfo(typeName: String, code: String) {
        // For members the code is stored as the user id; for statuses it is parsed with toInt,
        // which throws NumberFormatException on a non-numeric code.
        when (clickedButtonId) {
            R.id.ll_bdm_merchant_member -> {
                selectedUserId = code
                tv_bdm_merchant_member.text = typeName
            }
            R.id.ll_bdm_merchant_states -> {
                merchantStatus = code.toInt()
                tv_bdm_merchant_states.text = typeName
            }
        }
        teamWin.dismiss()
        // A new filter invalidates the loaded pages, so the list restarts at page 1 with a refresh
        // and scrolls back to the top.
        page = 1
        getMerchantList(true)
        rv_bdm_merchant.scrollToPosition(0)
    }
}

/*
 * Shows a paged, swipe-refreshable list of stores for the typeId passed in its arguments, backed
 * by StoreListViewModel. A reload (swipe, becoming visible, or resuming) resets page to 1 and
 * calls refresh. Scrolling to the end increments page and calls requestData. One LiveData observer
 * decides, from the current page, whether the result replaces or extends the list. A RefreshEvent
 * received over EventBus can make the next onResume skip its reload, and tapping an item opens a
 * screen chosen by the item's reject type and store status.
 */
package com.meltara.quickpush.ui.work.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.OpenStoreListAdapter
import com.meltara.quickpush.base.BaseLazyFragment
import com.meltara.quickpush.event.RefreshEvent
import com.meltara.quickpush.ui.open.view.BindCardRejectActivity
import com.meltara.quickpush.ui.open.view.CertificationRejectActivity
import com.meltara.quickpush.ui.store.view.StoreAddActivity
import com.meltara.quickpush.ui.store.view.StoreAuditActivity
import com.meltara.quickpush.ui.store.view.StoreDetailsActivity
import com.meltara.quickpush.ui.work.viewmodel.StoreListViewModel
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_open_wait.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenStoreListFragment : BaseLazyFragment() {

    private val viewModel: StoreListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(StoreListViewModel::class.java)
    }

    /**
     * Read lazily from the arguments set by newInstance, falling back to an empty string when
     * there are no arguments or no such key.
     */
    private val typeId: String by lazy {
        arguments?.getString("typeId") ?: ""
    }

    private val adapter: OpenStoreListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OpenStoreListAdapter(ArrayList(), this)
    }

    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    /**
     * 当前页
     */
    private var page = 1

    /**
     * 每页显示多少条
     */
    private var pageSize = 10

    /**
     * 是否需要刷新数据
     */
    private var needRefreshData = true

    companion object {
        /**
         * Storing typeId in the arguments Bundle rather than a field lets Android restore it when
         * it recreates the fragment.
         */
        fun newInstance(typeId: String): OpenStoreListFragment {
            val openStoreWaitFragment = OpenStoreListFragment()
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            openStoreWaitFragment.arguments = bundle
            return openStoreWaitFragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Registration here is paired with the unregister in onDestroyView, so the subscription
        // exists only while the view does.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reloads only when the fragment becomes visible and the isInitView flag is set, so the views
     * used by getData are expected to exist.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && isInitView) {
            getData()
        }
    }

    override fun onResume() {
        super.onResume()
        // A false flag skips exactly one reload and is then reset, so later resumes reload again;
        // for example, after a RefreshEvent with enabled = false, the next resume keeps the
        // current list.
        if (needRefreshData) {
            getData()
        } else {
            needRefreshData = true
        }
    }

    override fun getData() {
        twink_refresh_layout.isRefreshing = true
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Resetting page to 1 before the request makes the observer treat the response as a
        // replacement rather than an append.
        page = 1
        // Clears any earlier end-of-list state so that loading more works again after a refresh.
        ryc_main.setNoMore(false)
        viewModel.refresh(typeId.toInt())
        ryc_main.setRefreshing(true)
    }

    override fun initView() {

        twink_refresh_layout.setColorSchemeResources(R.color.colorPrimary)
        twink_refresh_layout.setOnRefreshListener { loadFirstPage() }

        ryc_main.layoutManager = LinearLayoutManager(mContext)
        luRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)
        ryc_main.adapter = luRecyclerViewAdapter
        ryc_main.setHasFixedSize(true)

        // The page is advanced before requesting; the error observer undoes this if the request
        // fails.
        ryc_main.setOnLoadMoreListener {
            page += 1
            viewModel.requestData(page)
        }

        // On page 1 the result replaces the list and toggles the empty view; on later pages an
        // empty result marks the end of the list, otherwise the items are appended. Null results
        // are ignored.
        viewModel.mFeedLiveDate.observe(this, Observer {
            if (it != null) {
                // The literal 10 equals the initial pageSize.
                ryc_main.setLoadMoreComplete(10)
                if (page == 1) {
                    twink_refresh_layout.isRefreshing = false
                    adapter.setNewData(it)
                    home_empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    if (it.isEmpty()) {
                        ryc_main.setNoMore(true)
                    } else {
                        adapter.addData(it)
                    }
                }
            }
        })

        // A failed first page only stops the refresh spinner. A failed later page steps page back,
        // so from page 3 it returns to 2 and the next load-more requests page 3 again.
        viewModel.rxError.observe(this, Observer {
            if (page == 1) {
                twink_refresh_layout.isRefreshing = false
            } else {
                ryc_main.setLoadMoreComplete(pageSize)
                page -= 1
            }
        })

        // Reject type 2 opens the certification-reject screen and type 3 the bind-card-reject
        // screen. Any other type is routed by storeStatus: 1 to the audit screen, 2 to the details
        // screen, 3 and 4 to re-submission, and any other status does nothing.
        adapter.setItemClick { bean, _ ->
            when (bean.enterRefuseType){
                //认证
                2 -> {
                    CertificationRejectActivity.CertificationRejectLauncher.startByReject(mContext,
                            bean.merchantId, bean.accountType, bean.storeId, bean.storeStatus)
                }

                //绑卡
                3 -> {
                    BindCardRejectActivity.BindCardRejectLauncher.startByReject(mContext,
                            bean.merchantId, bean.accountType, bean.storeId, bean.storeStatus)
                }

                //进件
                else ->{
                    val intent = Intent()
                    when (bean.storeStatus) {
                        1 -> {
                            intent.setClass(mContext, StoreAuditActivity::class.java)
                            intent.putExtra("storeId", bean.storeId)
                            intent.putExtra("merchantId", bean.merchantId)
                            mContext.startActivity(intent)
                        }

                        2 -> {
                            intent.setClass(mContext, StoreDetailsActivity::class.java)
                            intent.putExtra("storeId", bean.storeId)
                            intent.putExtra("merchantId", bean.merchantId)
                            intent.putExtra("storeType", bean.accountType)
                            mContext.startActivity(intent)
                        }

                        3 -> {
                            //开店被拒  重新提交跳转
                            StoreAddActivity.StoreAddLauncher.startByReject(mContext,  bean.storeId,
                                    bean.merchantId, bean.accountType,bean.storeStatus)

                        }

                        4 -> {
                            //开店被拒  重新提交跳转
                            StoreAddActivity.StoreAddLauncher.startByReject(mContext,  bean.storeId,
                                    bean.merchantId, bean.accountType,bean.storeStatus)
                        }

                        else -> {

                        }
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, the same thread on which onResume reads needRefreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshEvent) {
        needRefreshData = event.enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_wait
    }
}

/*
 * Shows a paged, pull-to-refresh list of store entries for one typeId, fed by OpenWaitViewModel's
 * live data. Refreshing resets page to 1 and calls refresh(typeId), while scrolling to the end
 * increments page and calls requestData(page). The observers read the shared page counter to
 * choose between replacing the list (page 1) and appending to it. A failed load-more rolls page
 * back, and a completed delete reloads from page 1.
 */
package com.meltara.quickpush.ui.work.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.OpenWaitAdapter
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.base.BaseLazyFragment
import com.meltara.quickpush.ui.open.view.OpenStepActivity
import com.meltara.quickpush.ui.store.model.request.MerchantInfoRequest
import com.meltara.quickpush.ui.work.model.bean.StoreListBean
import com.meltara.quickpush.ui.work.viewmodel.OpenWaitViewModel
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.dialog.CommonDialog
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_open_wait.*

class OpenWaitFragment : BaseLazyFragment() {

    private val viewModel: OpenWaitViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(OpenWaitViewModel::class.java)
    }
    // Read once from the arguments that newInstance sets. With no arguments it falls back to an
    // empty string.
    private val typeId: String by lazy {
        arguments?.getString("typeId") ?: ""
    }

    private val adapter: OpenWaitAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OpenWaitAdapter(ArrayList<StoreListBean.X>())
    }

    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    // Shared by the requests and the observers, so it must change before a request is sent for its
    // result to be handled correctly.
    private var page = 1
    private var pageSize = 10

    override fun getData() {
        twink_refresh_layout.isRefreshing = true
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Reset before refreshing so the incoming result takes the replace branch and earlier
        // no-more state is cleared.
        page = 1
        ryc_main.setNoMore(false)
        viewModel.refresh(typeId)
        ryc_main.setRefreshing(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ToastUtils.log(this, "setUserVisibleHint===>$isVisibleToUser , $isInitView")
        if (isVisibleToUser && isInitView) {
            getData()
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initView() {
        twink_refresh_layout.setColorSchemeResources(R.color.colorPrimary)
        twink_refresh_layout.setOnRefreshListener {
            loadFirstPage()
        }

        ryc_main.layoutManager = LinearLayoutManager(mContext)
        luRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)
        ryc_main.adapter = luRecyclerViewAdapter
        ryc_main.setHasFixedSize(true)

        ryc_main.setOnLoadMoreListener {
            // The error observer undoes this increment. For example, if page 3 fails, page returns
            // to 2 and the next scroll asks for 3 again.
            page++
            viewModel.requestData(page)
        }

        viewModel.mFeedLiveDate.observe(this, Observer { lists ->
            lists?.run {
                ryc_main.onLoadComplete(pageSize)
                // A first page replaces the list and shows home_empty only when nothing came back.
                if (page == 1) {
                    twink_refresh_layout.isRefreshing = false
                    adapter.setNewData(this)
                    home_empty.visibility = if (this.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // An empty later page marks the end of the data and leaves the existing rows
                    // untouched.
                    if (this.isEmpty()) {
                        ryc_main.setNoMore(true)
                    } else {
                        adapter.addData(this)
                    }
                }
            }
        })

        // A first-page failure only stops the spinner, because page is already 1.
        viewModel.rxError.observe(this, Observer {
            if (page == 1) {
                twink_refresh_layout.isRefreshing = false
            } else {
                ryc_main.onLoadComplete(pageSize)
                page--
            }
        })

        // Fires after delMerchant, so the list reloads from page 1 without the deleted entry.
        viewModel.mMerchantInfo.observe(this, Observer {
            getData()
            StatisticsUtil.onEvent("HomePage_Click_Delete")
        })

        adapter.itemClick = { item, _ ->
            OpenStepActivity.startByEdit(activity!!, item.merchantId, true, item.accountType, 36)
        }

        // Returning true consumes the long press.
        adapter.itemLongClick = { item, _, _ ->
            val confirmDialog = CommonDialog(mContext)
            confirmDialog.initDialog(mContext, "提示", "删除后将不能恢复，是否确认删除？", "取消", "删除")
            confirmDialog.setText(object : CommonDialog.OnConfirmListener {
                override fun onClick(dialog: Dialog) {
                    // The deletion result arrives through the mMerchantInfo observer, which
                    // reloads the list.
                    viewModel.delMerchant(MerchantInfoRequest(merchantId = item.merchantId))
                    dialog.dismiss()
                }
            })
            confirmDialog.show()
            true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_wait
    }

    companion object {

        /**
         * create OpenWaitFragment instance
         */
        fun newInstance(typeId: String): OpenWaitFragment {
            // typeId is stored in the arguments, where the lazy typeId property reads it later.
            val fragment = OpenWaitFragment()
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

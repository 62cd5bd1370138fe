/*
 * Shows a paged list of dragonfly bounty records for one merchant, filtered by a date range and a
 * fee code. The filter values and the page number live in this activity's fields. Any filter
 * change resets mPage to 1 and calls getDragonflyList, which packs those fields into a request for
 * the view model. Results come back through LiveData observers that fill the adapter and advance
 * the page. Fee codes are fetched on the first tap of the type selector and shown in a dropdown
 * popup, while the date range comes back from CalendarActivity through onActivityResult.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.DragonflyBountyAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityDragonflyBountyBinding
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.datacenter.model.bean.CalendarBean
import com.meltara.quickpush.ui.datacenter.view.CalendarActivity
import com.meltara.quickpush.ui.merchant.model.bean.SelectedTimeBean
import com.meltara.quickpush.ui.merchant.model.request.DragonflyBountyRequest
import com.meltara.quickpush.ui.merchant.viewmodel.DragonflyBountyViewModel
import com.meltara.quickpush.utils.DateUtil
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.recyclerview.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_dragonfly_bounty.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dragonfly bounty list, filterable by date range and fee project.
 */

class DragonflyBountyActivity : BaseActivity<ActivityDragonflyBountyBinding>(), PopupWindow.OnDismissListener,
    TeamMemberPopWindow.TeamInfoListener {

    /**
     * Lazy without synchronization, so it must only be touched from the main thread, as every
     * caller here is.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(DragonflyBountyViewModel::class.java) }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { DragonflyBountyAdapter(ArrayList()) }
    private val mFreCodeWin by lazy { TeamMemberPopWindow(mContext) }
    /**
     * Fee code options, converted to TeamMemberBean so the popup can list them; empty means they
     * have not been fetched yet.
     */
    private lateinit var mFreCodeList: ArrayList<TeamMemberBean>

    private val mPageSize = 10
    /**
     * Next page to request; it starts at 1 and is advanced by the list observer after each
     * delivery.
     */
    private var mPage = 1
    private var mStartTime: String = "2019-09-01"
    private var mEndTime: String = DateUtil.formatCurrentMillis("yyyy-MM-dd")
    /**
     * Null means no fee code filter is applied.
     */
    private var mFeeCode: String? = null

    private var mLuRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    /**
     * Falls back to 0 when the launching intent carries no merchantId extra.
     */
    private val mMerchantId by lazy { intent.getIntExtra("merchantId", 0) }

    companion object {
        /**
         * Preferred entry point, because it puts in the merchantId extra that mMerchantId reads.
         */
        fun startActivity(context: Context, merchantId: Int) {
            val intent = Intent(context, DragonflyBountyActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_dragonfly_bounty

    override fun initView() {
        setToolbarTitle(R.string.dragonfly_bounty_title)
        initBaseView(mViewModel, srl_merchant_dragonfly)
        // Initialized before the observers below are registered, since the fee code observer
        // appends to it.
        mFreCodeList = arrayListOf()
        mBinding.selectedTime = SelectedTimeBean(mStartTime, mEndTime)
        mViewModel.mDragonflyBountyBean.observe(this, Observer {
            it?.let {
                mAdapter.setNewData(it)
                // Advancing here means the next load-more request asks for the page after the one
                // just shown, e.g. page 1 arrives, so onLoadMore requests page 2.
                mPage++
            }
        })
        mViewModel.isNoMoreData.observe(this, Observer {
            it?.let { isNoMore ->
                if (isNoMore) {
                    rv_merchant_dragonfly.setNoMore(true)
                } else {
                    rv_merchant_dragonfly.setNoMore(false)
                }
            }
        })
        // Fires after fetchFeeCodes and opens the popup at once, so the first tap still shows the
        // dropdown once the data arrives.
        mViewModel.mFeeCodeBeanList.observe(this, Observer {
            it?.let { feeCodeList ->
                for (feeCodeBean in feeCodeList) {
                    mFreCodeList.add(TeamMemberBean(feeCodeBean.feeCode, feeCodeBean.feeProjectName, false))
                }
                mFreCodeWin.setData(mFreCodeList)
                showPopWindow(ll_dragonfly_type, iv_dragonfly_type, tv_dragonfly_type)
            }
        })

        rv_merchant_dragonfly.layoutManager = LinearLayoutManager(mContext)
        mLuRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_merchant_dragonfly.adapter = mLuRecyclerViewAdapter

        rv_merchant_dragonfly.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Passes false so the view model treats this as a load-more rather than a refresh;
                // mPage is not reset.
                getDragonflyList(false)
            }
        })

        mAdapter.setItemClick { item, _ ->
            DragonflyBountyDetailActivity.startActivity(mContext, item.businessUuid)
        }

        srl_merchant_dragonfly.setColorSchemeResources(R.color.colorPrimary)
        srl_merchant_dragonfly.setOnRefreshListener {
            // The page resets to 1 before the request is built, so a pull-to-refresh always starts
            // from the first page.
            mPage = 1
            getDragonflyList(true)
        }

        mFreCodeWin.setTeamInfoListener(this)
        mFreCodeWin.setOnDismissListener(this)
    }

    override fun loadData() {
        getDragonflyList()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_dragonfly_type -> {
                // Fetches only on the first use; afterwards the cached list is reused without
                // another request.
                if (mFreCodeList.isEmpty()) {
                    fetchFeeCodes()
                } else {
                    mFreCodeWin.setData(mFreCodeList)
                    showPopWindow(ll_dragonfly_type, iv_dragonfly_type, tv_dragonfly_type)
                }
            }
            R.id.ll_dragonfly_time -> {
                // The request code 67 must match the branch in onActivityResult that reads the
                // chosen dates.
                CalendarActivity.startActivity(this, 67, CalendarBean(24, -2))
            }
        }
    }

    private fun showPopWindow(
        llDragonflyType: LinearLayout,
        ivDragonflyType: ImageView, tvDragonflyType: TextView
    ) {
        if (mFreCodeWin.isShowing) mFreCodeWin.dismiss()
        // Removes the selector's listener while the popup is open, so extra taps cannot reopen it;
        // onDismiss restores it.
        llDragonflyType.setOnClickListener(null)
        ivDragonflyType.setImageResource(R.mipmap.ic_category_up)
        tvDragonflyType.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        // The popup is sized against the anchor before it is shown beneath it.
        mFreCodeWin.setHeight2(llDragonflyType)
        mFreCodeWin.showAsDropDown(llDragonflyType)
        mFreCodeWin.setShowAnimator()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            67 -> {
                // A null result, for example when the calendar is closed without a choice, leaves
                // the current range and list unchanged.
                data?.let {
                    mStartTime = it.getStringExtra("start_time")
                    mEndTime = it.getStringExtra("end_time")
                    val selectedTimeBean = SelectedTimeBean(mStartTime, mEndTime)
                    mBinding.selectedTime = selectedTimeBean
                    // A new range invalidates the paging, so loading restarts at page 1.
                    mPage = 1
                    getDragonflyList()
                }
            }
        }
    }

    /**
     * Defaults to a refresh; only the load-more listener passes false.
     */
    private fun getDragonflyList(isRefresh: Boolean = true) {
        val dragonflyBountyRequest =
            DragonflyBountyRequest(
                mPage, mPageSize, mMerchantId, mFeeCode, mStartTime, mEndTime
            )
        mViewModel.getDragonflyList(dragonflyBountyRequest, isRefresh)
    }

    private fun fetchFeeCodes() {
        mViewModel.getFeeProjectName()
    }

    /**
     * Popup selection callback. The chosen code becomes the filter, the label shows its name and
     * the list reloads from page 1.
     */
    override fun getTeamInfo(typeName: String, code: String) {
        mFeeCode = code
        tv_dragonfly_type.text = typeName
        mFreCodeWin.dismiss()
        mPage = 1
        getDragonflyList()
    }

    override fun onDismiss() {
        iv_dragonfly_type.setImageResource(R.mipmap.ic_category_down)
        tv_dragonfly_type.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        // Re-enable the type selector's click listener after 300 ms
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            ll_dragonfly_type?.setOnClickListener(this@DragonflyBountyActivity)
        }
    }
}

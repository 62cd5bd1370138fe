/*
 * Shows a merchant's stores as a paged list, filtered by activation status, and lets the user ask
 * for a store to be activated. Every fetch goes through loadData, which sends merchantId, the
 * chosen status and the current page to the view model. Results come back through the
 * mStoreActivationListBean observer. Pull-to-refresh, a status change from the drop-down and a
 * successful activation all reset page to 1 and clear the no-more flag before fetching again.
 * Load-more only advances page. The status drop-down turns off its trigger's click listener while
 * open, and onDismiss turns it back on.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.ObservableArrayList
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.StoreActivationAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreActivationBinding
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.StoreActivationViewModel
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_store_activation.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 门店激活
 */
class StoreActivationActivity : BaseActivity<ActivityStoreActivationBinding>(),
        PopupWindow.OnDismissListener, ItemClickListener<StoreActivationListInfo>,
        TeamMemberPopWindow.TeamInfoListener {

    override fun getLayoutId(): Int = R.layout.activity_store_activation

    private val enterTypeWindow: TeamMemberPopWindow by lazy { TeamMemberPopWindow(mContext) }

    /**
     * Holds the five status options for the drop-down, filled once by initTypeList. Their codes
     * must parse as integers, because getTeamInfo calls toInt on them.
     */
    private val storeActivationStatesBean: ObservableArrayList<TeamMemberBean> by lazy(LazyThreadSafetyMode.NONE) { ObservableArrayList<TeamMemberBean>() }

    private val storeActivationViewModel: StoreActivationViewModel by lazy { ViewModelProviders.of(this).get(StoreActivationViewModel::class.java) }

    /**
     * Status code sent with every list request. It starts at 0, the first option, which is the
     * only one built with the flag set to true.
     */
    var mActiveStatus = 0

    private val adapter: StoreActivationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<StoreActivationListInfo>().run {
            StoreActivationAdapter(this, mContext)
        }
    }

    /**
     * Page number sent with the next request. The list observer compares it with 1 to decide
     * between replacing the adapter data and adding to it.
     */
    private var page = 1

    private var pageSize = 10

    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    /**
     * The third argument is always null here.
     */
    override fun loadData() = storeActivationViewModel.getStoreActivationList(merchantId, mActiveStatus, null, page)

    private val merchantId: Int by lazy {
        // If the launching Intent has no "merchantId" extra, this falls back to 0.
        intent.getIntExtra("merchantId", 0)
    }

    override fun initView() {
        setToolbarTitle(R.string.store_activation)
        initBaseView(storeActivationViewModel, srl_store_activation)
        initTypeList()
        enterTypeWindow.setTeamInfoListener(this@StoreActivationActivity)
        enterTypeWindow.setOnDismissListener(this@StoreActivationActivity)
        srl_store_activation.setColorSchemeResources(R.color.colorPrimary)
        rv_store_activation.layoutManager = LinearLayoutManager(mContext)

        // The plain adapter is wrapped in LuRecyclerViewAdapter before being attached, so the
        // RecyclerView only sees the wrapper.
        luRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)

        rv_store_activation.adapter = luRecyclerViewAdapter
        // Refresh restarts from page 1 and clears the no-more flag, so load-more works again after
        // the end of the list was reached earlier.
        srl_store_activation.setOnRefreshListener {
            page = 1
            rv_store_activation.setNoMore(false)
            loadData()
        }
        rv_store_activation.setOnLoadMoreListener {
            page++
            loadData()
        }

        adapter.setItemBtnClickListener(this@StoreActivationActivity)
    }

    override fun initRegisterObserver() = with(storeActivationViewModel) {
        // A null emission is ignored. Otherwise refreshComplete runs first, then the data is
        // applied. For example, with page 1 the list replaces what is shown. With page 3 and an
        // empty list, nothing is added and the list is marked as having no more. With page 3 and a
        // non-empty list, the items are appended.
        mStoreActivationListBean.observe(this@StoreActivationActivity, Observer<List<StoreActivationListInfo>> {
            it?.run {
                rv_store_activation.refreshComplete(pageSize)
                if (page == 1) adapter.setNewData(this) else if (isEmpty()) rv_store_activation.setNoMore(true) else adapter.addData(this)
            }
        })
        // Fires after an activation request started from onItemClick. The list is reloaded from
        // page 1 so the store's new status shows, and a toast says the request was submitted and
        // is awaiting review.
        isActivation.observe(this@StoreActivationActivity, Observer {
            page = 1
            rv_store_activation.setNoMore(false)
            loadData()
            showToast(this@StoreActivationActivity, "提交成功，请等待审核")
        })
    }

    private fun initTypeList() {
        storeActivationStatesBean.add(TeamMemberBean(0.toString(), getString(R.string.store_activation_type_all), true))
        storeActivationStatesBean.add(TeamMemberBean(1.toString(), getString(R.string.store_activation_type_no_open), false))
        storeActivationStatesBean.add(TeamMemberBean(2.toString(), getString(R.string.store_activation_type_failed), false))
        storeActivationStatesBean.add(TeamMemberBean(3.toString(), getString(R.string.store_activation_type_auditing), false))
        storeActivationStatesBean.add(TeamMemberBean(4.toString(), getString(R.string.store_activation_type_is_open), false))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_activation_type -> {
                enterTypeWindow.setData(storeActivationStatesBean)
                showPopWindow(ll_activation_type, iv_activation_type, tv_activation_type)
            }
            // Opens the search screen for the same merchantId.
            R.id.rl_activation_type_search -> StoreActivationSearchActivity.run(this, merchantId)
        }
    }

    private fun showPopWindow(layout: LinearLayout, iv: ImageView, tv: TextView) {
        if (enterTypeWindow.isShowing) enterTypeWindow.dismiss()
        // Removes the trigger's click listener while the window is open, so a second tap cannot
        // reopen it. onDismiss puts the listener back.
        layout.setOnClickListener(null)
        iv.setImageResource(R.mipmap.ic_category_up)
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        enterTypeWindow.setHeight2(layout)
        enterTypeWindow.showAsDropDown(layout)
        enterTypeWindow.setShowAnimator()
    }

    /**
     * Called when a status is picked. For example, picking the option with code "2" sets
     * mActiveStatus to 2, closes the window, shows its name in the selector and reloads from page
     * 1.
     */
    override fun getTeamInfo(typeName: String, code: String) {
        mActiveStatus = code.toInt()
        enterTypeWindow.dismiss()
        tv_activation_type.text = typeName
        page = 1
        rv_store_activation.setNoMore(false)
        loadData()
    }

    override fun onDismiss() {
        iv_activation_type.setImageResource(R.mipmap.ic_category_down)
        tv_activation_type.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        // Re-enable the type selector only after the dismiss animation has finished
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            // The safe call skips re-binding if the view reference is null by the time the 300 ms
            // delay ends.
            ll_activation_type?.run {
                setOnClickListener(this@StoreActivationActivity)
            }
        }
    }

    /**
     * Only starts the activation request. The list is refreshed later by the isActivation
     * observer.
     */
    override fun onItemClick(view: View?, item: StoreActivationListInfo, position: Int) {
        storeActivationViewModel.setStoreActivationActive(item.storeId, item.merchantId)
    }

    companion object {
        /**
         * Puts merchantId into the Intent under the same "merchantId" key that the lazy merchantId
         * property reads back.
         */
        fun run(context: Context, merchantId: Int?) {
            val intent = Intent(context, StoreActivationActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            context.startActivity(intent)
        }
    }
}

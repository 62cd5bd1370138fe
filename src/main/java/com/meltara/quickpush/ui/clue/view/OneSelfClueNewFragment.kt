/*
 * Shows a paged list of the user's own clues with a dropdown category filter, all backed by
 * OneSelfClueNewFragmentModel. First load, pull-to-refresh, load-more and category changes all go
 * through getBdClue, which passes the current category codes and page size to loadClueList.
 * Results arrive through LiveData: each bean is tagged clueType 1 and added to the adapter at the
 * model's page. A category click either asks the model for the category tree or toggles the popup,
 * and a pick from the popup comes back through getCategoryInfo, which stores the codes and
 * reloads. EventBus is registered in initView and unregistered in onDestroyView.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueListAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentOneselfClueNewBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.ui.clue.viewmodel.OneSelfClueNewFragmentModel
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.pop.CategoryScreenPopWindow
import com.meltara.quickpush.widge.viewrecycler.LoadMoreListener

import kotlinx.android.synthetic.main.fragment_oneself_clue_new.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements GetCategoryInfoListener so the popup can report a chosen category back through
 * getCategoryInfo.
 */
class OneSelfClueNewFragment : BaseFragment<FragmentOneselfClueNewBinding>(), CategoryScreenPopWindow.GetCategoryInfoListener {
    /**
     * Flipped on every category click, whichever branch runs, and cleared by the popup's dismiss
     * listener.
     */
    private var isShowing: Boolean = false
    /**
     * Row indexes handed back to the popup so it can restore the highlighted parent and sub
     * category; set from getCategoryInfo.
     */
    private var selectPosition: Int = 0
    private var selectSubPosition: Int = 0
    /**
     * Holds the latest category tree delivered by the model; it stays null until the first
     * delivery, and showPopWindow asserts that it is non-null.
     */
    private var categoryBean: CategoryBean? = null
    /**
     * Sent with every loadClueList call, so each page asks for 10 clues.
     */
    private val pageSize: Int = 10

    private val viewModel: OneSelfClueNewFragmentModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(OneSelfClueNewFragmentModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_oneself_clue_new

    private val adapter: ClueListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val list = ArrayList<ClueBean>()
        ClueListAdapter(list)
    }

    /**
     * Both codes stay -1 until a category is picked and are passed unchanged to loadClueList.
     */
    private var categoryCode = -1
    private var parentCategoryCode = -1

    //分类筛选框
    private val customWin: CategoryScreenPopWindow by lazy {
        CategoryScreenPopWindow(mContext)
    }
    override fun initView() {
        EventBus.getDefault().register(this)
        initBaseView(viewModel, srl_one_self_clue)
        // The hasObservers guard keeps a second observer from being attached when the model's
        // LiveData already has one.
        if (!viewModel.getClueList().hasObservers()) viewModel.getClueList().observe(this, object : Observer<List<ClueBean>> {
            override fun onChanged(t: List<ClueBean>?) {
                t?.apply {
                    for (bean in this) {
                        // Tags each bean as clueType 1, the same value refreshData checks before
                        // reloading.
                        bean.clueType = 1
                    }
                    // The page is read before onPageLoaded runs, so anything onPageLoaded changes
                    // affects only the next page.
                    adapter.addData(viewModel.getPage(), this)
                    viewModel.onPageLoaded()
                }
            }
        })
        if (!viewModel.getLoadMoreState().hasObservers()) viewModel.getLoadMoreState().observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                adapter.setLoadMoreState(t)
            }
        })

        if (!viewModel.getCategoryData().hasObservers()) viewModel.getCategoryData().observe(this, object : Observer<CategoryBean> {
            override fun onChanged(t: CategoryBean?) {
                t?.apply {
                    categoryBean = t;
                    // The popup opens whenever category data arrives, which follows a
                    // requestCategory call made from a click.
                    showPopWindow();
                }
            }
        })
        rv_one_self_clue.layoutManager = LinearLayoutManager(mContext)
        adapter.onLoadMoreListener = object : LoadMoreListener {
            override fun loadMorePage() {
                DebugLog.debug("loadMorePage:${viewModel.getPage()}")
                // false tells the model to continue paging instead of starting again from the
                // first page.
                getBdClue(false)
            }
        }
        adapter.setEmptyView(R.layout.viewstub_home_empty);
        srl_one_self_clue.setColorSchemeResources(R.color.colorPrimary)
        srl_one_self_clue.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getBdClue(true)
            }
        })
        customWin.setCategoryInfoListener(this);

        customWin.setOnDismissListener {
            isShowing = false;
            clue_bd_category_iv.setImageResource(R.mipmap.ic_category_down);
            clue_bd_category_tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333));
            // re-enable the category click after the dismiss animation
            GlobalScope.launch(Dispatchers.Main) {
                delay(500);
                clue_bd_category?.setOnClickListener(this@OneSelfClueNewFragment);
            }

        }
        adapter.setOnItemClickListener { item, _ ->
            val intent = Intent(mContext, ClueDetailsActivity::class.java);
            intent.putExtra("clue_id", item.clueId);
            intent.putExtra("private_Sea", 1);
            startActivity(intent)
            StatisticsUtil.onEvent("Leads_Personal_Detail_Click");
        }
        rv_one_self_clue.adapter = adapter
    }


    override fun loadData(isRefresh: Boolean) {
        getBdClue(isRefresh);
    }

    private fun getBdClue(isRefresh: Boolean) {
        // Each request reads the current category codes, so a new pick applies to the refresh and
        // to every later page.
        viewModel.loadClueList(parentCategoryCode, categoryCode, pageSize, isRefresh)
    }

    private fun showPopWindow() {
        // The header click is detached while the popup is open and reattached by the dismiss
        // listener after its delay.
        clue_bd_category.setOnClickListener(null);
        clue_bd_category_iv.setImageResource(R.mipmap.ic_category_up);
        clue_bd_category_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        customWin.setHeight(clue_bd_category);
        // Both callers make sure categoryBean is set before this point: the observer assigns it,
        // and onClick checks it for null.
        customWin.setCategoryBean(categoryBean!!, selectPosition, selectSubPosition)
        customWin.showAsDropDown(line_view, 0, 0);
        customWin.setCategoryInfoListener(this);
        customWin.setShowAnimator();
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_one_self_clue_search -> {
                var intent = Intent(mContext, ClueStoreSearchActivity::class.java)
                intent.putExtra("user_type", 2);
                startActivity(intent)
                StatisticsUtil.onEvent("Leads_Personal_Search_Click");
            }
            R.id.clue_bd_category -> {
                StatisticsUtil.onEvent("Leads_Personal_Category_Click");
                if (categoryBean != null) {
                    // An empty category list is handled like missing data, so it is fetched again
                    // and the popup opens through the category observer.
                    if (categoryBean!!.list.isEmpty()) {
                        viewModel.requestCategory()
                    } else {
                        if (!isShowing) {
                            showPopWindow()
                        } else {
                            customWin.dismiss();
                        }
                    }
                } else {
                    viewModel.requestCategory()
                }
                isShowing = !isShowing
            }
        }
    }

    override fun getCategoryInfo(typeName: String, parentCode: Int, subCode: Int, position: Int, subPosition: Int) {
        parentCategoryCode = parentCode;
        categoryCode = subCode;
        selectPosition = position;
        selectSubPosition = subPosition;
        // dismiss fires the dismiss listener, which resets the header, and loadData(true) then
        // reloads from the first page with the new codes.
        clue_bd_category_tv.text = typeName;
        customWin.dismiss();
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (customWin.isShowing) {
            // The listener is cleared before dismissing so the callback neither touches the
            // destroyed layout nor starts the delayed coroutine.
            customWin.setOnDismissListener(null);
            customWin.dismiss();
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ClueRefreshEvent) {
        // Only refresh events for clueType 1 reload this list; other clue types are ignored.
        if (event.isRefresh && event.clueType == 1) {
            loadData(true);
        }
    }
}

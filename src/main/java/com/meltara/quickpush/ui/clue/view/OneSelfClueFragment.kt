/*
 * Shows a paged list of the user's own clues that can be filtered by a two-level category popup.
 * Refresh, load-more, category choice and EventBus refresh events all end in getBdClue, which
 * sends the current filter codes and page to the view model. The view model answers through
 * LiveData: clue lists go to the adapter, a no-more flag goes to the list, and category data opens
 * the popup. The fragment registers with EventBus in initView and unregisters in onDestroyView.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueListAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentOnselfClueBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.ui.clue.viewmodel.OneSelfClueFragmentModel
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.pop.CategoryScreenPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.recyclerview.OnLoadMoreListener

import kotlinx.android.synthetic.main.fragment_onself_clue.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人线索
 */
class OneSelfClueFragment : BaseFragment<FragmentOnselfClueBinding>(), CategoryScreenPopWindow.GetCategoryInfoListener {

    /**
     * Next page to request. It is reset to 1 before every refresh and is only incremented when a
     * non-null list arrives, so after pages 1 and 2 load it reads 3.
     */
    private var mPage: Int = 1
    private val mPageSize: Int = 10
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(OneSelfClueFragmentModel::class.java) }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ClueListAdapter(ArrayList()) }
    private var mLuRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    private val mCustomWin by lazy { CategoryScreenPopWindow(mContext) }
    /**
     * Tracks whether the popup is open. It is flipped in onClick and cleared by the dismiss
     * listener.
     */
    private var isShowing = false
    private var mCategoryDataBean: CategoryBean? = null
    /**
     * Both positions are passed back to the popup so it reopens with the last choice selected.
     */
    private var selectPosition = 0
    private var selectSubPosition = 0
    /**
     * Both codes stay -1 until getCategoryInfo sets them, and every request sends them as they
     * stand.
     */
    private var mPCode = -1 //行业类型
    private var mCode = -1 //子行业类型


    override fun getLayoutId(): Int {
        return R.layout.fragment_onself_clue
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initBaseView(mViewModel, srl_one_self_clue)
        // The hasObservers check keeps a repeated initView from attaching a second observer to the
        // same LiveData.
        if (!mViewModel.mOneSelfClueListBean.hasObservers()) mViewModel.mOneSelfClueListBean.observe(this, Observer {
            if (it != null) {
                mPage++
                for (b in it) {
                    // Tags each item with the same clueType value that refreshData filters on.
                    b.clueType = 1
                }
                mAdapter.updateData(it)
            }
        })
        if (!mViewModel.mCategoryBean.hasObservers()) mViewModel.mCategoryBean.observe(this, Observer {
            if (it != null) {
                mCategoryDataBean = it
                // Category data arriving opens the popup at once, which is how a loadCategory call
                // from onClick ends up showing it.
                showPopWindow()
            }
        })

        if (!mViewModel.isNoMoreData.hasObservers()) mViewModel.isNoMoreData.observe(this, Observer {
            if (it != null) {
                if (it) {
                    rv_one_self_clue.setNoMore(true)
                } else {
                    rv_one_self_clue.setNoMore(false)
                }
            }
        })

        rv_one_self_clue.layoutManager = LinearLayoutManager(mContext)
        mLuRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        rv_one_self_clue.adapter = mLuRecyclerViewAdapter
        // Load-more reuses the current mPage, which the list observer has already advanced.
        rv_one_self_clue.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                getBdClue(false)
            }
        })
        srl_one_self_clue.setColorSchemeResources(R.color.colorPrimary)
        srl_one_self_clue.setOnRefreshListener {
            mPage = 1
            getBdClue(true)
        }
        mCustomWin.setCategoryInfoListener(this)
        // Restores the closed-state arrow and text colour.
        mCustomWin.setOnDismissListener {
            isShowing = false
            clue_bd_category_iv.setImageResource(R.mipmap.ic_category_down)
            clue_bd_category_tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
            // re-enable the category toggle only after a short delay
            GlobalScope.launch(Dispatchers.Main) {
                delay(500)
                // Restores the listener that showPopWindow removed. The safe call skips this if
                // the view is gone after the delay.
                clue_bd_category?.setOnClickListener(this@OneSelfClueFragment)
            }
        }

        mAdapter.setOnItemClickListener { clueBean, _ ->
            val intent = Intent(mContext, ClueDetailsActivity::class.java)
            // The details screen gets the clue id and a private_Sea flag of 1.
            intent.putExtra("clue_id", clueBean.clueId)
            intent.putExtra("private_Sea",1)
            startActivity(intent)
            StatisticsUtil.onEvent("Leads_Personal_Detail_Click")
        }
    }

    override fun loadData(isRefresh: Boolean) {
        getBdClue(isRefresh)
    }

    private fun getBdClue(isRefresh: Boolean) {
        mViewModel.getBdClue(mPCode, mCode, mPage, mPageSize, isRefresh)
    }

    private fun showPopWindow() {
        // Drops the toggle's listener while the popup is up, so repeated taps cannot reopen it.
        // The dismiss listener restores it after 500 ms.
        clue_bd_category.setOnClickListener(null)
        clue_bd_category_iv.setImageResource(R.mipmap.ic_category_up)
        clue_bd_category_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        // The !! holds because both callers run only after mCategoryDataBean has been set.
        mCustomWin.setCategoryBean(mCategoryDataBean!!, selectPosition, selectSubPosition)
        mCustomWin.showAsDropDown(line_view, 0, 0)
        mCustomWin.setCategoryInfoListener(this)
        mCustomWin.setShowAnimator()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_one_self_clue_search -> { //搜索
                val intent = Intent(mContext, ClueStoreSearchActivity::class.java)
                intent.putExtra("user_type",2)
                startActivity(intent)
                StatisticsUtil.onEvent("Leads_Personal_Search_Click")

            }
            R.id.clue_bd_category -> { //行业分类
                StatisticsUtil.onEvent("Leads_Personal_Category_Click")
                if (mCategoryDataBean != null) {
                    // A cached but empty category list is fetched again instead of opening an
                    // empty popup.
                    if (mCategoryDataBean!!.list.isEmpty()) {
                        mViewModel.loadCategory()
                    } else {
                        if (!isShowing) {
                            showPopWindow()
                        } else {
                            mCustomWin.dismiss()
                        }
                    }
                } else {
                    mViewModel.loadCategory()
                }
                // This flips in every branch, including the ones that only request categories.
                isShowing = !isShowing
            }

        }

    }

    /**
     * Called by the popup on a selection. It stores the codes and positions, closes the popup and
     * reloads from page 1 under the new filter.
     */
    override fun getCategoryInfo(typeName: String, parentCode: Int, subCode: Int, position: Int, subPosition: Int) {
        mPCode = parentCode
        mCode = subCode
        this.selectPosition = position
        this.selectSubPosition = subPosition
        clue_bd_category_tv.text = typeName
        mCustomWin.dismiss()
        mPage = 1
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The dismiss listener is detached first, so its view updates and delayed re-enable do not
        // run against a destroyed view.
        if (mCustomWin.isShowing) {
            mCustomWin.setOnDismissListener(null)
            mCustomWin.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ClueRefreshEvent) {
        // Only refresh events for clueType 1 reload this list, starting again from page 1.
        if (event.isRefresh && event.clueType == 1) {
            mPage = 1
            loadData(true)
        }

    }
}

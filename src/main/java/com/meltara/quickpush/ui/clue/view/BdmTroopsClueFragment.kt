/*
 * Shows a paged list of clues, filtered by a category and a team member that the user picks from
 * two drop-down popups. The fragment observes four view-model LiveData streams: category data and
 * team-member data open the matching popup, clue pages fill the list, and a no-more flag stops
 * load-more. The popups report the chosen filter through listener callbacks, which store the
 * codes, set the page back to 1 and reload as a refresh. Swipe-refresh and a matching EventBus
 * event also reload this way. While a popup is shown its trigger ignores clicks, and the trigger
 * listens again 500 ms after the popup closes.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.PopupWindow

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueListAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentBdmTroopsClueBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.clue.viewmodel.BdmTroopsClueFragmentModel
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.pop.CategoryScreenPopWindow
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.recyclerview.OnLoadMoreListener

import kotlinx.android.synthetic.main.fragment_bdm_troops_clue.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BdmTroopsClueFragment : BaseFragment<FragmentBdmTroopsClueBinding>(), CategoryScreenPopWindow.GetCategoryInfoListener, TeamMemberPopWindow.TeamInfoListener {
    private val categoryWin: CategoryScreenPopWindow by lazy { CategoryScreenPopWindow(mContext) }
    private val teamWin: TeamMemberPopWindow by lazy { TeamMemberPopWindow(mContext) }
    /**
     * onClick flips these flags and the dismiss listeners clear them, so the next tap on a trigger
     * either opens its popup or closes it.
     */
    private var categoryPopShowing: Boolean = false
    private var teamPopShowing: Boolean = false
    private var luAdapter:LuRecyclerViewAdapter?=null
    private val clueAdapter: ClueListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ClueListAdapter(arrayListOf())
    }
    private val teamMembers = arrayListOf<TeamMemberBean>()
    /**
     * These hold the current filter and go to loadClues unchanged. They keep their starting values
     * until getCategoryInfo or getTeamInfo sets them.
     */
    private var parentCode = -1
    private var subCode = -1
    private var teamCode = ""
    private var selectedCategory:CategoryBean?=null
    private var page = 1
    private val pageSize = 10
    /**
     * These remember the entries picked in the category popup and are passed back through
     * setCategoryBean, so the popup reopens on the same selection.
     */
    private var categoryPosition = 0
    private var categorySubPosition = 0

    private val viewModel : BdmTroopsClueFragmentModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(BdmTroopsClueFragmentModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bdm_troops_clue
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initBaseView(viewModel,srl_bdm_troops)
        // The hasObservers checks keep initView from adding a second observer if it runs again,
        // which would handle each value twice.
        if (!viewModel.categoryLiveData.hasObservers()) viewModel.categoryLiveData.observe(this, Observer {
            if(it!=null){
                selectedCategory = it
                showCategoryPopWindow()
            }
        })
        if (!viewModel.clueLiveData.hasObservers()) viewModel.clueLiveData.observe(this, Observer {
            if(it!=null){
                // The page number moves on only when a page of results arrives. Every refresh path
                // sets it back to 1 before loading, so it always holds the next page to request;
                // page 1 replaces the rows.
                page++
                it.forEach{clue ->
                    clue.clueType = 2
                }
                // For example, a refresh sets page to 1 and its result raises page to 2, so
                // updateData replaces the rows. The next load-more result raises page to 3, and
                // addData appends it.
                if (page == 2) clueAdapter.updateData(it) else clueAdapter.addData(it)
            }
        })
        if (!viewModel.noMoreLiveData.hasObservers()) viewModel.noMoreLiveData.observe(this, Observer {
            if(it!=null){
                if(it){
                    rv_bdm_troops.setNoMore(true)
                }else{
                    rv_bdm_troops.setNoMore(false)
                }
            }
        })
        if (!viewModel.teamMembersLiveData.hasObservers()) viewModel.teamMembersLiveData.observe(this, Observer {
            if(it!=null){
                // The first member is marked selected and all members are appended to teamMembers.
                // onClick asks for members only while this list is empty, so the list is normally
                // filled once.
                val len = it.list.size
                for (i in 0..(len - 1)) {
                    if (i == 0) {
                        it.list.get(0).select = true
                    }
                    teamMembers.add(it.list.get(i))
                }
                // teamPopShowing is flipped here when members arrive. Because it starts false, the
                // first response opens the popup.
                if (!teamPopShowing) {
                    teamWin.setData(teamMembers)
                    showTeamPopWindow()
                } else {
                    teamWin.dismiss()
                }
                teamPopShowing = !teamPopShowing
            }
        })

        rv_bdm_troops.layoutManager = LinearLayoutManager(mContext)
        luAdapter = LuRecyclerViewAdapter(clueAdapter)
        rv_bdm_troops.adapter = luAdapter
        // Load-more asks for the current value of page, which the clue observer has already
        // advanced.
        rv_bdm_troops.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadData(false)
            }
        })
        srl_bdm_troops.setColorSchemeResources(R.color.colorPrimary)
        srl_bdm_troops.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                loadData(true)
            }
        })


        categoryWin.setCategoryInfoListener(this)
        categoryWin.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                categoryPopShowing = false
                clue_bdm_troops_category_iv.setImageResource(R.mipmap.ic_category_down)
                clue_bdm_troops_category_tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
                // The trigger gets its click listener back only after 500 ms, so taps in that
                // window are ignored. The safe call skips the step if the view is gone by then.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(500)
                    clue_bdm_troops_category?.setOnClickListener(this@BdmTroopsClueFragment)
                }
            }
        })
        teamWin.setTeamInfoListener(this)
        teamWin.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                teamPopShowing = false
                clue_bdm_troops_team_member_iv.setImageResource(R.mipmap.ic_category_down)
                clue_bdm_troops_team_member_tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
                GlobalScope.launch(Dispatchers.Main) {
                    delay(500)
                    clue_bdm_troops_team_member?.setOnClickListener(this@BdmTroopsClueFragment)
                }
            }
        })
        clueAdapter.setOnItemClick { item, _ ->
            val intent = Intent(mContext, ClueDetailsActivity::class.java)
            intent.putExtra("clue_id", item.clueId)
            intent.putExtra("private_Sea", 2)
            startActivity(intent)
        }

    }

    /**
     * Sends the stored filters and current page to the view model. Refresh callers set page to 1
     * first.
     */
    override fun loadData(isRefresh: Boolean) {
        viewModel.loadClues(isRefresh,parentCode,subCode,teamCode,page,pageSize)
    }

    private fun showTeamPopWindow() {
        // Removing the listener while the popup is up keeps further taps on the trigger away from
        // onClick.
        clue_bdm_troops_team_member.setOnClickListener(null)
        clue_bdm_troops_team_member_iv.setImageResource(R.mipmap.ic_category_up)
        clue_bdm_troops_team_member_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        teamWin.setHeight2(clue_bdm_troops_team_member)
        teamWin.showAsDropDown(line_view)
        teamWin.setShowAnimator()
    }

    /**
     * 分类
     */
    private fun showCategoryPopWindow() {
        clue_bdm_troops_category.setOnClickListener(null)
        clue_bdm_troops_category_iv.setImageResource(R.mipmap.ic_category_up)
        clue_bdm_troops_category_tv.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent))
        // selectedCategory is non-null here, because both callers reach this point only after
        // setting it or checking it.
        categoryWin.setCategoryBean(selectedCategory!!,categoryPosition,categorySubPosition)
        categoryWin.setHeight(clue_bdm_troops_category)
        categoryWin.showAsDropDown(line_view)
        categoryWin.setShowAnimator()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_bdm_troops_clue_search -> {
                val intent = Intent(mContext, ClueStoreSearchActivity::class.java)
                intent.putExtra("user_type", 1)
                startActivity(intent)
            }
            R.id.clue_bdm_troops_team_member -> {
                // Members are fetched on the first tap, and the observer then opens the popup.
                // Later taps reuse the cached list.
                if (teamMembers.isEmpty()) viewModel.loadTeamMembers() else showTeamPopWindow()
                StatisticsUtil.onEvent("Leads_Team_Crew_Click")
            }
            R.id.clue_bdm_troops_category -> {
                // If there is no category data yet, or its list is empty, the categories are
                // fetched and the observer opens the popup. Otherwise the tap opens or closes the
                // popup. The flag is flipped on every path.
                val cb = selectedCategory
                if(cb!=null){
                    if (cb.list.isEmpty()){
                        viewModel.loadCategories()
                    }else{
                        if (!categoryPopShowing) {
                            showCategoryPopWindow()
                        } else {
                            categoryWin.dismiss()
                        }
                    }
                }else{
                    viewModel.loadCategories()
                }
                categoryPopShowing = !categoryPopShowing
            }
        }
    }

    /**
     * Stores the chosen codes and positions and shows the name on the trigger. It then closes the
     * popup, which runs the dismiss listener, and reloads from page 1.
     */
    override fun getCategoryInfo(typeName: String, parentCode: Int, subCode: Int,position:Int,subPosition:Int) {
        this.parentCode = parentCode
        this.subCode = subCode
        categoryPosition = position
        categorySubPosition = subPosition
        clue_bdm_troops_category_tv.text = typeName
        categoryWin.dismiss()
        page = 1
        loadData(true)
    }

    /**
     * The chosen team code replaces the filter, and the list reloads from page 1 as a refresh.
     */
    override fun getTeamInfo(typeName: String, code: String) {
        teamCode = code
        clue_bdm_troops_team_member_tv.text = typeName
        teamWin.dismiss()
        page = 1
        loadData(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The dismiss listeners are cleared before dismissing, so they do not update views or
        // schedule the delayed re-enable while the view is torn down.
        if (categoryWin.isShowing) {
            categoryWin.setOnDismissListener(null)
            categoryWin.dismiss()
        }
        if (teamWin.isShowing) {
            teamWin.setOnDismissListener(null)
            teamWin.dismiss()
        }
    }

    /**
     * This runs on the main thread. Only events that ask for a refresh with type 2 reload this
     * list; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ClueRefreshEvent) {
        if (event.isRefresh && event.type == 2) {
            page = 1
            loadData(true)
        }
    }
}

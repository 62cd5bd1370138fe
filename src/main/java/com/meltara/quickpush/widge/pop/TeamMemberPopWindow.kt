/*
 * Shows a list of team members in a popup and reports the chosen one through a listener. The
 * constructor inflates the layout and binds a RecyclerView to an adapter over one shared
 * observable list. setData fills that list in place, and a click marks a single member selected
 * before calling the listener. Callers can also run a slide-in animation and size the window to
 * the space below an anchor view.
 */
package com.meltara.quickpush.widge.pop

import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.databinding.ObservableArrayList
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.TeamMemberAdapter
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.presenter.ItemClickPresenter
import com.meltara.quickpush.utils.ScreenUtil

/**
 * 团队成员
 *
 */
class TeamMemberPopWindow(context: Context) : PopupWindow(), ItemClickPresenter<TeamMemberBean>
{
    private lateinit var teamMemberList: RecyclerView
    private lateinit var popBg: View
    private lateinit var view: View
    private var teamInfoListener:TeamInfoListener? = null


    private val mList: ObservableArrayList<TeamMemberBean> by lazy {
        ObservableArrayList<TeamMemberBean>()
    }

    /**
     * The adapter keeps this same mList instance, so the list must be changed in place, never
     * replaced.
     */
    private val mAdapter: TeamMemberAdapter<TeamMemberBean> by lazy {
        TeamMemberAdapter<TeamMemberBean>(context, R.layout.item_team_member_list, mList)
    }

    init
    {
        configure(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    private fun configure(context: Context, width: Int, height: Int)
    {
        this.width = width
        this.height = height
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = true
        // An empty background drawable is set so that touches outside the popup can dismiss it on
        // older platform versions.
        setBackgroundDrawable(BitmapDrawable())
        view = LayoutInflater.from(context).inflate(R.layout.pop_team_member, null)
        contentView = view

        bindViews(view, context)
    }

    fun bindViews(view: View, context: Context)
    {
        teamMemberList = view.findViewById(R.id.team_member_list)
        popBg = view.findViewById(R.id.pop_bg)
        // Tapping the background area closes the popup.
        popBg.setOnClickListener({
            this.dismiss()
        })
        teamMemberList.layoutManager = SmoothScrollLayoutManager(context)
        mAdapter.itemPresenter = this
        teamMemberList.adapter = mAdapter
    }

    fun setData(list: ArrayList<TeamMemberBean>)
    {
        // Clearing and refilling keeps the adapter's reference valid.
        mList.clear()
        mList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the live list, so any changes a caller makes also change what the adapter shows.
     */
    fun getData(): ArrayList<TeamMemberBean>
    {
        return mList
    }

    private fun getCategoryPop(): RelativeLayout
    {
        return view.findViewById(R.id.category_top_ll)

    }

    private val floatEvaluator = FloatEvaluator()
    private val startAlpha = 0.2f
    private val intEvaluator = IntEvaluator()
    /**
     * Over 500 ms, alpha rises from 0.2 to 1 and scrollY falls from measuredHeight to 0. For a
     * height of 200 at fraction 0.5, alpha is 0.6 and scrollY is 100.
     */
    fun setShowAnimator()
    {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 500
        animator.addUpdateListener {

            var animatedFraction = it.animatedFraction
            getCategoryPop().alpha = floatEvaluator.evaluate(animatedFraction, startAlpha, 1f)
            val startX = intEvaluator.evaluate(animatedFraction, 0, 0)
            val startY = intEvaluator.evaluate(animatedFraction, getCategoryPop().measuredHeight, 0)
            getCategoryPop().scrollTo(startX, startY)
        }
        animator.start()
    }

    /**
     * Clears every flag first, so exactly one member stays selected.
     */
    override fun onItemClick(view: View?, item: TeamMemberBean)
    {
        mList.forEach {
            it.isSelect = false
        }
        item.isSelect = true
        mAdapter.notifyDataSetChanged()
        teamInfoListener?.getTeamInfo(item.ownerName, item.ownerId)
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setTeamInfoListener(listener: TeamInfoListener):TeamMemberPopWindow
    {
        this.teamInfoListener = listener
        return this
    }

    /**
     * Only on API 24 and above, height becomes the screen height minus the anchor's visible
     * bottom, for example 1920 − 300 = 1620. On older versions the height stays WRAP_CONTENT.
     */
    fun setHeight2(view: View)
    {

        if (Build.VERSION.SDK_INT >= 24)
        {

            var rect = Rect()
            view.getGlobalVisibleRect(rect)
            var r: Int = ScreenUtil.getScreenHeight()
            // While the keyboard is shown, the display-metrics height is used instead.
            if (ScreenUtil.isKeyboardShown(view.getContext()))
            {
                r = view.getResources().getDisplayMetrics().heightPixels
            }
            this.setHeight((r - rect.bottom))
        }
    }


    interface TeamInfoListener
    {
        fun getTeamInfo(typeName: String, code: String)
    }

}

/*
 * Builds a tabbed data screen. initView fills a title list based on the stored user type, turns
 * each entry into a styled TextView tab inside ll_title_view, and shows a TradeDataFragment in
 * R.id.fragment_layout. Each tab's titleIndex doubles as its view id, and it selects both the
 * tab's styling and the child fragment its click shows. The HtmlListFragment tabs are created on
 * first click, kept in fields and in fragmentLists, and reused afterwards. Every switch goes
 * through showFragment, which shows the target and hides every other fragment in fragmentLists, so
 * that list must hold each fragment already added.
 */
package com.meltara.quickpush.ui.datacenter.view

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentDataCenterBinding
import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterTitleBean
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.UserTypeUtil
import kotlinx.android.synthetic.main.fragment_data_center.*

/**
 * 数据中心
 *
 */
class DataCenterFragment : BaseFragment<FragmentDataCenterBinding>() {

    // Assigned in initView after the tabs exist but before any click can run, so the tab 0 handler
    // always finds it set; reading it earlier would throw UninitializedPropertyAccessException.
    private lateinit var myDataFragment: TradeDataFragment
    // Null until tab 1 is first clicked; after that the same instance is shown again rather than
    // added a second time, which the fragment manager would reject.
    private var armyListCenterFragment: HtmlListFragment? = null
    // Likewise created on the first click of the titleIndex 2 tab; the list number passed to it
    // depends on userType.
    private var armyListRightFragment: HtmlListFragment? = null

    // Replaced by a fresh transaction in every showFragment call, because a committed transaction
    // cannot be committed again.
    private lateinit var transaction: FragmentTransaction
    // Tab entries in display order; position b here must match child b of ll_title_view, which the
    // click handlers rely on when they restyle every tab.
    private val lists: ArrayList<DataCenterTitleBean> = ArrayList()
    // Every fragment added to the container so far, in the order added; showFragment hides all of
    // them except its target.
    private val fragmentLists: ArrayList<Fragment> = ArrayList()
    // Read once when this fragment object is constructed, so a later change to the stored type has
    // no effect on this instance.
    private var userType = PreferenceMangerUtil.getUserType()

    override fun initView() {
        // Type 1 gets three tabs with indices 0, 1 and 2; any other type gets two, and its second
        // tab still carries index 2, so it takes the right-hand styling and the right-hand list
        // fragment.
        lists.add(DataCenterTitleBean("交易数据", 0))
        if (userType == 1) {
            lists.add(DataCenterTitleBean("战队榜", 1))
            lists.add(DataCenterTitleBean("BD榜", 2))
        } else {
            lists.add(DataCenterTitleBean("铁军榜", 2))
        }
        val titleView = ll_title_view
        setTitleView(titleView, lists)
        // Added with canAdd true as the first entry of fragmentLists, which matches the
        // tab-0-selected styling that setTitleView applies.
        myDataFragment = TradeDataFragment()
        fragmentLists.add(myDataFragment)
        showFragment(myDataFragment, true)

        // Paid users get cl_title_view set to GONE, so it takes no layout space; all other users
        // see it.
        if (UserTypeUtil.isPaidUser()) {
            cl_title_view.visibility = View.GONE
        } else {
            cl_title_view.visibility = View.VISIBLE
        }
    }

    // Appends one TextView per title to titleView in list order and wires its click handler. It
    // assumes titleView starts with no children, since the handlers map child b to titles[b] and
    // cast each child to TextView.
    private fun setTitleView(
        titleView: LinearLayout,
        titles: ArrayList<DataCenterTitleBean>
    ) {
        val size = titles.size
        for (a in 0 until size) {
            val textView = TextView(context)
            textView.textSize = 14f
            // The view id is set to titleIndex so the click handler can recover which tab was
            // tapped from textView.id.
            textView.id = titles[a].titleIndex
            titleView.addView(textView)
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView.text = titles[a].titleName
            // The initial look equals the tab 0 branch of the click handler: tab 0 in colorAccent
            // on white, the others white on transparent.
            when (titles[a].titleIndex) {
                0 -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    textView.setBackgroundResource(R.drawable.bg_data_title_left_white)
                    // Negative margins pull tab 0 and tab 1 together so their backgrounds overlap
                    // slightly; for example, at density 2.625, -2 dp becomes -5.25 and is
                    // truncated to -5 px.
                    layoutParams.setMargins(dp2mm(0), dp2mm(0), dp2mm(-2), dp2mm(0))
                }
                1 -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    textView.setBackgroundResource(R.drawable.bg_data_title_center_transparent)
                    layoutParams.setMargins(dp2mm(-1), dp2mm(0), dp2mm(0), dp2mm(0))
                }
                2 -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    textView.setBackgroundResource(R.drawable.bg_data_title_right_transparent)
                }
            }
            //点action
            textView.setOnClickListener {
                // Each branch switches the child fragment, then restyles the containers and every
                // tab for the newly selected one; all tabs are reset each time, so no previous
                // selection needs tracking.
                when (textView.id) {
                    0 -> {
                        // Only the tab 0 branch reports a statistics event.
                        StatisticsUtil.onEvent("MyScorePage_View")
                        // Only tab 0 gives cl_title_view a drawable; tabs 1 and 2 set it to the
                        // transparent colour.
                        cl_title_view.setBackgroundResource(R.drawable.mine_title_bg)
                        showFragment(myDataFragment, false)

                        titleView.setBackgroundResource(R.drawable.bg_white_fillet_bg)

                        for (b in titles.indices) {
                            val textViews: TextView = titleView.getChildAt(b) as TextView
                            when (titles[b].titleIndex) {
                                0 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.colorAccent
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_left_white)
                                }
                                1 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_center_transparent)
                                }
                                2 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_right_transparent)
                                }
                            }
                        }

                    }
                    1 -> {
                        cl_title_view.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.transparent
                            )
                        )
                        // On the first click, the new fragment is put into fragmentLists before
                        // showFragment runs, so the loop there shows it and hides the rest; later
                        // clicks pass canAdd false.
                        if (armyListCenterFragment == null) {
                            armyListCenterFragment = HtmlListFragment.newInstance(2)
                            fragmentLists.add(armyListCenterFragment!!)
                            showFragment(armyListCenterFragment!!, true)
                        } else {
                            showFragment(armyListCenterFragment!!, false)
                        }
                        titleView.setBackgroundResource(R.drawable.bg_red_fillet_bg)


                        // With tab 1 selected, tab 1 is drawn white on the centre red background,
                        // while tab 2 switches to colorAccent on a white right-hand background.
                        for (b in titles.indices) {
                            val textViews: TextView = titleView.getChildAt(b) as TextView
                            when (titles[b].titleIndex) {
                                0 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.colorAccent
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_left_red)
                                }
                                1 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_center_red)
                                }
                                2 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.colorAccent
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_right_white)
                                }
                            }
                        }
                    }
                    2 -> {
                        cl_title_view.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.transparent
                            )
                        )
                        if (armyListRightFragment == null) {
                            // User type 1 gets list 3; every other type, like type 2, gets
                            // list 1, matching the tab set built in initView.
                            when (userType) {
                                1 -> {
                                    armyListRightFragment =
                                        HtmlListFragment.newInstance(3)
                                }
                                else -> {
                                    armyListRightFragment =
                                        HtmlListFragment.newInstance(1)
                                }
                            }
                            fragmentLists.add(armyListRightFragment!!)
                            showFragment(armyListRightFragment!!, true)
                        } else {
                            showFragment(armyListRightFragment!!, false)
                        }
                        titleView.setBackgroundResource(R.drawable.bg_red_fillet_bg)

                        // With the index 2 tab selected, it becomes white text on red and tab 1
                        // shows colorAccent on a red ring; in the two-tab case the loop simply
                        // finds no index 1 entry.
                        for (b in titles.indices) {
                            val textViews: TextView = titleView.getChildAt(b) as TextView
                            when (titles[b].titleIndex) {
                                0 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.colorAccent
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_left_red)
                                }
                                1 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.colorAccent
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_center_red_ring)
                                }
                                2 -> {
                                    textViews.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                    textViews.setBackgroundResource(R.drawable.bg_data_title_right_red)
                                }
                            }
                        }
                    }
                }
            }
            // This overrides the MATCH_PARENT width given at construction: 180 dp in pixels.
            layoutParams.width = dp2mm(180)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params are attached after the view was added, so they replace the default ones
            // addView gave it.
            textView.layoutParams = layoutParams
            textView.gravity = Gravity.CENTER

        }
    }

    // The value is in dp, converted to pixels for the current display; toInt truncates toward zero.
    private fun dp2mm(value: Int):Int{
        // For example, with value 180 at density 3, applyDimension returns 540.0, which becomes
        // 540.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), mContext.resources.displayMetrics).toInt()
    }

    /**
     * Fragment 替换
     * @param fragment 目标 fragment
     * @param canAdd 是否增加
     */
    private fun showFragment(fragment: Fragment, canAdd: Boolean) {
        // A new transaction is built on each call; when canAdd is true, the fragment is first
        // added to R.id.fragment_layout, so canAdd must be true only once per fragment.
        transaction =
            childFragmentManager.beginTransaction()
        if (canAdd) {
            transaction.add(R.id.fragment_layout, fragment)
        }
        // Targets are matched by equality against fragmentLists; a fragment that is not in the
        // list is neither shown nor hidden here.
        fragmentLists.forEach { allFragment ->
            if (fragment == allFragment) {
                transaction.show(allFragment)
            } else {
                transaction.hide(allFragment)
            }
        }
        // commit schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if called after the host's state has been saved.
        transaction.commit()
    }

    // This layout supplies ll_title_view, cl_title_view and fragment_layout, which are reached
    // through the synthetic import.
    override fun getLayoutId(): Int = R.layout.fragment_data_center

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

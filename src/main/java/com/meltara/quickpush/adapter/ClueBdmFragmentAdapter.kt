package com.meltara.quickpush.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.ui.clue.view.BdmTroopsClueFragment
import com.meltara.quickpush.ui.clue.view.OneSelfClueFragment

/**
 * The clue pages of a BDM: their own clues, then their team's, under the given tab titles.
 */
class ClueBdmFragmentAdapter(fm: FragmentManager, private val titles: List<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment =
            if (position == 0) OneSelfClueFragment() else BdmTroopsClueFragment()

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

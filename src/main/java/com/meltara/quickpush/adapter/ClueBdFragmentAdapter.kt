package com.meltara.quickpush.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.ui.clue.view.OneSelfClueNewFragment

/**
 * The clue pages of a BD: their own clues, under the given tab title.
 */
class ClueBdFragmentAdapter(fm: FragmentManager, private val titles: List<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = OneSelfClueNewFragment()

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

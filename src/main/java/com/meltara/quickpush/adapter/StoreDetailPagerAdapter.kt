/*
 * Builds the store details tab pages from a list of SubCategory. Each category's type string picks
 * the fragment, and its title labels the tab. storeId, merchantId and isHtml go into the
 * fragment's newInstance, and each page type takes only the ids it needs.
 */
package com.meltara.quickpush.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.ui.store.model.bean.SubCategory
import com.meltara.quickpush.ui.store.view.DeviceInfoFragment
import com.meltara.quickpush.ui.store.view.MerchantInfoFragment
import com.meltara.quickpush.ui.store.view.StoreInfoFragment
import com.meltara.quickpush.ui.store.view.TerminalInfoFragment

/**
 * The store details tabs: one page per SubCategory, chosen by its type (store, merchant, device,
 * terminal), titled with its title.
 */
class StoreDetailPagerAdapter(
        fm: FragmentManager,
        private val categories: List<SubCategory>,
        private val storeId: Int,
        private val merchantId: Int,
        private val isHtml: Boolean,
        roleType: Int
) : FragmentPagerAdapter(fm) {

    /**
     * Any type other than store, merchant or device, including null, falls through to the terminal
     * page. For example, categories typed [store, foo] give a store page, then a terminal page.
     */
    override fun getItem(position: Int): Fragment = when (categories[position].type) {
        "store" -> StoreInfoFragment.newInstance(storeId, merchantId, isHtml)
        "merchant" -> MerchantInfoFragment.newInstance(merchantId, isHtml)
        "device" -> DeviceInfoFragment.newInstance(storeId, isHtml)
        else -> TerminalInfoFragment.newInstance(storeId, isHtml)
    }

    /**
     * The count and the titles come from the same list, so page and tab stay matched by index.
     */
    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): CharSequence = categories[position].title
}

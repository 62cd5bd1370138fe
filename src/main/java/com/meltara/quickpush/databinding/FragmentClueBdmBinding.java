/*
 * Declares the tab strip and pager fields for a binding with no variables. The subclass supplies
 * both views, and the constructor stores each one in a final field.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout;

/**
 * Base class for the generated binding class of fragment_clue_bdm.
 */
public abstract class FragmentClueBdmBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabsIndicator;

    @NonNull
    public final ViewPager viewPagerNoScroll;

    /**
     * Both views are taken as given, so the caller's argument order decides which field gets which
     * view.
     */
    protected FragmentClueBdmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TabLayout tabsIndicator, ViewPager viewPagerNoScroll) {
        super(bindingComponent, root, localFieldCount);
        this.tabsIndicator = tabsIndicator;
        this.viewPagerNoScroll = viewPagerNoScroll;
    }
}

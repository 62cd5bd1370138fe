/*
 * Holds the three views shared by tab-pager layouts, a divider line, a TabLayout and a
 * NoScrollViewPager, as public final references that a subclass passes in once from its mapped
 * bindings array. It declares no variables and no binding logic; subclasses such as
 * TabPagerBinding2 supply the binding lifecycle.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.widge.viewGroup.NoScrollViewPager;
import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View line;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    // 构造函数
    protected TabPagerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  View line,
                                  TabLayout tabLayout, NoScrollViewPager viewPager) {
        // localFieldCount is forwarded unchanged; TabPagerBinding2 passes 0.
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}

/*
 * Exposes the main screen's BottomNavigationView and NoScrollViewPager as final fields, assigned
 * once when a generated subclass calls the protected constructor with both views already found.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base class for the generated binding class of activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.support.design.widget.BottomNavigationView bnvMain;

    @NonNull
    public final com.meltara.quickpush.widge.viewGroup.NoScrollViewPager vpMain;

    /**
     * bnvMain must come before vpMain, matching the order in which the fields are assigned.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.design.widget.BottomNavigationView bnvMain, com.meltara.quickpush.widge.viewGroup.NoScrollViewPager vpMain) {
        super(bindingComponent, root, localFieldCount);
        this.bnvMain = bnvMain;
        this.vpMain = vpMain;
    }
}

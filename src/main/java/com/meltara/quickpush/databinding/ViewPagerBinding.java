/*
 * Abstract data-binding base that exposes the layout's ViewPager as a non-null final field, filled
 * by subclasses through the protected constructor.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ViewPagerBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * localFieldCount is passed straight to the superclass; the ViewPager must already be resolved
     * from the inflated layout by the caller.
     */
    protected ViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}

/*
 * Holds the app's TabLayout and a ViewPager as public fields, which the subclass fills once in its
 * constructor. No variables are bound, and nothing here connects the two views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout;

public abstract class TabPagerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  protected TabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

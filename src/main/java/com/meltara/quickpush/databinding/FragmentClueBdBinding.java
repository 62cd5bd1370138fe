/*
 * Abstract binding base that keeps a layout's TabLayout and ViewPager as public final fields, set
 * once by the constructor from views a subclass supplies, with localFieldCount passed unchanged to
 * ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout;

public abstract class FragmentClueBdBinding extends ViewDataBinding {
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final ViewPager viewPager;

	protected FragmentClueBdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			TabLayout tabLayout, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}

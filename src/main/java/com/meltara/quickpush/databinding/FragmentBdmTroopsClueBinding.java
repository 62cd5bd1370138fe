/*
 * Declares the view references and the presenter variable for a clue list screen. The screen holds
 * layouts, icons, labels, dividers, a search area and a refreshable recycler list. A subclass
 * finds these views in the inflated layout and passes them to the constructor, which stores each
 * one once in a final field. The presenter is left for the subclass to set and read.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class FragmentBdmTroopsClueBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final LinearLayout troopsLayout;
	@NonNull
	public final ImageView troopsIcon;
	@NonNull
	public final TextView troopsLabel;
	@NonNull
	public final LinearLayout ownLayout;
	@NonNull
	public final ImageView ownIcon;
	@NonNull
	public final TextView ownLabel;
	@NonNull
	public final View firstDivider;
	@NonNull
	public final View secondDivider;
	@NonNull
	public final View thirdDivider;
	@NonNull
	public final ImageView arrowIcon;
	@NonNull
	public final RelativeLayout searchLayout;
	/**
	 * Typed as the project's LuRecyclerView, so callers use its own API without a cast.
	 */
	@NonNull
	public final LuRecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final TextView searchLabel;
	/**
	 * Protected and with no setter declared here, so binding the presenter depends on the
	 * subclass.
	 */
	protected ClickHandler presenter;

	protected FragmentBdmTroopsClueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, LinearLayout troopsLayout, ImageView troopsIcon,
			TextView troopsLabel, LinearLayout ownLayout, ImageView ownIcon, TextView ownLabel,
			View firstDivider, View secondDivider, View thirdDivider, ImageView arrowIcon,
			RelativeLayout searchLayout, LuRecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
			TextView searchLabel) {
		// The local field count tells the base class how many observable slots the subclass may
		// register; this class passes it through unchanged.
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.troopsLayout = troopsLayout;
		this.troopsIcon = troopsIcon;
		this.troopsLabel = troopsLabel;
		this.ownLayout = ownLayout;
		this.ownIcon = ownIcon;
		this.ownLabel = ownLabel;
		this.firstDivider = firstDivider;
		this.secondDivider = secondDivider;
		this.thirdDivider = thirdDivider;
		this.arrowIcon = arrowIcon;
		this.searchLayout = searchLayout;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.searchLabel = searchLabel;
	}
}

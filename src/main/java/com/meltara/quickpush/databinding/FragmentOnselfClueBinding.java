/*
 * Holds typed references to the same clue-screen views as FragmentOneselfClueNewBinding, except
 * that the list is a LuRecyclerView, plus a protected ClickHandler variable.
 * FragmentOnselfClueBindingImpl resolves the views and passes them to the constructor. The
 * constructor assigns each final field once, so the references never change after construction.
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

/**
 * Every view field is non-null and final, so callers may use them directly after the binding is
 * created.
 */
public abstract class FragmentOnselfClueBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout clueScreenLayout;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RelativeLayout searchContainer;
    /**
     * Typed as LuRecyclerView, so the subclass's cast of slot 12 must yield that class or
     * construction fails.
     */
    @NonNull
    public final LuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView searchText;
    // variables
    protected ClickHandler clickHandler;

    /**
     * Arguments match the field order; localFieldCount is forwarded to ViewDataBinding, and
     * FragmentOnselfClueBindingImpl passes 0.
     */
    protected FragmentOnselfClueBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clueScreenLayout
        , LinearLayout filterContainer
        , ImageView filterIcon
        , TextView filterText
        , View dividerTop
        , View dividerBottom
        , ImageView searchIcon
        , RelativeLayout searchContainer
        , LuRecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView searchText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clueScreenLayout = clueScreenLayout;
        this.filterContainer = filterContainer;
        this.filterIcon = filterIcon;
        this.filterText = filterText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.searchIcon = searchIcon;
        this.searchContainer = searchContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchText = searchText;
    }
}

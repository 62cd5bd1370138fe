/*
 * Abstract data-binding base that exposes ten views of one layout as final public fields: two
 * images, a divider, two containers, a list with its refresh layout and two texts, plus a
 * protected presenter. A subclass maps the inflated layout into a bindings array, casts each slot
 * and hands them all to the constructor in one call. The presenter has no setter here and stays
 * null until a subclass assigns it.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base for layouts that share this set of views. The concrete subclass casts each slot of its
 * bindings array into these fields and stores the presenter.
 */
public abstract class ActivityStoreActivationBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageViewLeft;
    @NonNull
    public final android.widget.ImageView imageViewRight;
    /**
     * Typed as plain View, so any view in the layout would fit this parameter.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final LuRecyclerView recyclerList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    // variables
    protected ClickHandler mPresenter;

    /**
     * Order matters: the two ImageViews share a type, as do the two TextViews, so swapping either
     * pair still compiles and silently binds the wrong view.
     */
    protected ActivityStoreActivationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout
        , android.widget.ImageView imageViewLeft
        , android.widget.ImageView imageViewRight
        , View divider
        , LinearLayout linearContainer
        , RelativeLayout relativeContainer
        , LuRecyclerView recyclerList
        , SwipeRefreshLayout refreshLayout
        , TextView textViewFirst
        , TextView textViewSecond
        ) {
        // localFieldCount is the number of observable fields the subclass tracks. The subclass
        // shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.divider = divider;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}

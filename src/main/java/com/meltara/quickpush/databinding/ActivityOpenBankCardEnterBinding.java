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
 * Base for list screens that pairs a title bar with a swipe-to-refresh list. Subclasses find the
 * views and pass them to the constructor, and they own setting clickHandler.
 */
public abstract class ActivityOpenBankCardEnterBinding extends ViewDataBinding {

    /** The root layout. */
    @NonNull
    public final ConstraintLayout rootLayout;
    /** The image left. */
    @NonNull
    public final ImageView imageLeft;
    /** The image right. */
    @NonNull
    public final ImageView imageRight;
    /** The divider. */
    @NonNull
    public final View divider;
    /** The linear content. */
    @NonNull
    public final LinearLayout linearContent;
    /** The relative content. */
    @NonNull
    public final RelativeLayout relativeContent;
    /** The recycler view. */
    @NonNull
    public final LuRecyclerView recyclerView;
    /** The swipe refresh. */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /** The title text. */
    @NonNull
    public final TextView titleText;
    /** The empty text. */
    @NonNull
    public final TextView emptyText;
    /** The click handler. */
    protected ClickHandler clickHandler;

    /**
     * @param _bindingComponent         the _binding component
     * @param _root                     the _root
     * @param _localFieldCount          the _local field count
     * @param rootLayout                the root layout
     * @param imageLeft                 the image left
     * @param imageRight                the image right
     * @param divider                   the divider
     * @param linearContent             the linear content
     * @param relativeContent           the relative content
     * @param recyclerView              the recycler view
     * @param swipeRefresh              the swipe refresh
     * @param titleText                 the title text
     * @param emptyText                 the empty text
     */
    protected ActivityOpenBankCardEnterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                  ImageView imageLeft, ImageView imageRight, View divider, LinearLayout linearContent,
                                  RelativeLayout relativeContent, LuRecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefresh, TextView titleText, TextView emptyText) {
        // The local field count is the number of observable objects a subclass will register. 0
        // means none.
        super(_bindingComponent, _root, _localFieldCount);
        // The view references are final and set only here, so subclasses must pass every view, in
        // constructor order, from their own bindings array.
        this.rootLayout = rootLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.divider = divider;
        this.linearContent = linearContent;
        this.relativeContent = relativeContent;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
}

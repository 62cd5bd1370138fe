/*
 * Declares the view handles and two variables for a bounty-list screen: a ClickHandler presenter
 * and a SelectedTimeBean holding a start and end time. The protected constructor fixes nine final
 * view references. The concrete subclass must implement setSelectedTime, which is where storing
 * the bean and scheduling a rebind happen. getSelectedTime returns the last stored value, or null
 * before any set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.SelectedTimeBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivityDragonflyBountyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @NonNull
    public final LinearLayout startTimeLayout;
    @NonNull
    public final LinearLayout endTimeLayout;
    @NonNull
    public final LuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    // variables
    protected ClickHandler presenter;
    /**
     * Written by setSelectedTime in the subclass and read back by getSelectedTime.
     */
    protected SelectedTimeBean selectedTime;

    protected ActivityDragonflyBountyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout contentLayout
            , ImageView logoImage
            , View lineBottom
            , View lineTop
            , LinearLayout startTimeLayout
            , LinearLayout endTimeLayout
            , LuRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TextView titleText
    ) {
        // localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0 because it
        // observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.startTimeLayout = startTimeLayout;
        this.endTimeLayout = endTimeLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    /**
     * Left abstract so the implementation can mark the time text dirty and request a rebind
     * alongside storing the value.
     */
    public abstract void setSelectedTime(@Nullable SelectedTimeBean selectedTime);

    @Nullable
    public SelectedTimeBean getSelectedTime() {
        return selectedTime;
    }
}

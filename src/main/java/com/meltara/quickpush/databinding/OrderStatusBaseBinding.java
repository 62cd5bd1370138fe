/*
 * Holds the views of an order-status layout as public final fields, plus the two variables that
 * layout binds, and leaves the binding logic to a subclass. OrderStatusBinding fills the fields
 * from its mapped view array and writes handler and statusData through its setters before it
 * schedules a rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClickableTextBuilder;

public abstract class OrderStatusBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    /**
     * Written by setClickHandler in the subclass and read again on each click, so it stays null,
     * and clicks do nothing, until a handler is set.
     */
    protected ClickHandler handler;
    /**
     * Stored by setStatusData and shown in descText on the next rebind; a null value is passed to
     * the text adapter unchanged.
     */
    protected ClickableTextBuilder statusData;

    protected OrderStatusBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     Button actionButton, ConstraintLayout containerLayout, ImageView statusIcon,
                                     TextView titleText, TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.descText = descText;
    }


    public abstract void setStatusData(@Nullable ClickableTextBuilder statusData);



}

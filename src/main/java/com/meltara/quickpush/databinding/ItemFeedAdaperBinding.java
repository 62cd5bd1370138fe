/*
 * Declares the views of a feed row and the single item variable it shows. A subclass passes the
 * views into the constructor by position and implements setItem to store into item, which getItem
 * returns. In the shown implementation setItem marks the binding dirty, and executeBindings writes
 * the item's texts and the online-status visibility into these views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.work.model.bean.WaitListBean;

/**
 * Base class for the generated binding class of item_feed_adaper.
 */
public abstract class ItemFeedAdaperBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ImageView ivAccountTip;

    @NonNull
    public final ImageView ivAddressTip;

    @NonNull
    public final ImageView ivBd;

    @NonNull
    public final ImageView ivPhoneTip;

    @NonNull
    public final TextView userNameText;

    /**
     * The implementation writes area name, a space and store address here, so area "A" and address
     * "B" give "A B".
     */
    @NonNull
    public final TextView storeAddressText;

    @NonNull
    public final TextView tvAuthBindStatus;

    @NonNull
    public final TextView tvOpenStatus;

    @NonNull
    public final TextView telText;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView createTimeText;

    /**
     * Made visible only when isOnline is non-null and not 1; otherwise the implementation sets it
     * to GONE.
     */
    @NonNull
    public final TextView onlineStatusText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Null until setItem runs; a null item leaves the bound texts null.
     */
    protected WaitListBean.X item;

    /**
     * Views are matched by position, so reordering these parameters requires the same change in
     * every subclass's super call.
     */
    protected ItemFeedAdaperBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintRoot, ImageView ivAccountTip, ImageView ivAddressTip, ImageView ivBd,
            ImageView ivPhoneTip, TextView userNameText, TextView storeAddressText, TextView tvAuthBindStatus,
            TextView tvOpenStatus, TextView telText, TextView storeNameText, TextView createTimeText,
            TextView onlineStatusText, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.ivAccountTip = ivAccountTip;
        this.ivAddressTip = ivAddressTip;
        this.ivBd = ivBd;
        this.ivPhoneTip = ivPhoneTip;
        this.userNameText = userNameText;
        this.storeAddressText = storeAddressText;
        this.tvAuthBindStatus = tvAuthBindStatus;
        this.tvOpenStatus = tvOpenStatus;
        this.telText = telText;
        this.storeNameText = storeNameText;
        this.createTimeText = createTimeText;
        this.onlineStatusText = onlineStatusText;
        this.contentLayout = contentLayout;
    }

    /**
     * An implementation must store the item in this class's item field, or getItem will not return
     * it.
     */
    public abstract void setItem(@Nullable WaitListBean.X item);

    @Nullable
    public WaitListBean.X getItem() {
        return item;
    }
}

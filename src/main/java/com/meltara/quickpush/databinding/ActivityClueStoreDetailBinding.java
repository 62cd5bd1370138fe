/*
 * Declares the abstract binding for the store-detail layout, holding fifteen view references and
 * two bound values, a store detail bean and a click handler. The subclass constructor hands in the
 * views once, in the order of its parameters. setStoreDetail is left to the subclass so it can
 * store the value, mark it dirty and schedule a rebind. getStoreDetail only hands back the stored
 * bean.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ActivityClueStoreDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set only in the constructor, so these references stay fixed
     * for the life of the binding.
     */
    @NonNull
    public final RoundCornerImageView avatarImage;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final RecyclerView contactRecycler;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final LinearLayout visitRecordLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView shopImage;
        /**
         * Holds the detail last passed to setStoreDetail, or null before the first call; the
         * subclass reads it when binding.
         */
        protected ClueStoreDetailBean storeDetailBean;
        /**
         * Click handler that the subclass reads at click time; while it is null, clicks are
         * ignored.
         */
        protected ClickHandler clickListener;
    /**
     * Receives views already found in the inflated layout and stores each one; localFieldCount,
     * the number of observable fields tracked, goes straight to ViewDataBinding.
     */
    protected ActivityClueStoreDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , RecyclerView contactRecycler
        , ImageView shopImage
        , ImageView closeImage
        , RoundCornerImageView avatarImage
        , LinearLayout contactLayout
        , LinearLayout addressLayout
        , LinearLayout operationLayout
        , LinearLayout visitRecordLayout
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , TextView nameText
        , TextView phoneText
        , TextView emailText
        , TextView remarkText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contactRecycler = contactRecycler;
        this.shopImage = shopImage;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.contactLayout = contactLayout;
        this.addressLayout = addressLayout;
        this.operationLayout = operationLayout;
        this.visitRecordLayout = visitRecordLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.remarkText = remarkText;
    }
    /**
     * The shown implementation stores the value in storeDetailBean, sets a dirty bit and requests
     * a rebind; null is accepted.
     */
    public abstract void setStoreDetail(@Nullable ClueStoreDetailBean storeDetail);

    /**
     * Returns the stored reference itself, not a copy, so it is null until a detail has been set.
     */
    @Nullable
    public ClueStoreDetailBean getStoreDetail() {
        return storeDetailBean;
    }
}

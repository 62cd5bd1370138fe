/*
 * Holds the views of one clue list row and the ClueBean currently shown in it. ClueItemBinding
 * supplies the views through the protected constructor and decides how the clue's values reach
 * them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.ClueBean;

public abstract class ClueItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mProductIcon;
    @NonNull
    public final ImageView mLocationIcon;
    @NonNull
    public final ImageView mClueImage;
    @NonNull
    public final View mDivider;
    @NonNull
    public final TextView mClueNameView;
    @NonNull
    public final TextView mStoreNameView;
    @NonNull
    public final TextView mCreateTimeView;
    @NonNull
    public final TextView mOwnerView;
    /**
     * Written by ClueItemBinding.setClue and read during executeBindings; it may be null, in which
     * case the row's plain texts are cleared.
     */
    protected ClueBean mClue;

    /**
     * Passes localFieldCount to ViewDataBinding unchanged and stores each view exactly as given,
     * so the subclass must pass the views in this parameter order.
     */
    protected ClueItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView mProductIcon1, ImageView mLocationIcon2, ImageView mClueImage3, View mDivider4
        , TextView mClueNameView5, TextView mStoreNameView6, TextView mCreateTimeView7, TextView mOwnerView8) {
        super(bindingComponent, root, localFieldCount);
        this.mProductIcon = mProductIcon1;
        this.mLocationIcon = mLocationIcon2;
        this.mClueImage = mClueImage3;
        this.mDivider = mDivider4;
        this.mClueNameView = mClueNameView5;
        this.mStoreNameView = mStoreNameView6;
        this.mCreateTimeView = mCreateTimeView7;
        this.mOwnerView = mOwnerView8;
    }
}

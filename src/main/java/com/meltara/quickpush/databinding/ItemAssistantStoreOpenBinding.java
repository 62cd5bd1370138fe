/*
 * Holds the sixteen view references for one store-open list item, plus the position and detail
 * response that a subclass binds to them. Subclasses store both values through the abstract
 * setters, and the getters return what was last stored, so they give 0 or null until a setter has
 * run.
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

import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse;

/**
 * Base class for the generated binding class of item_assistant_store_open.
 */
public abstract class ItemAssistantStoreOpenBinding extends ViewDataBinding {

    @NonNull
    public final TextView notOpenTip;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView storeLabel;

    /**
     * itemPersonLogo, primaryAction and secondaryAction are found by id and get no binding in the
     * implementing class.
     */
    @NonNull
    public final ImageView itemPersonLogo;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userSmidText;

    @NonNull
    public final TextView userTipText;

    @NonNull
    public final TextView userTypeText;

    @NonNull
    public final TextView openNameText;

    @NonNull
    public final TextView openTimeText;

    @NonNull
    public final TextView openTimeVerify;

    @NonNull
    public final TextView smidStatusLable;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView primaryAction;

    @NonNull
    public final TextView secondaryAction;

    /**
     * Written by setPosition in a subclass; ItemAssistantStoreOpenBindingImpl gives position 0 the
     * larger margin.
     */
    protected int position;

    /**
     * Null is allowed; the implementing class then shows the not-open tip and clears the bound
     * texts.
     */
    protected BusinessAssDetailResponse detailResponse;

    /**
     * The parameter order must match the casts in the subclass constructor, where notOpenTip takes
     * slot 12 and rootLayout slot 0. A swapped argument binds the wrong view or throws
     * ClassCastException.
     */
    protected ItemAssistantStoreOpenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView notOpenTip, ConstraintLayout rootLayout, TextView storeLabel, ImageView itemPersonLogo,
            TextView storeNameText, TextView userNameText, TextView userSmidText, TextView userTipText,
            TextView userTypeText, TextView openNameText, TextView openTimeText, TextView openTimeVerify,
            TextView smidStatusLable, TextView statusText, TextView primaryAction, TextView secondaryAction) {
        super(bindingComponent, root, localFieldCount);
        this.notOpenTip = notOpenTip;
        this.rootLayout = rootLayout;
        this.storeLabel = storeLabel;
        this.itemPersonLogo = itemPersonLogo;
        this.storeNameText = storeNameText;
        this.userNameText = userNameText;
        this.userSmidText = userSmidText;
        this.userTipText = userTipText;
        this.userTypeText = userTypeText;
        this.openNameText = openNameText;
        this.openTimeText = openTimeText;
        this.openTimeVerify = openTimeVerify;
        this.smidStatusLable = smidStatusLable;
        this.statusText = statusText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    /**
     * The setter stores into detailResponse, and getItem reads that field back.
     */
    public abstract void setItem(@Nullable BusinessAssDetailResponse detailResponse);

    @Nullable
    public BusinessAssDetailResponse getItem() {
        return detailResponse;
    }
}

/*
 * Holds the views of a store code info block and the bean bound to them. The constructor takes
 * thirteen views, one ConstraintLayout and twelve TextViews, and keeps them in public final
 * fields. A subclass implements setBean, and getBean only returns the protected field, so getBean
 * returns null until that setter stores a value.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean;

/**
 * Base class for the generated binding class of inclue_other_store_code.
 */
public abstract class InclueOtherStoreCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView phoneNameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final ConstraintLayout clOwnRun;

    @NonNull
    public final TextView openAccountTimeLeft;

    @NonNull
    public final TextView openAccountTimeText;

    @NonNull
    public final TextView storeNameLeft;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView storeNameStringText;

    @NonNull
    public final TextView ownRunLayout;

    @NonNull
    public final TextView bdNameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView bdmText;

    @NonNull
    public final TextView tvNoOwnRun;

    /**
     * Written only through a subclass's setBean and read back by getBean. Null is allowed.
     */
    protected StoreCodeBindInfoBean storeCodeBindInfo;

    protected InclueOtherStoreCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView phoneNameText, TextView phoneText, ConstraintLayout clOwnRun, TextView openAccountTimeLeft,
            TextView openAccountTimeText, TextView storeNameLeft, TextView storeNameText,
            TextView storeNameStringText, TextView ownRunLayout, TextView bdNameText, TextView descriptionText,
            TextView bdmText, TextView tvNoOwnRun) {
        // The base class takes the component, root and local field count first. Java requires this
        // call before any field is set.
        super(bindingComponent, root, localFieldCount);
        // The order is fixed by the subclass's call. clOwnRun is the one ConstraintLayout, and all
        // the other views are TextViews, so a swap among the TextViews compiles but shows text in
        // the wrong place.
        this.phoneNameText = phoneNameText;
        this.phoneText = phoneText;
        this.clOwnRun = clOwnRun;
        this.openAccountTimeLeft = openAccountTimeLeft;
        this.openAccountTimeText = openAccountTimeText;
        this.storeNameLeft = storeNameLeft;
        this.storeNameText = storeNameText;
        this.storeNameStringText = storeNameStringText;
        this.ownRunLayout = ownRunLayout;
        this.bdNameText = bdNameText;
        this.descriptionText = descriptionText;
        this.bdmText = bdmText;
        this.tvNoOwnRun = tvNoOwnRun;
    }

    /**
     * The accessor pair is named setBean and getBean, while the field it uses is
     * storeCodeBindInfo.
     */
    public abstract void setBean(@Nullable StoreCodeBindInfoBean storeCodeBindInfo);

    @Nullable
    public StoreCodeBindInfoBean getBean() {
        return storeCodeBindInfo;
    }
}

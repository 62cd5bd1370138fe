/*
 * Declares the eight views of a store-selection list item and two variables, a SelectStore and a
 * position, that an implementation binds into them. The constructor stores the views in public
 * final fields in the order given.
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

import com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean;

public abstract class ItemBindStoreAdaperBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout merchantRoot;
    @NonNull
    public final ImageView bdIcon;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView fullAddress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tel;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView createTime;
    /**
     * Written by the implementation's setters; this class declares no getters for them.
     */
    protected SelectStoreListBean.SelectStore mSelectStore;
    protected int mPosition;

    /**
     * Views are passed in field order, not in their order in the layout.
     */
    protected ItemBindStoreAdaperBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout merchantRoot
        , ImageView bdIcon
        , TextView userName
        , TextView fullAddress
        , TextView tvDistance
        , TextView tel
        , TextView storeName
        , TextView createTime) {
        super(bindingComponent, root, localFieldCount);
        this.merchantRoot = merchantRoot;
        this.bdIcon = bdIcon;
        this.userName = userName;
        this.fullAddress = fullAddress;
        this.tvDistance = tvDistance;
        this.tel = tel;
        this.storeName = storeName;
        this.createTime = createTime;
    }

    /**
     * The annotation permits null; what the views show then is decided by the implementation.
     */
    public abstract void setSelectStore(@Nullable SelectStoreListBean.SelectStore selectStore);

    public abstract void setPosition(int position);
}

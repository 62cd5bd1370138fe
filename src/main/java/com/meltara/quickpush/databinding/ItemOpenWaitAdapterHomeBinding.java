/*
 * Holds the views of a store row and the store bean that a subclass's setStore assigns and
 * getStore reads back. ItemOpenWaitAdapterHomeBindingImpl finds the views in the layout, passes
 * them in here once, and binds only userName and createTime from the store. The status views and
 * the image are kept here but get no bound value.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.work.model.bean.StoreListBean;
import com.meltara.quickpush.widge.view.StepSmallView;

/**
 * Holds the views of a store row and the store variable they show.
 */
public abstract class ItemOpenWaitAdapterHomeBinding extends ViewDataBinding {

    // 变量
    protected StoreListBean.X store;

    // view
    @NonNull
    public final StepSmallView authStatus;
    @NonNull
    public final ImageView bdImage;
    @NonNull
    public final StepSmallView bindStatus;
    @NonNull
    public final StepSmallView merchantStatus;
    @NonNull
    public final StepSmallView nameStatus;
    @NonNull
    public final StepSmallView storeStatus;
    @NonNull
    public final TextView openStatus;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView createTime;

    /**
     * Subclasses pass the views by position, in the order of these parameters.
     */
    protected ItemOpenWaitAdapterHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            StepSmallView authStatus, ImageView bdImage, StepSmallView bindStatus,
            StepSmallView merchantStatus, StepSmallView nameStatus, StepSmallView storeStatus,
            TextView openStatus, TextView userName, TextView createTime) {
        // The subclass passes a local field count of 0, so a change inside the store object is not
        // tracked.
        super(bindingComponent, root, localFieldCount);
        this.authStatus = authStatus;
        this.bdImage = bdImage;
        this.bindStatus = bindStatus;
        this.merchantStatus = merchantStatus;
        this.nameStatus = nameStatus;
        this.storeStatus = storeStatus;
        this.openStatus = openStatus;
        // userName and createTime are the views that get bound text. The subclass clears their
        // tags after this constructor returns.
        this.userName = userName;
        this.createTime = createTime;
    }

    /**
     * Null is accepted. The user name and create time are then cleared.
     */
    public abstract void setStore(@Nullable StoreListBean.X store);

    @Nullable
    public StoreListBean.X getStore() {
        // Returns the last value passed to setStore, or null before the first call.
        return store;
    }

}

/*
 * Declares the row's views and the nullable storeBean variable, and leaves to a subclass how the
 * bean reaches the views. Views are fixed once in the constructor, so storeBean is the only state
 * that changes, written by setStoreBean and read by getStoreBean.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.StoreBean;

/**
 * Abstract base for a store row, holding eight views and a storeBean variable. bdIcon and
 * tvOpenStatus are held here, but ItemStoreDetailInfoBindingImpl binds no data to them.
 */
public abstract class ItemStoreDetailInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bdIcon;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView tvOpenStatus;
    @NonNull
    public final TextView telText;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView onlineStatusText;

    /**
     * May be null. It is set through setStoreBean, which subclasses implement.
     */
    protected StoreBean storeBean;
    /**
     * ItemStoreDetailInfoBindingImpl fills bdIcon and tvOpenStatus from slots it finds by id (7
     * and 8), and the text views from tagged slots 1 to 6.
     */
    protected ItemStoreDetailInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bdIcon
        , TextView userNameText
        , TextView addressText
        , TextView tvOpenStatus
        , TextView telText
        , TextView storeNameText
        , TextView createTimeText
        , TextView onlineStatusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bdIcon = bdIcon;
        this.userNameText = userNameText;
        this.addressText = addressText;
        this.tvOpenStatus = tvOpenStatus;
        this.telText = telText;
        this.storeNameText = storeNameText;
        this.createTimeText = createTimeText;
        this.onlineStatusText = onlineStatusText;
    }

    /**
     * In ItemStoreDetailInfoBindingImpl this stores the bean, sets dirty bit 0x1 and requests a
     * rebind, so the views change on the next binding pass, not at once.
     */
    public abstract void setStoreBean(@Nullable StoreBean storeBean);

    @Nullable
    public StoreBean getStoreBean() {
        return storeBean;
    }
}

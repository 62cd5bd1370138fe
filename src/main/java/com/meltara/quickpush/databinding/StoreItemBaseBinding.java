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
 * openStatusText are held here, but StoreItemBinding3 binds no data to them.
 */
public abstract class StoreItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bdIcon;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView openStatusText;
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
    protected StoreItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bdIcon
        , TextView userNameText
        , TextView addressText
        , TextView openStatusText
        , TextView telText
        , TextView storeNameText
        , TextView createTimeText
        , TextView onlineStatusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bdIcon = bdIcon;
        this.userNameText = userNameText;
        this.addressText = addressText;
        this.openStatusText = openStatusText;
        this.telText = telText;
        this.storeNameText = storeNameText;
        this.createTimeText = createTimeText;
        this.onlineStatusText = onlineStatusText;
    }

    public abstract void setStoreBean(@Nullable StoreBean storeBean);
}

/*
 * Declares the deleteImage and picView views and the storeRemarksPic variable for a binding,
 * leaving the setter abstract and giving a plain getter.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ItemRemarksPicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final RoundCornerImageView picView;
    protected StoreRemarksPic storeRemarksPic;

    protected ItemRemarksPicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView deleteImage
        , RoundCornerImageView picView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteImage = deleteImage;
        this.picView = picView;
    }
    /**
     * ItemRemarksPicBindingImpl implements this by storing the value and requesting a rebind.
     */
    public abstract void setStoreRemarksPic(@Nullable StoreRemarksPic storeRemarksPic);

    /**
     * Returns the stored field as is, which stays null until a setter has written it.
     */
    @Nullable
    public StoreRemarksPic getStoreRemarksPic() {
        return storeRemarksPic;
    }

}

/*
 * Abstract binding for a store-info screen that holds two layout variables, a click handler and a
 * StoreDetailBean. Subclasses implement the setter and mark the binding dirty, while the getter
 * returns the last value stored.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ActivityMerchantStoreInfoBinding extends ViewDataBinding {

    // variables
    protected ClickHandler mPresenter;
    /**
     * Protected so the concrete setter can assign it.
     */
    protected StoreDetailBean mStoreDetail;

    // 构造函数
    protected ActivityMerchantStoreInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                     ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setStoreDetail(@Nullable StoreDetailBean storeDetail);

    @Nullable
    public StoreDetailBean getStoreDetail() {
        return mStoreDetail;
    }
}

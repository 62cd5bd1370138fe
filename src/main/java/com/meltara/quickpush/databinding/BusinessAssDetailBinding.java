/*
 * Declares the binding contract for a layout whose one variable is a BusinessAssDetailResponse:
 * subclasses implement setBusinessAssDetail, and the getter returns whatever value sits in
 * mBusinessAssDetail, which may be null.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse;

public abstract class BusinessAssDetailBinding extends ViewDataBinding {


    protected BusinessAssDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setBusinessAssDetail(@Nullable BusinessAssDetailResponse BusinessAssDetail);

    @Nullable
    public BusinessAssDetailResponse getBusinessAssDetail() {
        return mBusinessAssDetail;
    }

    /**
     * Starts as null; only subclasses can assign it, because the setter is abstract here.
     */
    protected BusinessAssDetailResponse mBusinessAssDetail;
}

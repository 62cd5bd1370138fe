/*
 * Base type for the store-hardware detail row. It holds nine view references handed in by the
 * subclass constructor and the StoreHardwareDetailBean being shown. The setter is abstract so the
 * subclass can mark its dirty bits and schedule a rebind whenever the bean changes, while reading
 * the bean back stays in this class.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareDetailBean;

public abstract class ItemStoreHardwareDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout relevanceEmployeeLayout;
    @NonNull
    public final TextView relevanceEmployeeText;
    @NonNull
    public final ImageView relevanceArrow;
    @NonNull
    public final RelativeLayout snRow;
    @NonNull
    public final View hardwareLine;
    @NonNull
    public final TextView hardwareSnText;
    @NonNull
    public final TextView cashierNameText;
    @NonNull
    public final TextView systemSnText;
    @NonNull
    public final TextView unbindText;

    /**
     * Written only through setHardwareDetail in the subclass; holds the last bean set, which may
     * be null.
     */
    protected StoreHardwareDetailBean hardwareDetail;
    /**
     * Stores each view exactly as passed; the subclass decides which bindings slot fills each
     * parameter.
     */
    protected ItemStoreHardwareDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout relevanceEmployeeLayout
        , TextView relevanceEmployeeText
        , ImageView relevanceArrow
        , RelativeLayout snRow
        , View hardwareLine
        , TextView hardwareSnText
        , TextView cashierNameText
        , TextView systemSnText
        , TextView unbindText
    ) {
        // localFieldCount goes straight to ViewDataBinding; ItemStoreHardwareDetailBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.relevanceEmployeeLayout = relevanceEmployeeLayout;
        this.relevanceEmployeeText = relevanceEmployeeText;
        this.relevanceArrow = relevanceArrow;
        this.snRow = snRow;
        this.hardwareLine = hardwareLine;
        this.hardwareSnText = hardwareSnText;
        this.cashierNameText = cashierNameText;
        this.systemSnText = systemSnText;
        this.unbindText = unbindText;
    }

    @Nullable
    public StoreHardwareDetailBean getHardwareDetail() {
        // Returns whatever was last set, or null before the first setHardwareDetail call.
        return hardwareDetail;
    }

    /**
     * Implementations store the bean and trigger a rebind; callers should not write the field
     * directly, or the views will not refresh.
     */
    public abstract void setHardwareDetail(@Nullable StoreHardwareDetailBean hardwareDetail);
}

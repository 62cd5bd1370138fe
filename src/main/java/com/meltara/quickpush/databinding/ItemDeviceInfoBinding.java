/*
 * Declares the views of a device-info row and its two bound variables, deviceInfo and layoutMode.
 * A subclass passes the views into the constructor by position and implements setItem and
 * setLayoutMode to store into these fields, which the getters read back. In the shown
 * implementation each setter marks the binding dirty and requests a rebind, and executeBindings
 * later fills the views from both fields.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.store.model.bean.DeviceInfoListBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class of item_device_info.
 */
public abstract class ItemDeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAlipayBind;

    @NonNull
    public final TextView btnDeviceChange;

    @NonNull
    public final TextView btnDeviceUnbind;

    /**
     * The implementation loads this image through loadRoundImage from the item's equipmentPic,
     * which may be null.
     */
    @NonNull
    public final RoundCornerImageView equipmentPicView;

    @NonNull
    public final TextView systemSnText;

    @NonNull
    public final TextView tvAlipayBindStatus;

    @NonNull
    public final TextView bindTimeText;

    @NonNull
    public final TextView tvLeaseDeviceBindTimeHint;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView tvLeaseDeviceMerchantAccounts;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView tvLeaseDeviceNameHint;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView tvLeaseDeviceShopNameHint;

    @NonNull
    public final TextView equipmentModelText;

    @NonNull
    public final TextView tvLeaseDeviceTypeHint;

    /**
     * Set by setItem in the shown implementation; getItem returns it unchanged, so it stays null
     * until setItem runs or after setItem(null).
     */
    protected DeviceInfoListBean.X deviceInfo;

    /**
     * Stays 0 until setLayoutMode runs; the implementation gives 0 the common_margin_20 root
     * margin and any other value common_margin_10.
     */
    protected int layoutMode;

    /**
     * Views are matched by position, so any change to this parameter order must be made in every
     * subclass's super call too; the root layout and status text are not taken here and stay
     * private to the subclass.
     */
    protected ItemDeviceInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnAlipayBind, TextView btnDeviceChange, TextView btnDeviceUnbind,
            RoundCornerImageView equipmentPicView, TextView systemSnText, TextView tvAlipayBindStatus,
            TextView bindTimeText, TextView tvLeaseDeviceBindTimeHint, TextView usernameText,
            TextView tvLeaseDeviceMerchantAccounts, TextView equipmentNameText, TextView tvLeaseDeviceNameHint,
            TextView storeNameText, TextView tvLeaseDeviceShopNameHint, TextView equipmentModelText,
            TextView tvLeaseDeviceTypeHint) {
        super(bindingComponent, root, localFieldCount);
        this.btnAlipayBind = btnAlipayBind;
        this.btnDeviceChange = btnDeviceChange;
        this.btnDeviceUnbind = btnDeviceUnbind;
        this.equipmentPicView = equipmentPicView;
        this.systemSnText = systemSnText;
        this.tvAlipayBindStatus = tvAlipayBindStatus;
        this.bindTimeText = bindTimeText;
        this.tvLeaseDeviceBindTimeHint = tvLeaseDeviceBindTimeHint;
        this.usernameText = usernameText;
        this.tvLeaseDeviceMerchantAccounts = tvLeaseDeviceMerchantAccounts;
        this.equipmentNameText = equipmentNameText;
        this.tvLeaseDeviceNameHint = tvLeaseDeviceNameHint;
        this.storeNameText = storeNameText;
        this.tvLeaseDeviceShopNameHint = tvLeaseDeviceShopNameHint;
        this.equipmentModelText = equipmentModelText;
        this.tvLeaseDeviceTypeHint = tvLeaseDeviceTypeHint;
    }

    /**
     * An implementation must store the item in deviceInfo, or getItem will not return it.
     */
    public abstract void setItem(@Nullable DeviceInfoListBean.X item);

    @Nullable
    public DeviceInfoListBean.X getItem() {
        return deviceInfo;
    }

    /**
     * An implementation must store the value in layoutMode for getLayoutMode to see it.
     */
    public abstract void setLayoutMode(int layoutMode);

    public int getLayoutMode() {
        return layoutMode;
    }
}

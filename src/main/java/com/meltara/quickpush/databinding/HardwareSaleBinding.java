/*
 * Holds the views of one hardware sale item and the two values bound to them. A subclass finds the
 * views and passes them to the constructor, where they stay fixed in public final fields. The item
 * data and an int mode sit in protected fields. The subclass implements both setters, and the
 * getters only read back what those setters stored, so each setter must assign its field for its
 * getter to see the change.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class of item_sale_hardware.
 */
public abstract class HardwareSaleBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSaleHardwareChange;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final RoundCornerImageView deviceImage;

    @NonNull
    public final TextView systemSnText;

    @NonNull
    public final TextView bindTimeText;

    @NonNull
    public final TextView tvSaleHardwareBindTimeHint;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView tvSaleHardwareMerchantNameHint;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView tvSaleHardwareNameHint;

    @NonNull
    public final TextView payTypeText;

    @NonNull
    public final TextView tvSaleHardwarePayTypeHint;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView tvSaleHardwareShopNameHint;

    @NonNull
    public final TextView equipmentModelText;

    @NonNull
    public final TextView tvSaleHardwareTypeHint;

    /**
     * Starts as null and stays null until a subclass setter writes it. getHardware returns
     * whatever is stored here, including null.
     */
    protected HardwareBean hardware;

    /**
     * Defaults to 0 until setMode stores a value, so getMode returns 0 on a fresh binding.
     */
    protected int mode;

    protected HardwareSaleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnSaleHardwareChange, TextView statusView, RoundCornerImageView deviceImage,
            TextView systemSnText, TextView bindTimeText, TextView tvSaleHardwareBindTimeHint,
            TextView usernameText, TextView tvSaleHardwareMerchantNameHint, TextView equipmentNameText,
            TextView tvSaleHardwareNameHint, TextView payTypeText, TextView tvSaleHardwarePayTypeHint,
            TextView storeNameText, TextView tvSaleHardwareShopNameHint, TextView equipmentModelText,
            TextView tvSaleHardwareTypeHint) {
        // The base class needs the component, root and local field count before any view is
        // stored. Java requires this call to come first.
        super(bindingComponent, root, localFieldCount);
        // The parameter order must match the order the subclass passes its views in. Every view
        // except deviceImage is a TextView, so a swapped pair still compiles but puts text into
        // the wrong view.
        this.btnSaleHardwareChange = btnSaleHardwareChange;
        this.statusView = statusView;
        this.deviceImage = deviceImage;
        this.systemSnText = systemSnText;
        this.bindTimeText = bindTimeText;
        this.tvSaleHardwareBindTimeHint = tvSaleHardwareBindTimeHint;
        this.usernameText = usernameText;
        this.tvSaleHardwareMerchantNameHint = tvSaleHardwareMerchantNameHint;
        this.equipmentNameText = equipmentNameText;
        this.tvSaleHardwareNameHint = tvSaleHardwareNameHint;
        this.payTypeText = payTypeText;
        this.tvSaleHardwarePayTypeHint = tvSaleHardwarePayTypeHint;
        this.storeNameText = storeNameText;
        this.tvSaleHardwareShopNameHint = tvSaleHardwareShopNameHint;
        this.equipmentModelText = equipmentModelText;
        this.tvSaleHardwareTypeHint = tvSaleHardwareTypeHint;
    }

    /**
     * Null is allowed. The subclass decides how a null item is shown.
     */
    public abstract void setHardware(@Nullable HardwareBean hardware);

    @Nullable
    public HardwareBean getHardware() {
        return hardware;
    }

    public abstract void setMode(int mode);

    public int getMode() {
        return mode;
    }
}

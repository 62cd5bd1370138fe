/*
 * Holds the views of one leased-hardware row and the two values bound into it, a HardwareBean and
 * an int mode. The thirteen view fields are final and set once by the constructor. The abstract
 * setters, written in a subclass, store item and mode in the protected fields, and the getters
 * read those fields back. Nothing here writes to the views, so what each row shows is decided by
 * the subclass's binding code.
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
 * Base class for the generated binding class of item_lease_hardware.
 */
public abstract class LeaseHardwareBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnLeaseHardwareChange;

    @NonNull
    public final RoundCornerImageView hardwareImage;

    @NonNull
    public final TextView systemSnText;

    @NonNull
    public final TextView activityText;

    @NonNull
    public final TextView tvLeaseHardwareActivityHint;

    @NonNull
    public final TextView bindTimeText;

    @NonNull
    public final TextView tvLeaseHardwareBindTimeHint;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView tvLeaseHardwareNameHint;

    @NonNull
    public final TextView shopNameText;

    @NonNull
    public final TextView tvLeaseHardwareShopNameHint;

    @NonNull
    public final TextView equipmentModelText;

    @NonNull
    public final TextView tvLeaseHardwareTypeHint;

    /**
     * Stays null until a subclass's setItem stores a record, and getItem returns this field as it
     * is, so a setter that skips the assignment leaves getItem stale.
     */
    protected HardwareBean item;

    /**
     * Holds 0 until setMode stores a value; no range is checked here, so any int is kept.
     */
    protected int mode;

    /**
     * Views are assigned by position, and twelve of the thirteen are TextViews, so passing two of
     * them in swapped order compiles and binds the wrong view.
     */
    protected LeaseHardwareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnLeaseHardwareChange, RoundCornerImageView hardwareImage, TextView systemSnText,
            TextView activityText, TextView tvLeaseHardwareActivityHint, TextView bindTimeText,
            TextView tvLeaseHardwareBindTimeHint, TextView equipmentNameText, TextView tvLeaseHardwareNameHint,
            TextView shopNameText, TextView tvLeaseHardwareShopNameHint, TextView equipmentModelText,
            TextView tvLeaseHardwareTypeHint) {
        super(bindingComponent, root, localFieldCount);
        this.btnLeaseHardwareChange = btnLeaseHardwareChange;
        this.hardwareImage = hardwareImage;
        this.systemSnText = systemSnText;
        this.activityText = activityText;
        this.tvLeaseHardwareActivityHint = tvLeaseHardwareActivityHint;
        this.bindTimeText = bindTimeText;
        this.tvLeaseHardwareBindTimeHint = tvLeaseHardwareBindTimeHint;
        this.equipmentNameText = equipmentNameText;
        this.tvLeaseHardwareNameHint = tvLeaseHardwareNameHint;
        this.shopNameText = shopNameText;
        this.tvLeaseHardwareShopNameHint = tvLeaseHardwareShopNameHint;
        this.equipmentModelText = equipmentModelText;
        this.tvLeaseHardwareTypeHint = tvLeaseHardwareTypeHint;
    }

    /**
     * Being abstract, this fixes no behaviour for a null item or for a repeated value; whether and
     * when the views refresh is left to the subclass.
     */
    public abstract void setItem(@Nullable HardwareBean item);

    @Nullable
    public HardwareBean getItem() {
        return item;
    }

    public abstract void setMode(int mode);

    public int getMode() {
        return mode;
    }
}

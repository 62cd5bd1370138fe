/*
 * Exposes the views of a hardware detail screen as public final fields and holds three binding
 * variables for a generated subclass to push into those views: a click presenter, a title and a
 * detail bean. The subclass finds the views, passes them up through the constructor and implements
 * the three abstract setters. The getters here only return what those setters stored. Outside code
 * reads the views straight from the fields and sets data through the setters.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.scan.model.bean.HardwareDetailBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class of activity_hardware_info.
 */
public abstract class BaseHardwareDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ConstraintLayout clHardwareBottomLayout;

    @NonNull
    public final ConstraintLayout clHardwareInfoTopLayout;

    @NonNull
    public final TextView hardwareInfoMiddleHint;

    @NonNull
    public final RoundCornerImageView photo;

    @NonNull
    public final TextView bdText;

    @NonNull
    public final TextView tvHardwareBdHint;

    @NonNull
    public final TextView bdmText;

    @NonNull
    public final TextView tvHardwareBdmHint;

    @NonNull
    public final TextView bindTimeText;

    @NonNull
    public final TextView tvHardwareBindTimeHint;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView tvHardwareNameHint;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView tvHardwareStoreNameHint;

    @NonNull
    public final TextView equipmentModelText;

    @NonNull
    public final TextView tvHardwareUnitTypeHint;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView tvHardwareUsernameHint;

    /**
     * These back the three variables and are protected so subclass setters can write them. With no
     * initializer, each holds null until something assigns it.
     */
    protected ClickHandler presenter;

    protected String title;

    protected HardwareDetailBean detail;

    /**
     * Most parameters share the TextView type, so swapping two of them still compiles but silently
     * binds the wrong view. This order must match the casts in the subclass.
     */
    protected BaseHardwareDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button secondaryButton, Button primaryButton, ConstraintLayout clHardwareBottomLayout,
            ConstraintLayout clHardwareInfoTopLayout, TextView hardwareInfoMiddleHint, RoundCornerImageView photo,
            TextView bdText, TextView tvHardwareBdHint, TextView bdmText, TextView tvHardwareBdmHint,
            TextView bindTimeText, TextView tvHardwareBindTimeHint, TextView titleText, TextView equipmentNameText,
            TextView tvHardwareNameHint, TextView storeNameText, TextView tvHardwareStoreNameHint,
            TextView equipmentModelText, TextView tvHardwareUnitTypeHint, TextView usernameText,
            TextView tvHardwareUsernameHint) {
        // localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed
        // objects. It must exceed every slot the subclass registers with updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.clHardwareBottomLayout = clHardwareBottomLayout;
        this.clHardwareInfoTopLayout = clHardwareInfoTopLayout;
        this.hardwareInfoMiddleHint = hardwareInfoMiddleHint;
        this.photo = photo;
        this.bdText = bdText;
        this.tvHardwareBdHint = tvHardwareBdHint;
        this.bdmText = bdmText;
        this.tvHardwareBdmHint = tvHardwareBdmHint;
        this.bindTimeText = bindTimeText;
        this.tvHardwareBindTimeHint = tvHardwareBindTimeHint;
        this.titleText = titleText;
        this.equipmentNameText = equipmentNameText;
        this.tvHardwareNameHint = tvHardwareNameHint;
        this.storeNameText = storeNameText;
        this.tvHardwareStoreNameHint = tvHardwareStoreNameHint;
        this.equipmentModelText = equipmentModelText;
        this.tvHardwareUnitTypeHint = tvHardwareUnitTypeHint;
        this.usernameText = usernameText;
        this.tvHardwareUsernameHint = tvHardwareUsernameHint;
    }

    /**
     * The setter is abstract so the subclass can store the value and schedule its own rebind.
     * getPresenter only reads the field, so it reflects a call here only if the subclass writes
     * that field.
     */
    public abstract void setPresenter(@Nullable ClickHandler presenter);

    @Nullable
    public ClickHandler getPresenter() {
        return presenter;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * The annotation allows a null detail; how the views show that case is left to the subclass.
     */
    public abstract void setDetail(@Nullable HardwareDetailBean detail);

    @Nullable
    public HardwareDetailBean getDetail() {
        return detail;
    }
}

/*
 * Abstract base for a hardware row that holds fourteen view references and three bound values: the
 * hardware bean, a click handler and the row position. In ItemUnbindHardwareBindingImpl,
 * setHardware registers the bean for observation so its property changes rebind the row's texts,
 * image and visibilities. setPosition changes only the item layout's margin. setHandler only
 * stores the handler and triggers no rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean;
import com.meltara.quickpush.ui.presenter.ItemClickPresenter;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class of item_unbind_hardware.
 */
public abstract class ItemUnbindHardwareBinding extends ViewDataBinding {

    /**
     * Shares one visibility with bottomLayout, taken from ViewVisible.wrap(userType,
     * receiveStatus).
     */
    @NonNull
    public final TextView topLayout;

    @NonNull
    public final TextView bottomLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final RoundCornerImageView equipmentPicView;

    @NonNull
    public final TextView systemSnText;

    @NonNull
    public final TextView tvItemHardwareState;

    /**
     * Shares visibility with stateText, taken from ViewVisible.receiveTime. A non-null empty time
     * shows the transverse_line string, while a null time is bound as null.
     */
    @NonNull
    public final TextView receiveTimeText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView tvUnbindHardwareNameHint;

    @NonNull
    public final TextView distributeTimeText;

    @NonNull
    public final TextView tvUnbindHardwareTimeHint;

    @NonNull
    public final TextView equipmentModelText;

    @NonNull
    public final TextView tvUnbindHardwareTypeHint;

    /**
     * Set it through setHardware so the bean is observed. Assigning the field directly skips both
     * the registration and the dirty bit.
     */
    protected HardwareBean hardware;

    /**
     * executeBindings never reads this field.
     */
    protected ItemClickPresenter handler;

    /**
     * 0 gives itemLayout a common_margin_20 margin, and any other value gives common_margin_10.
     */
    protected int position;

    protected ItemUnbindHardwareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView topLayout, TextView bottomLayout, ConstraintLayout itemLayout,
            RoundCornerImageView equipmentPicView, TextView systemSnText, TextView tvItemHardwareState,
            TextView receiveTimeText, TextView stateText, TextView equipmentNameText,
            TextView tvUnbindHardwareNameHint, TextView distributeTimeText, TextView tvUnbindHardwareTimeHint,
            TextView equipmentModelText, TextView tvUnbindHardwareTypeHint) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.itemLayout = itemLayout;
        this.equipmentPicView = equipmentPicView;
        this.systemSnText = systemSnText;
        this.tvItemHardwareState = tvItemHardwareState;
        this.receiveTimeText = receiveTimeText;
        this.stateText = stateText;
        this.equipmentNameText = equipmentNameText;
        this.tvUnbindHardwareNameHint = tvUnbindHardwareNameHint;
        this.distributeTimeText = distributeTimeText;
        this.tvUnbindHardwareTimeHint = tvUnbindHardwareTimeHint;
        this.equipmentModelText = equipmentModelText;
        this.tvUnbindHardwareTypeHint = tvUnbindHardwareTypeHint;
    }

    public abstract void setHardware(@Nullable HardwareBean hardware);

    @Nullable
    public HardwareBean getHardware() {
        return hardware;
    }

    public abstract void setHandler(@Nullable ItemClickPresenter handler);

    @Nullable
    public ItemClickPresenter getHandler() {
        return handler;
    }

    /**
     * In the implementation this marks only the position bit, so the row's texts are left as they
     * are.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }
}

/*
 * Abstract base for a terminal detail layout that holds sixteen view references and two bound
 * values, the choose-user switch and the terminal entry. ItemTerminalInfoViewBindingImpl finds the
 * views, passes them to the constructor and implements both setters. Each setter stores its value,
 * marks a dirty bit and requests a rebind, and executeBindings later reads the protected fields to
 * update the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class of item_terminal_info_view.
 */
public abstract class ItemTerminalInfoViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnBindAlipay;

    @NonNull
    public final TextView btnDeviceUnbind;

    /**
     * Its visibility is the only view state driven by chooseUserVisible: true sets it GONE, false
     * sets it VISIBLE.
     */
    @NonNull
    public final Group chooseUserGroup;

    @NonNull
    public final RoundCornerImageView equipmentPicView;

    @NonNull
    public final TextView systemSnText;

    @NonNull
    public final LinearLayout layoutChooseUserId;

    @NonNull
    public final TextView tvAlipayBindStatus;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView tvDeviceNameHint;

    @NonNull
    public final TextView equipmentModelText;

    @NonNull
    public final TextView tvDeviceTypeHint;

    /**
     * Gets empty text when the entry or its cashier name is null, while the other texts get null.
     */
    @NonNull
    public final TextView cashierNameText;

    @NonNull
    public final View viewLineBottomId;

    @NonNull
    public final View viewLineTopId;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout terminalInfo;

    /**
     * Assigning this field directly skips the dirty bit, so the views are not updated until some
     * other change or invalidateAll triggers a rebind.
     */
    protected boolean chooseUserVisible;

    protected TerminalInfoListBean.X bean;

    /**
     * Only stores the views; which view ends up in which field depends on the bindings array index
     * the subclass passes in each position.
     */
    protected ItemTerminalInfoViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnBindAlipay, TextView btnDeviceUnbind, Group chooseUserGroup,
            RoundCornerImageView equipmentPicView, TextView systemSnText, LinearLayout layoutChooseUserId,
            TextView tvAlipayBindStatus, TextView equipmentNameText, TextView tvDeviceNameHint,
            TextView equipmentModelText, TextView tvDeviceTypeHint, TextView cashierNameText,
            View viewLineBottomId, View viewLineTopId, ConstraintLayout contentLayout,
            ConstraintLayout terminalInfo) {
        super(bindingComponent, root, localFieldCount);
        this.btnBindAlipay = btnBindAlipay;
        this.btnDeviceUnbind = btnDeviceUnbind;
        this.chooseUserGroup = chooseUserGroup;
        this.equipmentPicView = equipmentPicView;
        this.systemSnText = systemSnText;
        this.layoutChooseUserId = layoutChooseUserId;
        this.tvAlipayBindStatus = tvAlipayBindStatus;
        this.equipmentNameText = equipmentNameText;
        this.tvDeviceNameHint = tvDeviceNameHint;
        this.equipmentModelText = equipmentModelText;
        this.tvDeviceTypeHint = tvDeviceTypeHint;
        this.cashierNameText = cashierNameText;
        this.viewLineBottomId = viewLineBottomId;
        this.viewLineTopId = viewLineTopId;
        this.contentLayout = contentLayout;
        this.terminalInfo = terminalInfo;
    }

    /**
     * The implementation also raises property change 17, and setVariable cannot pass null for it
     * because of unboxing.
     */
    public abstract void setChooseUserVisible(boolean chooseUserVisible);

    /**
     * Returns the last value set, which can differ from the screen while a rebind is still
     * pending.
     */
    public boolean getChooseUserVisible() {
        return chooseUserVisible;
    }

    /**
     * A new entry rebinds the picture and all five texts together, but leaves the group's
     * visibility unchanged.
     */
    public abstract void setBean(@Nullable TerminalInfoListBean.X bean);

    @Nullable
    public TerminalInfoListBean.X getBean() {
        return bean;
    }
}

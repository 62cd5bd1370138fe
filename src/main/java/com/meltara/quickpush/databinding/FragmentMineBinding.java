/*
 * Declares the view references and bound variables of the mine screen binding, while
 * FragmentMineBindingImpl supplies the views and implements the setters. The subclass constructor
 * casts entries of its bindings array and passes them here in a fixed order. Its setters write the
 * three protected variables before requesting a rebind. Each getter returns the value last set, or
 * null before any setter has run.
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

import com.meltara.quickpush.ui.auth.model.bean.MineFragmentBean;
import com.meltara.quickpush.ui.businessAssistant.model.response.AssistantAuthorityResponse;
import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 * Leaves the dirty flags, setters and executeBindings to the subclass; callers can hold this type
 * and reach the views through its public final fields.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once in the constructor from an entry of the subclass's
     * bindings array.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View rowOne;
    @NonNull
    public final View rowTwo;
    @NonNull
    public final View rowThree;
    @NonNull
    public final View rowFour;
    @NonNull
    public final View rowFive;
    @NonNull
    public final View rowSix;
    @NonNull
    public final View rowSeven;
    @NonNull
    public final View rowEight;
    @NonNull
    public final View rowNine;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final ImageView iconNine;
    @NonNull
    public final ImageView iconTen;
    @NonNull
    public final RelativeLayout cardOne;
    @NonNull
    public final RelativeLayout cardTwo;
    @NonNull
    public final RelativeLayout cardThree;
    @NonNull
    public final RelativeLayout cardFour;
    @NonNull
    public final RelativeLayout cardFive;
    @NonNull
    public final RelativeLayout cardSix;
    @NonNull
    public final RelativeLayout cardSeven;
    @NonNull
    public final RelativeLayout cardEight;
    @NonNull
    public final RelativeLayout cardNine;
    @NonNull
    public final RelativeLayout cardTen;
    @NonNull
    public final RelativeLayout rlStaffManagement;
    @NonNull
    public final RelativeLayout cardTwelve;
    @NonNull
    public final ImageView qrCodeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    /**
     * Written only by the subclass setters, which also raise a dirty bit. Assigning these fields
     * any other way would skip the rebind.
     */
    protected MineFragmentBean mineBean;
    protected AssistantAuthorityResponse assistantAuthority;
    /**
     * No setter for this is declared here. The subclass adds setClickHandler, and its click
     * listeners read this field at click time.
     */
    protected ClickHandler presenter;

    /**
     * Parameter order must match the order in which the subclass casts bindings entries; swapping
     * two views of the same type would compile and bind the wrong view. localFieldCount goes to
     * ViewDataBinding, and the subclass passes 0.
     */
    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout constraintRoot, ImageView avatarView, View rowOne, View rowTwo, View rowThree, View rowFour, View rowFive, View rowSix, View rowSeven, View rowEight, View rowNine, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, RelativeLayout cardOne, RelativeLayout cardTwo, RelativeLayout cardThree, RelativeLayout cardFour, RelativeLayout cardFive, RelativeLayout cardSix, RelativeLayout cardSeven, RelativeLayout cardEight, RelativeLayout cardNine, RelativeLayout cardTen, RelativeLayout rlStaffManagement, RelativeLayout cardTwelve, ImageView qrCodeIcon, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.avatarView = avatarView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.cardNine = cardNine;
        this.cardTen = cardTen;
        this.rlStaffManagement = rlStaffManagement;
        this.cardTwelve = cardTwelve;
        this.qrCodeIcon = qrCodeIcon;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * The subclass implements this by storing the bean, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setMineBean(@Nullable MineFragmentBean MineBean);

    @Nullable
    public MineFragmentBean getMineBean() {
        return mineBean;
    }

    /**
     * The subclass implements this the same way as setMineBean, with its own dirty bit.
     */
    public abstract void setAssistantAuthority(@Nullable AssistantAuthorityResponse assistantAuthority);

    @Nullable
    public AssistantAuthorityResponse getAssistantAuthority() {
        return assistantAuthority;
    }
}

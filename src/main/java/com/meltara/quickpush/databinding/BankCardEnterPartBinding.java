/*
 * Declares the view fields and bound variables for a shorter bank-card entry layout: one submit
 * button, five FormLineView rows, one upload slot, an avatar image and title pieces. The
 * constructor receives each view by position and keeps it in a final public field. presenter and
 * request stay protected so BankCardEnterPartImplBinding can read them while binding and when
 * clicks arrive. setRequest is abstract, and no accessor is offered for either variable here.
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

import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;

/**
 * Abstract shell; BankCardEnterPartImplBinding supplies the dirty flags, the listeners and the
 * body of setRequest.
 */
public abstract class BankCardEnterPartBinding extends ViewDataBinding {

    /**
     * The subclass reads this only when a click arrives, so replacing it needs no view update.
     */
    protected ClickHandler presenter;
    /**
     * Source of the values the subclass pushes into the views, and the target its inverse
     * listeners write edits back into.
     */
    protected BankCardEnterRequest request;

    @NonNull
    public final SingleClickButton submitButton;
    @NonNull
    public final View topDivider;
    @NonNull
    public final ConstraintLayout bankInfoLayout;
    @NonNull
    public final ConstraintLayout capitalLayout;
    @NonNull
    public final ImageUploadView handHeldPicUpload;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final FormLineView merchantNameView;
    @NonNull
    public final FormLineView chargePersonView;
    @NonNull
    public final FormLineView chargePersonPhoneView;
    @NonNull
    public final FormLineView catNameView;
    @NonNull
    public final FormLineView bankNameView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RoundCornerImageView avatarImage;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView ruleText;

    /**
     * Argument order must match the assignments exactly; five FormLineView, two ImageView, two
     * RelativeLayout and three TextView parameters share types, so a swap would compile and
     * mis-wire views.
     */
    protected BankCardEnterPartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       SingleClickButton submitButton, View topDivider,
                                       ConstraintLayout bankInfoLayout, ConstraintLayout capitalLayout,
                                       ImageUploadView handHeldPicUpload, ImageView backArrow, ImageView helpIcon,
                                       View bottomLine, FormLineView merchantNameView, FormLineView chargePersonView,
                                       FormLineView chargePersonPhoneView, FormLineView catNameView, FormLineView bankNameView,
                                       TextView hintText, RoundCornerImageView avatarImage, RelativeLayout titleLayout,
                                       RelativeLayout contentLayout, TextView titleText, TextView ruleText) {
        // Must precede the assignments; passes on how many observable objects the subclass tracks.
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.topDivider = topDivider;
        this.bankInfoLayout = bankInfoLayout;
        this.capitalLayout = capitalLayout;
        this.handHeldPicUpload = handHeldPicUpload;
        this.backArrow = backArrow;
        this.helpIcon = helpIcon;
        this.bottomLine = bottomLine;
        this.merchantNameView = merchantNameView;
        this.chargePersonView = chargePersonView;
        this.chargePersonPhoneView = chargePersonPhoneView;
        this.catNameView = catNameView;
        this.bankNameView = bankNameView;
        this.hintText = hintText;
        this.avatarImage = avatarImage;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.ruleText = ruleText;
    }

    /**
     * Implemented in BankCardEnterPartImplBinding, which registers the request for change events,
     * sets a dirty bit and schedules a rebind.
     */
    public abstract void setRequest(@Nullable BankCardEnterRequest request);

}

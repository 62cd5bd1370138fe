/*
 * Abstract base for the shop detail screen binding: it holds a final reference to each view the
 * screen names, plus a protected ClickHandler variable. Subclasses locate every view in the
 * inflated tree and pass it in through the constructor. ShopDetailClickBinding does this from a
 * sixteen-slot array and routes submit button clicks to the stored ClickHandler. The base only
 * stores references; setting the handler and binding views happen in the subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ShowFormView;

public abstract class ShopDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ConstraintLayout storeNameLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ShowFormView formOne;
    @NonNull
    public final ShowFormView formTwo;
    @NonNull
    public final ShowFormView formThree;
    @NonNull
    public final ShowFormView formFour;
    @NonNull
    public final ShowFormView formFive;
    @NonNull
    public final ImageView shopIcon;
    @NonNull
    public final ConstraintLayout shopIconLayout;
    @NonNull
    public final TextView shopIconLayoutHint;
    @NonNull
    public final TextView storeNameHint;
    @NonNull
    public final TextView storeNameLabel;

    /**
     * Fifteen view arguments follow localFieldCount and are assigned in the same order. Several
     * share a type: five ShowFormView, four ConstraintLayout and three TextView. Swapping two of
     * the same type still compiles but wires the wrong view to the field.
     */
    protected ShopDetailBinding(DataBindingComponent bindingComponent
            , View root, int localFieldCount, Button submitButton
            , ConstraintLayout contentLayout
            , ConstraintLayout rootContainer
            , ConstraintLayout storeNameLayout
            , View dividerView
            , ShowFormView formOne
            , ShowFormView formTwo
            , ShowFormView formThree
            , ShowFormView formFour
            , ShowFormView formFive
            , ImageView shopIcon
            , ConstraintLayout shopIconLayout
            , TextView shopIconLayoutHint
            , TextView storeNameHint
            , TextView storeNameLabel) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.rootContainer = rootContainer;
        this.storeNameLayout = storeNameLayout;
        this.dividerView = dividerView;
        this.formOne = formOne;
        this.formTwo = formTwo;
        this.formThree = formThree;
        this.formFour = formFour;
        this.formFive = formFive;
        this.shopIcon = shopIcon;
        this.shopIconLayout = shopIconLayout;
        this.shopIconLayoutHint = shopIconLayoutHint;
        this.storeNameHint = storeNameHint;
        this.storeNameLabel = storeNameLabel;
    }
    /**
     * Set by ShopDetailClickBinding.setViewModel and read when a click arrives, so it can still be
     * null at that moment; the subclass checks for this before calling it.
     */
    protected ClickHandler viewModel;
}

/*
 * Abstract base binding for a card authentication form: it keeps public final references to the
 * form's views and a protected presenter slot, while a concrete subclass locates the views and
 * passes them to the constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;

public abstract class CardAuthBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout nameInfoLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final FormLineView formLineOne;
    @NonNull
    public final FormLineView formLineTwo;
    @NonNull
    public final FormLineView formLineThree;
    @NonNull
    public final FormLineView formLineFour;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final ImageUploadView imageUploadView;
    @NonNull
    public final View viewBottom;
    /**
     * Set by the subclass's setPresenter; no abstract setter is declared here, so it is reached
     * through setVariable or the concrete type.
     */
    protected com.meltara.quickpush.ui.presenter.ClickHandler presenter;

    /**
     * Arguments are stored exactly as declared; neighbours often share a type, such as the four
     * FormLineView and six TextView parameters, so a swapped argument still compiles but wires the
     * wrong view into the field.
     */
    protected CardAuthBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , CheckBox agreementCheckBox
        , ConstraintLayout rootLayout
        , ConstraintLayout nameInfoLayout
        , View divider
        , FormLineView formLineOne
        , FormLineView formLineTwo
        , FormLineView formLineThree
        , FormLineView formLineFour
        , ScrollView scrollView
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
        , TextView textFive
        , TextView textSix
        , ImageUploadView imageUploadView
        , View viewBottom
    ) {
        // _localFieldCount sizes the parent's tracking of observed fields;
        // CardAuthPersonBindingImpl passes 0, as it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.agreementCheckBox = agreementCheckBox;
        this.rootLayout = rootLayout;
        this.nameInfoLayout = nameInfoLayout;
        this.divider = divider;
        this.formLineOne = formLineOne;
        this.formLineTwo = formLineTwo;
        this.formLineThree = formLineThree;
        this.formLineFour = formLineFour;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.imageUploadView = imageUploadView;
        this.viewBottom = viewBottom;
    }
}

/*
 * Holds typed references to the views of one form page layout, plus a click handler variable, so
 * callers reach each view as a field rather than by lookup. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view it is
 * given. The view fields are final and marked non-null, so each is set once here.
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
import com.meltara.quickpush.widge.view.FormLineView;

public abstract class FormPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout infoRowOne;
    @NonNull
    public final ConstraintLayout infoRowTwo;
    @NonNull
    public final FormLineView formLine;
    @NonNull
    public final ImageView arrowIcon1;
    @NonNull
    public final ImageView arrowIcon2;
    @NonNull
    public final ImageView arrowIcon3;
    @NonNull
    public final ImageView arrowIcon4;
    @NonNull
    public final ImageView arrowIcon5;
    @NonNull
    public final ImageView arrowIcon6;
    @NonNull
    public final ImageView arrowIcon7;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    // variables
    protected ClickHandler clickHandler;

    protected FormPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button confirmButton
        , ConstraintLayout infoRowOne
        , ConstraintLayout infoRowTwo
        , FormLineView formLine
        , ImageView arrowIcon1
        , ImageView arrowIcon2
        , ImageView arrowIcon3
        , ImageView arrowIcon4
        , ImageView arrowIcon5
        , ImageView arrowIcon6
        , ImageView arrowIcon7
        , TextView titleText
        , TextView valueText
        , TextView hintText
    ) {
        // Java requires the super call first; localFieldCount is handed on to ViewDataBinding
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.infoRowOne = infoRowOne;
        this.infoRowTwo = infoRowTwo;
        this.formLine = formLine;
        // The seven arrow icons share the ImageView type, so a call site that swaps two arguments
        // compiles fine but binds the wrong view to a field.
        this.arrowIcon1 = arrowIcon1;
        this.arrowIcon2 = arrowIcon2;
        this.arrowIcon3 = arrowIcon3;
        this.arrowIcon4 = arrowIcon4;
        this.arrowIcon5 = arrowIcon5;
        this.arrowIcon6 = arrowIcon6;
        this.arrowIcon7 = arrowIcon7;
        // The three text views likewise share one type, so argument order alone decides which view
        // each field holds.
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}

/*
 * Declares the base binding for an image-URL item: it holds a title text view, an action button
 * and the root ConstraintLayout, plus the imageUrl and presenter variables that a concrete
 * subclass binds. Subclasses must implement setImageUrl; the view references are final and set
 * once in the constructor.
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

import com.meltara.quickpush.ui.merchant.model.bean.ImageUrlBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ImageUrlBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Variables read by the subclass when it binds; presenter has no setter declared here.
     */
    protected ImageUrlBean imageUrl;
    protected ClickHandler presenter;

    protected ImageUrlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , Button actionButton
        , ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
    public abstract void setImageUrl(@Nullable ImageUrlBean imageUrl);

}

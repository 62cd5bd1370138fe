/*
 * Holds the views of an edit page, together with the click presenter and title that a concrete
 * subclass binds into them. The page contains an input field, a submit button, icons and several
 * text views. The constructor receives each view already resolved from the inflated layout and
 * keeps it in a final public field, so callers and subclasses share fixed references. Only
 * setTitle is declared abstract here; how the presenter and title reach the views is decided in
 * the subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClearEditText;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class EditPageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
   @NonNull
    public final SingleClickButton submitButton;
   @NonNull
    public final ClearEditText inputEdit;
   @NonNull
    public final ImageView icon;
   @NonNull
    public final LinearLayout container;
   @NonNull
    public final ImageView arrowIcon;
   @NonNull
    public final TextView valueText;
   @NonNull
    public final TextView labelText;
   @NonNull
    public final TextView hintText;
   @NonNull
    public final View divider;
    /**
     * Nothing in this class writes this field, so it stays null until a subclass assigns it.
     */
    protected ClickHandler presenter;
    /**
     * Text given through setTitle. A null value is accepted by the signature.
     */
    protected String title;

    protected EditPageBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,ConstraintLayout rootLayout,
            SingleClickButton submitButton, ClearEditText inputEdit, ImageView icon,
            LinearLayout container, ImageView arrowIcon, TextView valueText, TextView labelText,
            TextView hintText, View divider) {
        // localFieldCount sets how many observable local fields the base binding keeps
        // registration slots for.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.icon = icon;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String title);
}

/*
 * Declares the binding for a Wi-Fi setup form: name and password inputs, their labels and
 * containers, a divider view and a next button. WifiConfigBindingImpl locates the views, passes
 * them to this constructor and supplies setPresenter, which fills mPresenter.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClearEditText;

public abstract class WifiConfigBinding extends ViewDataBinding {


    @NonNull
    public final Button nextButton;


    @NonNull
    public final ConstraintLayout wifiNameLayout;


    @NonNull
    public final ConstraintLayout wifiPasswordLayout;


    @NonNull
    public final ClearEditText wifiNameInput;


    @NonNull
    public final ClearEditText wifiPasswordInput;


    @NonNull
    public final View inputLine;


    @NonNull
    public final TextView wifiNameLabel;


    @NonNull
    public final TextView wifiPasswordLabel;

    /**
     * The subclass reads this at click time, not when bindings run, so replacing it changes what
     * the next click does without reattaching any listener.
     */
    protected ClickHandler mPresenter;

    /**
     * Argument order decides which view lands in which field. WifiConfigBindingImpl passes slots
     * 1, 2, 6, 4, 8, 5, 3 and 7 in this order.
     */
    protected WifiConfigBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button nextButton
            , ConstraintLayout wifiNameLayout
            , ConstraintLayout wifiPasswordLayout
            , ClearEditText wifiNameInput
            , ClearEditText wifiPasswordInput
            , View inputLine
            , TextView wifiNameLabel
            , TextView wifiPasswordLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.wifiNameLayout = wifiNameLayout;
        this.wifiPasswordLayout = wifiPasswordLayout;
        this.wifiNameInput = wifiNameInput;
        this.wifiPasswordInput = wifiPasswordInput;
        this.inputLine = inputLine;
        this.wifiNameLabel = wifiNameLabel;
        this.wifiPasswordLabel = wifiPasswordLabel;
    }
}

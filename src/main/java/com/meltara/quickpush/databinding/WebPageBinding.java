/*
 * Declares the binding for a page made of a bridge web view, a submit button, a title and their
 * container. The four views are exposed as final fields, and a ClickHandler presenter is held for
 * subclasses. The constructor only stores the views it receives.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.utils.jsbridge.BridgeWebView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class WebPageBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout container;


    @NonNull
    public final BridgeWebView webView;


    @NonNull
    public final SingleClickButton submitButton;


    @NonNull
    public final TextView titleText;

    /**
     * Protected so a generated subclass can store and read the presenter; this class defines no
     * setter for it.
     */
    protected ClickHandler mPresenter;

    protected WebPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout container
            , BridgeWebView webView
            , SingleClickButton submitButton
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.webView = webView;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
}

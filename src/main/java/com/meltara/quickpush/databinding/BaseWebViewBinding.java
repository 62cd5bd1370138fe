/*
 * Abstract binding base for a web page layout. It holds two plain views and a BridgeWebView as
 * public final fields set once in the constructor, plus a protected contentView that subclasses
 * fill through their variable setter.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.utils.jsbridge.BridgeWebView;

public abstract class BaseWebViewBinding extends ViewDataBinding {

    // variables
    protected View contentView;

    // views
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    @NonNull
    public final BridgeWebView webView;

    protected BaseWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View leftView
            , View rightView
            , BridgeWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftView = leftView;
        this.rightView = rightView;
        this.webView = webView;
    }

}

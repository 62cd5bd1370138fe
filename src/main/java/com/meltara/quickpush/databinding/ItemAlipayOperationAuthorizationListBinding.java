/*
 * Abstract binding for a list row of three text views: an operation view, a smid view and a smid
 * status view. All three are exposed as public final fields set by the subclass constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base class for the generated binding class.
 */
public abstract class ItemAlipayOperationAuthorizationListBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAlipayAuthorizationOperation;
    @NonNull
    public final TextView tvSmid;
    @NonNull
    public final TextView tvSmidStatus;

    protected ItemAlipayOperationAuthorizationListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvAlipayAuthorizationOperation, TextView tvSmid, TextView tvSmidStatus
) {
        super(bindingComponent, root, localFieldCount);
        this.tvAlipayAuthorizationOperation = tvAlipayAuthorizationOperation;
        this.tvSmid = tvSmid;
        this.tvSmidStatus = tvSmidStatus;
    }

}

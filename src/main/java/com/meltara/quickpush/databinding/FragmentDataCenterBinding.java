/*
 * Base data binding that keeps four container views as final fields set once in the constructor,
 * plus a content view variable that subclasses store.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Exposes the four container views of the fragment layout. Subclasses pass them in this
 * constructor's parameter order, which differs from the field order.
 */
public abstract class FragmentDataCenterBinding extends ViewDataBinding {

    // variables
    protected View contentView;

    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout topLayout;

    protected FragmentDataCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.constraint.ConstraintLayout topLayout
            , android.support.constraint.ConstraintLayout bottomLayout
            , FrameLayout fragmentContainer
            , LinearLayout listLayout
    ) {
        // localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        // These final fields can be set only here, and topLayout may be the root view itself, as
        // FragmentDataCenterBindingImpl passes it.
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.fragmentContainer = fragmentContainer;
        this.listLayout = listLayout;
    }

}

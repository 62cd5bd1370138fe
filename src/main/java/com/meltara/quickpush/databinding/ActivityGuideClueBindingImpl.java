/*
 * Turns a tap on the screen's container into a call to the current click handler. At construction,
 * one click callback built with this binding and id 1 is created. The first pass of
 * executeBindings attaches it to the container, and taps then reach onItemClick, which reads the
 * handler at tap time. Replacing the handler therefore needs no new listener, though setHandler
 * still marks flag 0 and requests a rebind.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.ItemClickCallback;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ActivityGuideClueBindingImpl extends ActivityGuideClueBinding implements ItemClickCallback.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the overlay has an id entry, so it lands in slot 1. The container is the root in
        // slot 0, and the array has two slots.
        sViewsWithIds.put(R.id.fl_item_layout, 1);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGuideClueBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGuideClueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickCallback(this, 1);
        // invalidateAll runs after the callback exists, so the first executeBindings never
        // attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // First-pass bit. For it, executeBindings() attaches the click listener to the root once.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Flag 0 is raised, but executeBindings only acts on flag 1, so this pass leaves the
            // listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler handler = this.handler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }
    // listener callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // Reads the field once into a local, so the null check and the call see the same handler.
        // With no handler set, the tap is dropped.
        ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a RelativeLayout root that holds two ViewStubs. The constructor maps the view tree into a
 * three-slot array, wraps slots 2 and 1 as the first and second stub proxies, links each proxy to
 * this binding and marks everything dirty. There are no variables, so executeBindings only clears
 * the dirty state and runs the bindings of whichever stubs have been inflated. Child bindings are
 * therefore brought up to date whenever this layout runs a pass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DualViewStubBinding extends DualViewStubBaseBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names the slot of the bindings array that receives that view, so viewStubSecond
        // lands in slot 1 and viewStubFirst in slot 2; slot 0 is the root.
        DualViewStubBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.viewStubSecond, 1);
        DualViewStubBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.viewStubFirst, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public DualViewStubBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DualViewStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new ViewStubProxy((android.view.ViewStub) bindings[2])
                , new ViewStubProxy((android.view.ViewStub) bindings[1])
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking each proxy to this binding lets a layout inflated later from the stub get its
        // binding built with this binding's component.
        this.viewStubFirst.setContainingBinding(this);
        this.viewStubSecond.setContainingBinding(this);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change made during this pass sets
            // new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // inflated stubs get their own bindings executed
        if (viewStubFirst.getBinding() != null) {
            executeBindingsOn(viewStubFirst.getBinding());
        }
        if (viewStubSecond.getBinding() != null) {
            executeBindingsOn(viewStubSecond.getBinding());
        }
    }
}

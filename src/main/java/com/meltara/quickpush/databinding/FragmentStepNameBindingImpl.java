/*
 * Binds a ConstraintLayout root that holds two ViewStubs and no variables. The constructor wraps
 * the stubs from slots 1 and 2 in ViewStubProxy objects, links the proxies back to this binding
 * and schedules a first rebind. executeBindings then clears the dirty flag. After that it runs the
 * pending bindings of each stub that has been inflated into a bound layout.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

public class FragmentStepNameBindingImpl extends FragmentStepNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by these numeric ids; slot 0, the root, is found by its tag.
        viewsWithIds.put(2131298234, 1);
        viewsWithIds.put(2131298233, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 1.
     */
    private long dirtyFlags = -1;

    public FragmentStepNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, FragmentStepNameBindingImpl.includedLayouts, viewsWithIds));
    }

    private FragmentStepNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstStub wraps slot 2 and secondStub wraps slot 1, the reverse of slot order.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[1])
        );

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each proxy to this parent so a stub's binding is tied to it once inflated.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // getBinding stays null until the stub is inflated, so those stubs are skipped. The dirty
        // bits are not checked, so every bound stub refreshes on each pass.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }

        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }
    }
}

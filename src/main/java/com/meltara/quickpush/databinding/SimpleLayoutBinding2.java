/*
 * Binds a layout with no variables whose one mapped view is its ConstraintLayout root.
 * Construction tags the root and marks it dirty; executeBindings clears the flags, so
 * hasPendingBindings stays false until invalidateAll sets them again.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class SimpleLayoutBinding2 extends BaseDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SimpleLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for one binding slot; with no includes or id table, slot 0 receives the root view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private SimpleLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
            super(bindingComponent, view, 0);
            this.rootLayout = (ConstraintLayout) bindings[0];
            // Clears the root's own tag before setRootTag attaches this binding to the view.
            this.rootLayout.setTag(null);
            setRootTag(view);
            invalidateAll();
        }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; any nonzero value counts as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so it reports no change.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost between the two steps.
            long localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

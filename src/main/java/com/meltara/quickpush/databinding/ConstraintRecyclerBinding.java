/*
 * Binds a layout whose root is a ConstraintLayout holding a single RecyclerView, and exposes that
 * list through the inherited recyclerView field. The constructor maps the inflated view tree into
 * a two-slot array, with the root at 0 and the list at 1. It passes the list to RecyclerBinding
 * and schedules a first bind. No data variables exist, so the dirty flag only tracks whether that
 * pending bind has run.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ConstraintRecyclerBinding extends RecyclerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the list's view id to slot 1 of the bindings array; slot 0 is kept for the root
        // layout.
        sViewsWithIds.put(2131297496, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 1, and
     * executeBindings resets it to 0, which hasPendingBindings then reports as false.
     */
    private long dirtyFlags = -1L;

    public ConstraintRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConstraintRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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

    /**
     * Stores nothing, and the result is true for every id.
     */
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
        // Only copies and clears the flags under the lock; no view here depends on data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for a layout that declares no variables. The public constructor has mapBindings
 * walk the root view into a two-slot array. The private constructor casts slot 0 to the
 * ConstraintLayout root and slot 1 to the TextView, then marks everything dirty. Since nothing is
 * bound to data, executeBindings only clears the dirty flag, so hasPendingBindings becomes false
 * after the first pass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;

public class InclueWindManageLayoutBindingImpl extends InclueWindManageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view id maps to slot 1; slot 0 is the root, which is why mapBindings is asked for 2
        // slots.
        viewsWithIds.put(R.id.tv_wind_manage, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it; any nonzero value means
     * a rebind is pending.
     */
    private long dirtyFlags = -1;

    public InclueWindManageLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private InclueWindManageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings read from the root before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used because there are no variables to track separately.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since there is no variable field to
        // assign.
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
            // Swapping the flags to zero under the lock is the whole bind step, because no view
            // takes a bound value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

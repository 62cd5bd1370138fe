/*
 * Maps a layout made of a constraint root, one form line and one action button into the parent's
 * fields, and keeps a dirty-flag word for the binding framework. There are no variables and no
 * observable fields, so executeBindings only clears the flags. The binding's work is done once the
 * constructor has cast the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public class ActivityHardwareCodeBindingImpl extends ActivityHardwareCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding reads as pending until invalidateAll resets it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        // The form line takes slot 1 and the button slot 2, after the root in slot 0, giving three
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_line, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public ActivityHardwareCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHardwareCodeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (SingleClickButton) bindings[2]
                , (FormLineView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the constructor passes a
        // localFieldCount of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

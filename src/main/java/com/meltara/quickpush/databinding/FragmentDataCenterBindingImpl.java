/*
 * Binds a layout of nested ConstraintLayouts, a FrameLayout and a LinearLayout, and holds one View
 * variable. The constructor hands all four views to the base class, clears the tag on topLayout
 * and requests a rebind. setVariable routes id 8 to setContentView, which only stores the view; it
 * sets no dirty bit and requests no rebind, and executeBindings only clears the flags.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltara.quickpush.R;

public class FragmentDataCenterBindingImpl extends FragmentDataCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the FrameLayout, and slots 2 and 3 are the inner ConstraintLayout and the
        // LinearLayout; slot 0, the root, needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_layout, 1);
        sViewsWithIds.put(2131296542, 2);
        sViewsWithIds.put(2131297189, 3);
    }
    private long mDirtyFlags = -1L;

    public FragmentDataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDataCenterBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.support.constraint.ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only whether the value is zero is ever checked, so 0x2 just marks a pass as
                // pending.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only accepted variable; other ids return false, and a value that isn't a
        // View throws ClassCastException.
        if (8 == variableId) {
            setContentView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentView(@Nullable View contentView) {
        this.contentView = contentView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

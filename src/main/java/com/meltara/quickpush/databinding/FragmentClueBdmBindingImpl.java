/*
 * Binds a layout whose LinearLayout root holds a tab layout and a view pager, with no variables.
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings compares it with zero
 * and executeBindings clears it under the lock without binding anything.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout;

public class FragmentClueBdmBindingImpl extends FragmentClueBdmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The TabLayout and ViewPager ids go to slots 1 and 2; slot 0, the root, is read without
        // an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_indicator, 1);
        sViewsWithIds.put(R.id.view_pager_no_scroll, 2);
    }
    // views
    @NonNull
    private final LinearLayout tabContainer;
    /**
     * Starting at -1 sets every bit, so a pass is pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentClueBdmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentClueBdmBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.tabContainer = (LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields given to the base class, no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

}

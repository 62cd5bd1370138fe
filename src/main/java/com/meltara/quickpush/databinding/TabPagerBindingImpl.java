/*
 * Binds a layout made of a RelativeLayout root, a tab strip and a ViewPager. The constructor finds
 * the three views once by id and passes the two children to the superclass. There are no variables
 * or observable fields, so setVariable, onFieldChange and executeBindings do no view work, and a
 * bind pass only clears the dirty flag.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltara.quickpush.R;

public class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab strip and the pager go into slots 1 and 2, and slot 0 is the root. That makes
        // three slots in all, matching the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_free_hardware, 1);
        sViewsWithIds.put(R.id.vp_free_hardware, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TabPagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the first-pass bit, and executeBindings() has no bindings to apply for it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass runs, and again after any later
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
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
        // Resetting the flag here is what makes hasPendingBindings return false once the pass is
        // done.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

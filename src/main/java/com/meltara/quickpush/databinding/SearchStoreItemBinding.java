/*
 * Locates the views of a store-search row by id and keeps a SearchStoreBean.X item, but writes
 * nothing into those views. executeBindings only takes and clears the dirty flags. setItem stores
 * the item without marking a flag or requesting a rebind. Any content in the radio button, labels
 * or divider therefore comes from code outside this class.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean;
import com.meltara.quickpush.widge.view.ShowFormView;

public class SearchStoreItemBinding extends SearchStoreBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // All five child views are id-mapped: radio button slot 1, condition label 2, divider 3,
        // end-time form 4, duration form 5; slot 0 is the root.
        sViewsWithIds.put(R.id.rb_check, 1);
        sViewsWithIds.put(R.id.tv_activity_condition, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.sfv_activity_end_time, 4);
        sViewsWithIds.put(R.id.sfv_activity_duration, 5);
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public SearchStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private SearchStoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (RadioButton) bindings[1]
                , (ShowFormView) bindings[4]
                , (ShowFormView) bindings[5]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes hasPendingBindings report true until the next executeBindings pass
            // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the only accepted variable; other ids return false.
        if (15 == variableId) {
            setItem((SearchStoreBean.X) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setItem(@Nullable SearchStoreBean.X item) {
        // No dirty bit or property notification follows, so this call leaves hasPendingBindings
        // unchanged.
        this.item = item;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is this pass's only effect, ending the pending state started by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for the bind-store list layout with six slots. Slots 0 and 1 are the header and
 * content layouts kept here, and slots 2 to 5, found by id, go to the base class. setVariable
 * sends variable id 23 to setViewModel and refuses every other id, and setViewModel only stores
 * the model. invalidateAll sets dirty bit 0x2 and requests a rebind, while executeBindings only
 * clears the flags, so no view reads the model.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meltara.quickpush.ui.scan.viewmodel.BindStoreViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivityBindStoreListBindingImpl extends ActivityBindStoreListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // As the super call casts them, slot 2 receives the empty view, 3 the root RelativeLayout,
        // 4 the refresh layout and 5 the recycler view.
        sViewsWithIds.put(2131296841, 2);
        sViewsWithIds.put(2131297447, 3);
        sViewsWithIds.put(2131297040, 4);
        sViewsWithIds.put(2131297509, 5);
    }
    // views
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final FrameLayout contentLayout;

    private long mDirtyFlags = -1L;
    public ActivityBindStoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindStoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (LuRecyclerView) bindings[5]
            );
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1; hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x2L;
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
        // Any other id, for example 24, leaves variableSet false, which tells the caller this
        // layout does not accept it.
        if (23 == variableId) {
            setViewModel((BindStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindStoreViewModel viewModel) {
        // Only stores the reference; no dirty bit is raised and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Drives the visibility of the content panel from a single loading flag. The constructor maps six
 * views, hands four to the base class, keeps the root and progress container, and calls
 * invalidateAll to schedule the first pass. setLoading, called directly or through setVariable
 * with id 17, stores the flag and requests a rebind. executeBindings then takes the pending bits
 * under the object lock and applies the visibility.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;

/**
 * Dirty bits are 0x1 for loading and 0x2 for a full rebind. executeBindings() acts on either one (mask 0x3).
 * contentLayout is GONE while loading and VISIBLE otherwise.
 */
public class FragmentTerminalInfoBindingImpl extends FragmentTerminalInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by view id; slots 0 to 2 are located through binding tags in the
        // layout, which is why those three views get setTag(null) in the constructor.
        sViewsWithIds.put(R.id.srl_hardware_list_refresh, 3);
        sViewsWithIds.put(R.id.rv_hardware_list, 4);
        sViewsWithIds.put(R.id.btn_add_terminal, 5);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTerminalInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTerminalInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[1];
        this.progressContainer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, and replaces the initial -1 flags with
        // 0x2 so the first pass applies the current loading value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, but executeBindings tests 0x3, so
            // the current loading value is still applied.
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
        // The (boolean) cast unboxes, so passing null for id 17 throws NullPointerException; any
        // other id returns false and changes nothing.
        if (17 == variableId) {
            setLoading((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a setLoading that arrives during
            // this pass sets a new bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read loading ? View.GONE : View.VISIBLE
            loadingVisibility = (loading) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: setLoading(true) sets 0x1, this pass computes View.GONE and hides the
            // panel; setLoading(false) then gives View.VISIBLE. This class never sets the progress
            // container's visibility.
            this.contentLayout.setVisibility(loadingVisibility);
        }
    }
}

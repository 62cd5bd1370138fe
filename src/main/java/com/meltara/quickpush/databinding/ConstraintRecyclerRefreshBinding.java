/*
 * Binds a layout whose root is a ConstraintLayout containing a SwipeRefreshLayout and an
 * LuRecyclerView, and hands both to RecyclerRefreshBinding4 as public fields. The constructor maps
 * the view tree into three slots: root at 0, refresh layout at 1 and list at 2. It then schedules
 * a first bind. There are no data variables, so the single dirty bit only records that this first
 * bind is still pending.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ConstraintRecyclerRefreshBinding extends RecyclerRefreshBinding4 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout's id goes to slot 1 and the list's id to slot 2; slot 0 holds the
        // root.
        sViewsWithIds.put(2131297603, 1);
        sViewsWithIds.put(2131297494, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set; invalidateAll in the constructor reduces this to 1, and executeBindings
     * clears it to 0.
     */
    private long dirtyFlags = -1L;

    public ConstraintRecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConstraintRecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the list before the refresh layout, the reverse of their slot
        // order, so it reads slot 2 first and slot 1 second.
        super(bindingComponent, root, 0
                , (LuRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag marks the root view with this binding so the binding can later be looked up
        // from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the same lock used by invalidateAll, so
        // hasPendingBindings turns false once the scheduled bind runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

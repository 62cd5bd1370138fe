/*
 * Finds the two named views by id, plus the root LinearLayout, and passes them to the base class.
 * It then runs a binding cycle that has nothing to bind. A single long, dirtyFlags, guarded by
 * synchronizing on this, records whether a pass is pending. invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports which state it is in.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

/**
 * Binds activity_update_initial_password: its views looked up by id, and no variables.
 */
public class ActivityUpdateInitialPasswordBindingImpl extends ActivityUpdateInitialPasswordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_title, 1);
        sViewsWithIds.put(R.id.cpv_update_pwd, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActivityUpdateInitialPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateInitialPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (com.meltara.quickpush.widge.view.CheckPwdView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Returning inside the synchronized block reads the flag under the same lock its
            // writers hold.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }
}

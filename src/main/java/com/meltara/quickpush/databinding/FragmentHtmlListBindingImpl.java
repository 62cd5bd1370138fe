/*
 * Builds the binding for a layout whose ConstraintLayout root holds two plain views and a
 * BridgeWebView, and hands those three to BaseWebViewBinding. The constructor maps four slots,
 * clears the root tag and calls invalidateAll, which sets 0x2 and requests a rebind.
 * executeBindings then only clears mDirtyFlags, after which hasPendingBindings returns false.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.utils.jsbridge.BridgeWebView;

/**
 * Binds fragment_html_list: the left and right title views and the bridge web view, found by id, and
 * one variable, the content view id 8, which no view reads.
 */
public class FragmentHtmlListBindingImpl extends BaseWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are the two plain views and slot 3 is the BridgeWebView, matching the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297038, 1);
        sViewsWithIds.put(2131297699, 2);
        sViewsWithIds.put(2131298237, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentHtmlListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHtmlListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (BridgeWebView) bindings[3]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any id but 8 returns false; a value for id 8 that isn't a View throws
        // ClassCastException.
        if (8 == variableId) {
            setContentView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentView(@Nullable View contentView) {
        // Stores the view only: no dirty bit is set and no rebind is requested.
        this.contentView = contentView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing here under the lock pairs with hasPendingBindings, which reads
            // the same field under the same lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

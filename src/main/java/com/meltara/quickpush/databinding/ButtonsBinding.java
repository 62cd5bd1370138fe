/*
 * Concrete binding for the buttons layout: the public constructor has the data binding library map
 * the inflated views into an array, and the private one casts each slot to the type the base class
 * expects. No bound expression exists here, so executeBindings only clears the dirty flags.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class ButtonsBinding extends ButtonsBaseBinding {

    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;;
    /**
     * Maps view ids to array slots; slot 0 is the root, so five ids plus the root give the size of
     * 6 used below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_open_account, 1);
        sViewsWithIds.put(R.id.line_first, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.line_b, 4);
        sViewsWithIds.put(R.id.btn_first, 5);
    }

    public ButtonsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the slot indices must match sViewsWithIds, for example btn_first
        // is slot 5 and goes in as btnFirst.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[2]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding ever sets; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // 16 is the presenter variable id; any other id returns false.
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler, with no dirty bit and no rebind, because executeBindings reads
     * nothing.
     */
    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler presenter) {
        this.mPresenter = presenter;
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

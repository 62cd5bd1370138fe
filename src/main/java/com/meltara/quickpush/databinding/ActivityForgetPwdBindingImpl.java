/*
 * Binds the form layout to the typed fields of its parent class. At construction the view tree is
 * mapped into an eight-slot array, each slot is cast into place, and a first pass is scheduled.
 * The dirty-flag word decides whether a pass is pending, but executeBindings only clears it. The
 * click handler is stored without being applied to any view, so this binding itself writes nothing
 * to the views.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root, so the seven
        // ids fill slots 1 to 7 and the array needs eight entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_open_account, 1);
        sViewsWithIds.put(R.id.first_line, 2);
        sViewsWithIds.put(R.id.third_line, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.second_line, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityForgetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here differs from argument order. For example, the submit button sits in slot
        // 7 and the second line in slot 6, so each cast must match the index set in the static
        // map.
        super(bindingComponent, root, 0
            , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[2]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the first-pass bit, and executeBindings() applies nothing for it.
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
        // Only id 16 is accepted. The value is cast to ClickHandler, so an object of another type
        // throws ClassCastException, and any other id returns false.
        if (16 == variableId) {
            setHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler. No dirty bit is set and no rebind is requested, since
     * executeBindings reads nothing from it.
     */
    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}

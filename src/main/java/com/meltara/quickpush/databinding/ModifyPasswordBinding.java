/*
 * Binds a password-change form. The constructor maps seven view slots, passes the submit button,
 * three form lines and two RelativeLayout rows to the base, and creates one click listener built
 * with this binding as its callback. The first pass attaches that listener to the submit button,
 * and onItemClick forwards the source view to the current ClickHandler. Bit 0x2 marks a full
 * rebind and 0x1 a callback change, but only 0x2 causes view work, because the handler is looked
 * up when a click happens rather than stored in the view.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.listener.PositionClickListener;

public class ModifyPasswordBinding extends FormBaseBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        ModifyPasswordBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.form_third, 3);
        ModifyPasswordBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.rl_original_pwd, 2);
        ModifyPasswordBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.form_second, 5);
        ModifyPasswordBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.rl_confirm_pwd, 4);
        // Slots 2 to 6 come from these ids; slot 0 is the root and slot 1, the submit button, is
        // not in this map.
        ModifyPasswordBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.form_first, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1;

    public ModifyPasswordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ModifyPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[1]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
        );
        this.btnSubmit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending callback bit is replaced by the
            // full-rebind bit.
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
        // 16 is the callback variable id; any other id is reported as not handled by returning
        // false.
        if (16 == variableId) {
            setCallback((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding with the same id 16, then schedules a pass;
        // that pass does no view work for bit 0x1 alone.
        notifyPropertyChanged(16);
        super.requestRebind();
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
        com.meltara.quickpush.ui.presenter.ClickHandler callback = this.callback;
        // The listener is attached only on a full rebind. For example, after setCallback alone the
        // flags are 0x1, 0x1 & 0x2 is 0, and the button keeps the listener it already has.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int Index, android.view.View Source) {
        com.meltara.quickpush.ui.presenter.ClickHandler callback = this.callback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // With no handler set, the click is dropped.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(Source);
        }
    }
}

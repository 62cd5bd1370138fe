/*
 * Binds an inflated layout to its views and wires one click handler onto the submit button through
 * a dirty-flag rebind cycle. The public constructor maps the view tree into a five-slot array,
 * hands the child views to the WebPageBinding superclass and schedules a first binding pass.
 * setClickHandler and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and reapplies the
 * listener when either bit is set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.utils.jsbridge.BridgeWebView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public class AgentOperationAuthBinding extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2 to 4 of the bindings array. Slot 0 (root) and slot 1 (submit
        // button) are not listed here; mapBindings finds them through their layout tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_agent_operation_auth_qr_code, 2);
        sViewsWithIds.put(2131298033, 3);
        sViewsWithIds.put(2131296997, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a changed click handler and bit 0x2 a full invalidation. Starting at -1 sets
     * every bit, so nothing reads as clean before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AgentOperationAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AgentOperationAuthBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[2]
                , (BridgeWebView) bindings[4]
                , (SingleClickButton) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass attaches whatever handler is current,
        // even if setClickHandler is never called.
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
        // Only variable id 16 is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mPresenter = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is ORed in rather than assigned, so a pending 0x2 invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs after this point sets
            // fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = this.mPresenter;
        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2,
        // so the listener is set on the first pass, possibly to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

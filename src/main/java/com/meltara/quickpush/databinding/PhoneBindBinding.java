/*
 * Binds the phone-bind layout: it resolves the views from the root, clears their lookup tags, and
 * wires btnSubmit and tvHint to forward clicks to a ClickHandler. The handler is the only variable
 * and observes no fields, so a binding pass only attaches listeners. setClickHandler stores the
 * handler and sets bit 0x1, invalidateAll() sets 0x2, and executeBindings() snapshots and clears
 * the bits under the lock before acting. Clicks reach onItemClick through PositionClickListener
 * with a position id, and the handler is read at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class PhoneBindBinding extends PhoneBindBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids here fill slots 3 to 6 of the bindings array; slot 0 is the root, and slots 1 and 2
     * hold tvHint and btnSubmit.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bank_phone_bind, 3);
        sViewsWithIds.put(R.id.line_first, 4);
        sViewsWithIds.put(R.id.line_second, 5);
        sViewsWithIds.put(R.id.bank_card_phone_bind_hind, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // bits of the values that changed since the last binding pass
    private long mDirtyFlags = -1L;

    public PhoneBindBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, with tvTitle at slot 6 through the
        // bank_card_phone_bind_hind id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoneBindBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[3]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
                , (android.widget.TextView) bindings[1]
                );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener pass. 0x1, set by setClickHandler, is never tested in executeBindings().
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
        // Only id 16 is accepted; any other id returns false. A value that is not a ClickHandler
        // throws ClassCastException.
        boolean variableSet = true;
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        // No view reads the handler during binding, so it takes effect on the next click.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = mClickHandler;

        // Listeners are attached only on a pass carrying 0x2, which invalidateAll() sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback2);
            this.tvHint.setOnClickListener(mCallback1);
        }
    }
    /**
     * Both positions do the same: read mClickHandler at click time and pass it the clicked view,
     * ignoring the click when no handler is set; any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        switch(sourceId) {
            case 1: {
                // clickHandler
                ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackView);
                }
                break;
            }
            case 2: {
                // clickHandler
                ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackView);
                }
                break;
            }
        }
    }
}

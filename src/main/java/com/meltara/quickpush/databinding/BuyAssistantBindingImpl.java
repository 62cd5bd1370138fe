/*
 * Binds the buy-assistant layout without variables or expressions. The public constructor walks
 * the inflated view tree once and collects views into an array indexed by the slots in
 * sViewsWithIds. The private constructor then passes those views up to BuyAssistantBinding. With
 * nothing to bind, the dirty flags only record whether an invalidation is pending, and
 * executeBindings clears them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class BuyAssistantBindingImpl extends BuyAssistantBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 through 9 are the listed ids. The 10 passed to mapBindings is
     * the array size. ivBuyQrCodeOne takes slot 7 and ivBuyQrCodeTwo takes slot 6, following
     * iv_buy_qr_code_one and iv_buy_qr_code_two.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_buy_business_assistant, 1);
        sViewsWithIds.put(R.id.radio_qr_code, 2);
        sViewsWithIds.put(R.id.cb_money_one, 3);
        sViewsWithIds.put(R.id.cb_money_two, 4);
        sViewsWithIds.put(R.id.rl_buy_business_assistant_root, 5);
        sViewsWithIds.put(R.id.iv_buy_qr_code_two, 6);
        sViewsWithIds.put(R.id.iv_buy_qr_code_one, 7);
        sViewsWithIds.put(R.id.ll_download_buy_qr_code, 8);
        sViewsWithIds.put(R.id.tv_buy_tips, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public BuyAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of size 10 by matching view ids to slots, and it must
        // finish before the private constructor can cast the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BuyAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because there are no observable fields, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the root view, which is kept apart from businessRoot in slot 5.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root so this binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x1 is the only flag, so any pending state collapses into
            // that one bit.
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole bind, since no expressions
        // exist; after it, hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

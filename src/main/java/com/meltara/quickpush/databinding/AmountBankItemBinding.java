/*
 * Binds bank-account info to a row with an amount field, a tip label and a confirm button, and
 * sends confirm presses to a replaceable click handler. Three dirty bits are kept: 0x1 for the
 * handler, 0x2 for the bank info and 0x4 for a full invalidate. executeBindings formats the bank
 * name and card number into the tip label when 0x2 or 0x4 is set. It attaches the click listener
 * only when 0x4 is set, which the constructor triggers once. onItemClick reads the handler at call
 * time and passes the pressed view to it.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.open.model.bean.AmountBankInfo;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class AmountBankItemBinding extends BankAmountBinding implements PositionClickListener.ItemClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The amount field, the order-amount label and the third tip label are found by id into
        // slots 3, 4 and 5, matching the casts in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etBankAmount, 3);
        sViewsWithIds.put(R.id.tv_open_order_amount, 4);
        sViewsWithIds.put(R.id.tv_open_tip_third, 5);
    }
    
    /**
     * A PositionClickListener built in the constructor with this binding as its callback and the
     * value 1; it is set on confirmButton only when bit 0x4 is dirty.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public AmountBankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private AmountBankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies both update masks, since 0x6 and 0x4 each contain it, so a full
            // invalidate refreshes the label and the listener.
            mDirtyFlags = 0x4L;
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
        // Id 16 selects the handler and id 14 the bank info; other ids return false. A wrong-typed
        // value fails its cast.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else
            if (14 == variableId) {
            setBankInfo((AmountBankInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Sets bit 0x1, but no view update checks that bit alone. The click path reads this.mHandler at
     * press time, so a new handler takes effect without a rebind.
     */
    public void setClickHandler(@Nullable ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    
    @Override
    public void setBankInfo(@Nullable AmountBankInfo bankInfo) {
        this.mBankInfo = bankInfo;
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x6 but not 0x4, so a new bank info rewrites only the tip
            // label and leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler handler = this.mHandler;
        String bankInfoBankName = null;
        java.lang.String bankInfoBankCardNo = null;
        String tipLabelResourcesGetStringRStringName_and_roleBankInfoBankNameBankInfoBankCardNo = null;
        AmountBankInfo bankInfo = this.mBankInfo;
        
        if ((dirtyFlags & 0x6L) != 0) {
            
            if (bankInfo != null) {
                bankInfoBankName = bankInfo.getBankName();
                bankInfoBankCardNo = bankInfo.getBankCardNo();
            }
            // With null bank info both format arguments are null; the text is resolved through the
            // tip label's resources with R.string.name_and_role.
            tipLabelResourcesGetStringRStringName_and_roleBankInfoBankNameBankInfoBankCardNo = this.tipLabel
                    .getResources().getString(R.string.name_and_role, bankInfoBankName
                            , bankInfoBankCardNo);
        }
        // Only a full invalidate sets 0x4, so the listener is attached on the first pass and not
        // again on later bank-info or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tipLabel, tipLabelResourcesGetStringRStringName_and_roleBankInfoBankNameBankInfoBankCardNo);
        }
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        ClickHandler handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;
        
        
        // A null handler turns the press into a no-op; the view is passed on only when a handler
        // is present.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClick(view);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

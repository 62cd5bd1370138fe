/*
 * Binds one cashier bean onto a card layout: the name, a formatted account line, a role image, and
 * a checked icon that is either visible or gone. setCashierBean stores the bean and sets dirty bit
 * 0x1, while invalidateAll replaces the flags with 0x2; both then schedule a rebind.
 * executeBindings later takes and clears the flags under the object lock, calls each bean getter
 * once, and writes all four bound views when either bit is set. The constructor builds the view
 * array once, and each view's slot in it is fixed by position.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean;

public class CashierItemBinding extends CashierItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the divider is mapped by id, and it lands in slot 5; mapBindings fills the other
        // slots from the layout itself.
        sViewsWithIds.put(R.id.view_line_id, 5);
    }

    // dirty bits: 0x1 cashierBean, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mRootView;

    public CashierItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root card, 1 to 4 for the bound views, and 5 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CashierItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by position: 4 is the checked icon, 1 the role icon, 3 the account text,
        // 2 the name text and 5 the divider. Zero local fields means no observable is watched,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag then ties the root to
        // this binding.
        this.checkedIcon.setTag(null);
        this.roleIcon.setTag(null);
        this.mRootView = (CardView) bindings[0];
        this.mRootView.setTag(null);
        this.accountText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // A full invalidation means the first pass fills the views even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 left by the constructor, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only id this binding accepts; any other id returns false and changes nothing.
        if (15 == variableId) {
            setCashierBean((StoreCashierListBean.CashierBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashierBean(@Nullable StoreCashierListBean.CashierBean CashierBean) {
        // The field is written before the dirty bit, so the scheduled pass reads the new bean. A
        // second call before that pass just replaces the bean.
        this.cashierBean = CashierBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners receive id 15, the same id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the same lock the setters use, so a bit set during
        // this pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        int cashierBeanRoleResMipmap = 0;
        java.lang.String cashierBeanCashierName = null;
        boolean cashierBeanItemCheckedChoose = false;
        java.lang.String cashierBeanAccountGet = null;
        java.lang.String storeCashierAccount = null;
        int cashierBeanItemCheckedChooseInt = 0;
        StoreCashierListBean.CashierBean cashierBean = this.cashierBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the name and account stay null, the role resource stays 0 and
                // the checked flag stays false.
                if (cashierBean != null) {
                    // read cashierBean.cashierName
                    cashierBeanCashierName = cashierBean.getCashierName();
                    // read cashierBean.itemCheckedChoose
                    cashierBeanItemCheckedChoose = cashierBean.getItemCheckedChoose();
                    // read cashierBean.roleResMipmap
                    cashierBeanRoleResMipmap = cashierBean.getRoleResMipmap();
                    // read cashierBean.account
                    cashierBeanAccountGet = cashierBean.getAccount();
                }

                if ((dirtyFlags & 0x3L) != 0L) {

                        if (cashierBeanItemCheckedChoose) {
                                // is true
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                // is false
                                dirtyFlags |= 0x4L;
                        }
                }

                // read cashierBean.itemCheckedChoose ? View.VISIBLE : View.GONE
                cashierBeanItemCheckedChooseInt = cashierBeanItemCheckedChoose ? View.VISIBLE : View.GONE;
                // Example: itemCheckedChoose true gives VISIBLE and false gives GONE. The account
                // is passed as the argument to the store_cashier_account string even when it is
                // null.
                storeCashierAccount = String.format(this.accountText.getResources().getString(R.string.store_cashier_account), cashierBeanAccountGet);
        }
        // Both 0x1 and 0x2 pass the 0x3 mask, so all four views are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkedIcon.setVisibility(cashierBeanItemCheckedChooseInt);
            // The role image gets a resource id, and that id is 0 when no bean is set.
            ImageBindings.setImageResUrl(this.roleIcon, cashierBeanRoleResMipmap);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, storeCashierAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cashierBeanCashierName);
        }
    }
}

/*
 * Binds a BdmMerchant to a list row. The merchant's text fields go into five text views, and its
 * status message, background and text colour go into a private status label. Visibility of the
 * permission hint and owner name follows the user's role type. The constructor maps ten view slots
 * and marks the binding for a full rebind. setMerchant only marks the merchant bit.
 * executeBindings snapshots the flags and then applies merchant data, role-based visibility, or
 * both, depending on which bits are set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.ui.main.model.bean.BdmMerchant;
import com.meltara.quickpush.utils.UserTypeUtil;

public class MerchantListItemBindingImpl extends MerchantListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expressions are found by id through this table and put in
        // slots 7 to 9, after the bound slots 0 to 6.
        sViewsWithIds.put(R.id.line_merchant_list, 7);
        sViewsWithIds.put(R.id.item_person_logo, 8);
        sViewsWithIds.put(R.id.item_contact_person, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView statusLabel;

    public MerchantListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: seven bound slots plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MerchantListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's parameter order: 9 contactPerson, 5
        // permissionHint, 8 logo, 7 lineMerchant, 4 people, 2 createTime, 6 ownerName, 1 userName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the bound views get their tags cleared. contactPerson, logo and lineMerchant came
        // from id lookup and are left untouched.
        this.permissionHint.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // statusLabel in slot 3 is kept private, so only this binding writes its text, background
        // and colour.
        this.statusLabel = (android.widget.TextView) bindings[3];
        this.statusLabel.setTag(null);
        this.people.setTag(null);
        this.createTime.setTag(null);
        this.ownerName.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; every other id returns false.
        if (15 == variableId) {
            setMerchant((com.meltara.quickpush.ui.main.model.bean.BdmMerchant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchant(@Nullable com.meltara.quickpush.ui.main.model.bean.BdmMerchant Merchant) {
        this.merchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // The rebind is only scheduled, so quick successive merchant updates collapse into one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setMerchant call during this pass set 0x1
            // again and trigger a further pass.
            mDirtyFlags = 0;
        }
        // Reading the field once into a local keeps every view in this pass on the same merchant,
        // even if setMerchant replaces it meanwhile.
        BdmMerchant merchant = this.merchant;
        int merchantStatusTextColor = 0;
        java.lang.String merchantPeople = null;
        int merchantStatusBg = 0;
        java.lang.String merchantOwnerName = null;
        java.lang.String merchantUserName = null;
        java.lang.String merchantStatusMsg = null;
        java.lang.String merchantCreateTime = null;

        // A new merchant (0x1) or a full rebind (0x2) rereads every field. With a null merchant
        // the texts stay null and the background and colour stay 0, and those values still go to
        // the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (merchant != null) {
                    // read merchant.ownerName
                    merchantOwnerName = merchant.getOwnerName();
                    // read merchant.statusMsg
                    merchantStatusMsg = merchant.getStatusMsg();
                    // read merchant.statusTextColor
                    merchantStatusTextColor = merchant.getStatusTextColor();
                    // read merchant.createTime
                    merchantCreateTime = merchant.getCreateTime();
                    // read merchant.statusBackground
                    merchantStatusBg = merchant.getStatusBackground();
                    // read merchant.userName
                    merchantUserName = merchant.getUserName();
                    // read merchant.people
                    merchantPeople = merchant.getPeople();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // read RoleType == 1
            if (UserTypeUtil.getRoleType() == 1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Visibility depends only on UserTypeUtil's role and not on the merchant, so it is
        // refreshed only on a full rebind (0x2). setMerchant sets just 0x1, so a role change shows
        // only after invalidateAll. For example, role 1 makes both views VISIBLE and role 2 makes
        // them GONE.
        if ((dirtyFlags & 0x2L) != 0) {
                // permission hint and owner name are only shown for role type 1
                this.permissionHint.setVisibility(UserTypeUtil.getRoleType() == 1 ? View.VISIBLE : View.GONE);
                this.ownerName.setVisibility(UserTypeUtil.getRoleType() == 1 ? View.VISIBLE : View.GONE);
        }
        // The status label takes its text, background and text colour from the same merchant
        // snapshot, so the three always match one status.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, merchantStatusMsg);
            TextBindingAdapter.setBackground(this.statusLabel, merchantStatusBg);
            TextBindingAdapter.setTextColor(this.statusLabel, merchantStatusTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.people, merchantPeople);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, merchantCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerName, merchantOwnerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, merchantUserName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

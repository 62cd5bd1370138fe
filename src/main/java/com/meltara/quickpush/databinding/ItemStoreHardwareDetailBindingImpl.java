/*
 * Binds a StoreHardwareDetailBean to the hardware detail row, writing its cashier name and system
 * serial number into two text views. The other seven views passed to the base class are located by
 * id and left untouched by the binding pass. The setter and invalidateAll mark dirty bits and
 * request a rebind. executeBindings then reads both values from the bean once and writes them
 * together, using null text when the bean itself is null.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareDetailBean;

public class ItemStoreHardwareDetailBindingImpl extends ItemStoreHardwareDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id entries cover slots 3 to 9. Slot 0 is the root, and slots 1 and 2 are the two bound
        // text views reached through their tags.
        sViewsWithIds.put(R.id.rl_store_hardware_sn, 3);
        sViewsWithIds.put(R.id.store_hardware_sn, 4);
        sViewsWithIds.put(R.id.tv_store_hardware_unbind, 5);
        sViewsWithIds.put(R.id.store_hardware_line, 6);
        sViewsWithIds.put(R.id.cl_relevance_employee, 7);
        sViewsWithIds.put(R.id.relevance_employee, 8);
        sViewsWithIds.put(R.id.relevance_employee_arrow, 9);
    }

    // dirty bits: 0x1 hardwareDetail, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ItemStoreHardwareDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStoreHardwareDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters, not slot order; for example, the
        // ConstraintLayout comes from slot 7 and the system serial text from slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only the root and the two bound text views carry binding tags, so only they are cleared.
        this.cashierNameText.setTag(null);
        this.systemSnText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the texts are set even if no bean is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The catch-all bit 0x2 makes every 0x3 branch run.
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
        // Only variable id 14 is accepted.
        if (14 == variableId) {
            setHardwareDetail((StoreHardwareDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHardwareDetail(@Nullable StoreHardwareDetailBean HardwareDetail) {
        this.hardwareDetail = HardwareDetail;
        synchronized(this) {
            // ORs the bean bit; repeated sets before a pass produce one pass using the latest
            // bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Copy and clear under the lock so a concurrent setter's bit survives into the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        StoreHardwareDetailBean hardwareDetail = this.hardwareDetail;
        java.lang.String hardwareDetailCashierName = null;
        java.lang.String hardwareDetailSystemSn = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both strings stay null, so both text views are cleared.
                if (hardwareDetail != null) {
                    // read hardwareDetail.cashierName
                    hardwareDetailCashierName = hardwareDetail.getCashierName();
                    // read hardwareDetail.systemSn
                    hardwareDetailSystemSn = hardwareDetail.getSystemSn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written in the same branch, so they always reflect the same bean.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashierNameText, hardwareDetailCashierName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.systemSnText, hardwareDetailSystemSn);
        }
    }
}

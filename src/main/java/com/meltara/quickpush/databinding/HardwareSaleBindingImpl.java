/*
 * Binds one HardwareBean and an int mode onto a sale-hardware item layout. The bean fills its text
 * views, device image, pay-type label and status indicator, and the mode picks the root layout's
 * margin. Setters and the bean's change callback only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots those bits and touches just the views whose inputs
 * changed. Bit 0x1 gates the bean-driven views, 0x2 gates the margin, and 0x4 (set by
 * invalidateAll) gates both. The bean is registered as the single observed local field, so a
 * whole-bean change notification re-runs the bean part without setHardware being called again.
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
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean;
import com.meltara.quickpush.ui.hardware.model.bean.PayTypeMsg;

public class HardwareSaleBindingImpl extends HardwareSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10–16 of the bindings array hold views found by these ids; they are handed to the
        // base class but never written by executeBindings, which only uses the root and the views
        // in slots 1–9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sale_hardware_merchant_name_hint, 10);
        sViewsWithIds.put(R.id.tv_sale_hardware_name_hint, 11);
        sViewsWithIds.put(R.id.tv_sale_hardware_type_hint, 12);
        sViewsWithIds.put(R.id.tv_sale_hardware_shop_name_hint, 13);
        sViewsWithIds.put(R.id.tv_sale_hardware_bind_time_hint, 14);
        sViewsWithIds.put(R.id.tv_sale_hardware_pay_type_hint, 15);
        sViewsWithIds.put(R.id.btn_sale_hardware_change, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HardwareSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array (indexes 0–16) from the inflated root, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HardwareSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (only the hardware bean); the array indexes
        // passed here must stay in step with the base class's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared on each bound view, setRootTag links this binding to root, and
        // invalidateAll schedules the first full bind.
        this.statusView.setTag(null);
        this.deviceImage.setTag(null);
        this.systemSnText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bindTimeText.setTag(null);
        this.usernameText.setTag(null);
        this.equipmentNameText.setTag(null);
        this.payTypeText.setTag(null);
        this.storeNameText.setTag(null);
        this.equipmentModelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just 0x4, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any finer bits, since 0x4 already selects
                // every view group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one not yet consumed by executeBindings, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 25 identify hardware and mode; any other id returns false so the caller knows
        // this layout lacks that variable. The int cast unboxes, so a null value for id 25 throws
        // NullPointerException.
        if (15 == variableId) {
            setHardware((HardwareBean) variable);
        }
        else if (25 == variableId) {
            setMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHardware(@Nullable HardwareBean hardware) {
        // Registers the new bean in observed slot 0 in place of the previous one, so its later
        // notifications arrive in onFieldChange; then marks bit 0x1 and requests a rebind.
        updateRegistration(0, hardware);
        this.hardware = hardware;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMode(int mode) {
        // Mode is a plain int with no registration; only bit 0x2 is set, so the rebind it triggers
        // recomputes the margin and leaves the bean-driven views untouched.
        this.mode = mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; notifications from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onHardwareChanged((HardwareBean) object, fieldId);
        }
        return false;
    }
    private boolean onHardwareChanged(HardwareBean hardware, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to trigger a rebind; a notification for a
        // single named property returns false and leaves the views as they are.
        switch (fieldId) {
            // 0: all properties of the bean changed
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock so a setter running meanwhile sets fresh
        // bits for the next pass instead of having them wiped; the fields are read once into
        // locals for the same reason.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HardwareBean hardware = this.hardware;
        int mode = this.mode;
        String hardwareStoreName = null;
        int statusViewVisibility = 0;
        int hardwarePayType = 0;
        PayTypeMsg hardwarePayTypeMsg = null;
        String hardwareEquipmentPic = null;
        String hardwareSystemSn = null;
        String hardwareEquipmentName = null;
        String hardwareBindTime = null;
        String hardwareEquipmentModel = null;
        String hardwareUsername = null;
        float rootLayoutInt =0;
        boolean modelInt0 = false;
        boolean hardwareInt2 = false;
        int hardwareUnbindFlag = 0;

        // 0x7 is the union of the three bits. For example, setHardware alone gives 0x1, which
        // passes the 0x5 test and fails 0x6, so only the bean views are rebound.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null bean every value keeps its default: texts and image get null,
                    // and payType and unbindFlag stay 0, so the status view becomes GONE.
                    if (hardware != null) {
                        // read hardware.storeName
                        hardwareStoreName = hardware.getStoreName();
                        // read -- hardware.unbindFlag
                        hardwareUnbindFlag = hardware.isUnbindFlag();
                        // read -- hardware.equipmentPic
                        hardwareEquipmentPic = hardware.getEquipmentPic();
                        // read -- hardware.payType
                        hardwarePayType = hardware.getPayType();
                        // read -- hardware.systemSn
                        hardwareSystemSn = hardware.getSystemSn();
                        // read -- hardware.equipmentName
                        hardwareEquipmentName = hardware.getEquipmentName();
                        // read -- hardware.bindTime
                        hardwareBindTime = hardware.getBindTime();
                        // read -- hardware.equipmentModel
                        hardwareEquipmentModel = hardware.getEquipmentModel();
                        // read -- hardware.username
                        hardwareUsername = hardware.getUsername();
                    }


                    // An unbindFlag of exactly 2 shows the status view; any other value, including
                    // the default 0, hides it.
                    hardwareInt2 = (hardwareUnbindFlag == 2);
                if((dirtyFlags & 0x5L) != 0) {
                    if(hardwareInt2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read PayTypeMsg.wrap(hardware.payType)
                    hardwarePayTypeMsg = PayTypeMsg.wrap(hardwarePayType);



                statusViewVisibility = ((hardwareInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Runs for setMode (0x2) or invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // read mode == 0
            modelInt0 = (mode == 0);
        if((dirtyFlags & 0x6L) != 0) {
            if(modelInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read mode == 0 ? @dimen/common_margin_20 : @dimen/common_margin_10
            rootLayoutInt = this.rootLayout.getResources().getDimension(modelInt0 ? R.dimen.common_margin_20 : R.dimen.common_margin_10);
        }
        }

        // The apply phase uses the same masks as the read phase, so each view is written only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.statusView.setVisibility(statusViewVisibility);
            ImageBindings.loadRoundImage(this.deviceImage, hardwareEquipmentPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.systemSnText, hardwareSystemSn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bindTimeText, hardwareBindTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, hardwareUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.equipmentNameText, hardwareEquipmentName);
            // The pay type goes through BaseViewModel.setText with the wrapped PayTypeMsg rather
            // than through the plain text adapter.
            BaseViewModel.setText(this.payTypeText, hardwarePayTypeMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, hardwareStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.equipmentModelText, hardwareEquipmentModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BaseViewModel.setLayoutMargin(this.rootLayout, rootLayoutInt);
        }
    }
    // dirty flags: 0x1L hardware changed, 0x2L mode changed, 0x4L rebind everything; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

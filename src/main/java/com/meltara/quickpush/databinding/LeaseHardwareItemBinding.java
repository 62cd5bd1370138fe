/*
 * Fills a leased-hardware row from a HardwareBean and a display mode. The bean is registered as
 * observable slot 0, so a whole-object change notification marks bit 0x1 just as setItem does.
 * setMode marks 0x2 and invalidateAll marks 0x4. executeBindings writes the image and six labels
 * when 0x1 or 0x4 is set. When 0x2 or 0x4 is set it picks the row margin: common_margin_20 for
 * mode 0, common_margin_10 otherwise.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class LeaseHardwareItemBinding extends LeaseHardwareBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The hint labels and the change button are found by id into slots 8 to 13 and get no data
        // here; slots 1 to 7 hold the image and the six bound labels.
        sViewsWithIds.put(R.id.tv_lease_hardware_name_hint, 8);
        sViewsWithIds.put(R.id.tv_lease_hardware_type_hint, 9);
        sViewsWithIds.put(R.id.tv_lease_hardware_shop_name_hint, 10);
        sViewsWithIds.put(R.id.tv_lease_hardware_activity_hint, 11);
        sViewsWithIds.put(R.id.tv_lease_hardware_bind_time_hint, 12);
        sViewsWithIds.put(R.id.btn_lease_hardware_change, 13);
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public LeaseHardwareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    
    private LeaseHardwareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setItem registers the
        // bean into.
        super(bindingComponent, root, 1
                , (TextView) bindings[13]
                , (RoundCornerImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
        );
        this.hardwareImage.setTag(null);
        this.systemSnText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityText.setTag(null);
        this.bindTimeText.setTag(null);
        this.equipmentNameText.setTag(null);
        this.shopNameText.setTag(null);
        this.equipmentModelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x5 and 0x6, so one full invalidate refreshes content and
            // margin together.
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
        if (15 == variableId) {
            setItem((HardwareBean) variable);
        } else if (25 == variableId) {
            // The value is unboxed from Integer, so a null or non-Integer value for id 25 throws
            // instead of returning false.
            setMode(((Integer) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(@Nullable HardwareBean item) {
        // Points observer slot 0 at the new bean before storing it, so its later property
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHardwareChanged((HardwareBean) object, fieldId);
        }
        return false;
    }
    
    private boolean onHardwareChanged(HardwareBean item, int fieldId) {
        // Field id 0 signals a change to the whole bean and marks the content dirty; any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and zeroed under the lock, so a setItem or setMode
            // arriving mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        String itemStoreName = null;
        String itemActivityName = null;
        boolean modeIsZero = false;
        String itemEquipmentPic = null;
        String systemSnJavaLangStringNull = null;
        String itemEquipmentName = null;
        String itemBindTime = null;
        String itemEquipmentModel = null;
        HardwareBean item = this.item;
        int mode = this.mode;
        
        // Stays 0 unless a mode bit is dirty, and in that case it is always overwritten before the
        // margin block uses it.
        float rootLayoutAndroidDimenCommonMargin10RootLayoutAndroidDimenCommonMargin20 = 0;
        
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves all seven strings null, so the image loader and every label
            // receive null.
            if (item != null) {
                itemStoreName = item.getStoreName();
                itemActivityName = item.getActivityName();
                itemEquipmentPic = item.getEquipmentPic();
                systemSnJavaLangStringNull = item.getSystemSn();
                itemEquipmentName = item.getEquipmentName();
                itemBindTime = item.getBindTime();
                itemEquipmentModel = item.getEquipmentModel();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            // Example: mode 0 resolves common_margin_20; mode 1 or any other value resolves
            // common_margin_10.
            modeIsZero = (mode) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (modeIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            
            rootLayoutAndroidDimenCommonMargin10RootLayoutAndroidDimenCommonMargin20 = modeIsZero ? rootLayout
                    .getResources().getDimension(R.dimen.common_margin_20) : rootLayout
                    .getResources().getDimension(R.dimen.common_margin_10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadRoundImage(this.hardwareImage, itemEquipmentPic);
            TextViewBindingAdapter.setText(this.systemSnText, systemSnJavaLangStringNull);
            TextViewBindingAdapter.setText(this.activityText, itemActivityName);
            TextViewBindingAdapter.setText(this.bindTimeText, itemBindTime);
            TextViewBindingAdapter.setText(this.equipmentNameText, itemEquipmentName);
            TextViewBindingAdapter.setText(this.shopNameText, itemStoreName);
            TextViewBindingAdapter.setText(this.equipmentModelText, itemEquipmentModel);
        }
        // A mode-only change (bit 0x2) skips the content block above and only resets the margin.
        if ((dirtyFlags & 0x6L) != 0) {
            BaseViewModel
                    .setLayoutMargin(this.rootLayout, rootLayoutAndroidDimenCommonMargin10RootLayoutAndroidDimenCommonMargin20);
        }
    }
}

/*
 * Binds an unbind-hardware item layout to an observable HardwareBean and a list position using
 * Android data binding. setHardware registers the bean in local field slot 0, so a whole-object
 * change notice from the bean marks bit 1 just as the setter does. setPosition marks bit 4 and
 * invalidateAll sets bit 8. executeBindings takes and clears the flags, refreshes texts, image and
 * visibilities when bit 1 or 8 is set, and recomputes the itemLayout margin when bit 4 or 8 is
 * set; the handler is only stored.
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
import com.meltara.quickpush.ui.hardware.model.bean.ViewVisible;
import com.meltara.quickpush.ui.presenter.ItemClickPresenter;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ItemUnbindHardwareBindingImpl extends ItemUnbindHardwareBinding {


    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 10 to 13 follow the tagged slots 0 to 9 and must agree with the casts in the
        // private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_item_hardware_state, 10);
        sparseIntArray.put(R.id.tv_unbind_hardware_name_hint, 11);
        sparseIntArray.put(R.id.tv_unbind_hardware_type_hint, 12);
        sparseIntArray.put(R.id.tv_unbind_hardware_time_hint, 13);
        VIEWS_WITH_IDS = sparseIntArray;
    }


    /**
     * Bits: 1 = hardware or a whole-object change of it, 4 = position, 8 = full invalidation.
     * Starting at -1 sets all bits until the constructor's invalidateAll replaces them. Bits 16
     * and above are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * Fourteen slots: the root and tagged views in 0 to 9, and the id-mapped hint and state views
     * in 10 to 13.
     */
    public ItemUnbindHardwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemUnbindHardwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0, which setHardware fills through updateRegistration;
        // the argument order follows the superclass constructor and must stay in step with the
        // slot indexes.
        super(bindingComponent, root, 1, (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (RoundCornerImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[12]);
        // Clears the tags mapBindings used to find each bound view.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.equipmentPicView.setTag(null);
        this.systemSnText.setTag(null);
        this.receiveTimeText.setTag(null);
        this.stateText.setTag(null);
        this.equipmentNameText.setTag(null);
        this.distributeTimeText.setTag(null);
        this.equipmentModelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Writes 8, which lies inside both the 9 mask for the hardware views and the 12 mask for the
     * margin, so one pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }


    /**
     * True until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    /**
     * Ids: 15 is hardware, 16 is handler and 25 is position; other ids return false. A null value
     * for id 25 throws NullPointerException when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setHardware((HardwareBean) variable);
        } else if (16 == variableId) {
            setHandler((ItemClickPresenter) variable);
        } else if (25 == variableId) {
            setPosition(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * updateRegistration moves the slot 0 change listener from the previous bean to this one, so
     * later notices from this bean reach onFieldChange.
     */
    @Override
    public void setHardware(@Nullable HardwareBean hardware) {
        updateRegistration(0, hardware);
        this.hardware = hardware;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    /**
     * Only stores the presenter: it sets no dirty bit, requests no rebind, and executeBindings
     * does not read it.
     */
    public void setHandler(@Nullable ItemClickPresenter handler) {
        this.handler = handler;
    }


    /**
     * Bit 4 reaches only the margin step; the hardware views stay as they are unless bit 1 or 8 is
     * also set.
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }


    /**
     * Slot 0 is the only registered field, so events from any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onReceiveStatusChanged((HardwareBean) object, fieldId);
        }
        return false;
    }

    // field id 0 means any property of the observed hardware changed
    private boolean onReceiveStatusChanged(HardwareBean hardware, int fieldId) {
        // Only a whole-object notice marks bit 1; a notice for a single property id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copying and zeroing under the lock keeps bits set by a setter during this pass for the
        // next pass.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HardwareBean hardware = this.hardware;
        // Read on every pass but used only under mask 12.
        int preSysSn = position;
        String systemSn = null;
        String equipmentName = null;
        String equipmentModel = null;
        int nameLabelVisibility = 0;
        int hintLabelVisible = 0;
        String receiveTime = null;
        String equipmentPic = null;
        boolean receiveTimeNull = false;
        String distributeTime = null;
        boolean distributeTimeNull = false;

        // Mask 9 is hardware bit 1 plus invalidation bit 8.
        long flag = localDirtyFlags & 9L;

        if ((flag != 0)) {
            int receiveStatus = 0;
            int userType = 0;
            // With a null bean the strings stay null and userType and receiveStatus stay 0; those
            // zeros are still passed to ViewVisible.
            if (hardware != null) {
                receiveStatus = hardware.getReceiveStatus();
                equipmentPic = hardware.getEquipmentPic();
                receiveTime = hardware.getReceiveTime();
                distributeTime = hardware.getDistributeTime();
                systemSn = hardware.getSystemSn();
                equipmentName = hardware.getEquipmentName();
                userType = hardware.getUserType();
                equipmentModel = hardware.getEquipmentModel();
            }
            // True only for a non-null empty string: "" later shows the transverse_line string,
            // while null is bound as null text.
            receiveTimeNull = (receiveTime != null) && (receiveTime.isEmpty());
            if ((flag != 0)) {
                if (receiveTimeNull) {
                    localDirtyFlags |= 128L;
                } else {
                    localDirtyFlags |= 64L;
                }
            }
            // Same rule for the distribute time.
            distributeTimeNull = (distributeTime != null) && (distributeTime.isEmpty());
            if ((localDirtyFlags & 9L) != 0) {
                if (distributeTimeNull) {
                    localDirtyFlags |= 32L;
                } else {
                    localDirtyFlags |= 16L;
                }
            }
            // wrap decides the visibility of topLayout and bottomLayout. receiveTime decides
            // receiveTimeText and stateText.
            boolean localUserTypeWrap = ViewVisible.wrap(userType, receiveStatus);
            boolean localUserTypeReceiveTime = ViewVisible.receiveTime(userType, receiveStatus);
            if ((localDirtyFlags & 9L) != 0) {
                if (localUserTypeWrap) {
                    localDirtyFlags |= 8192L;
                } else {
                    localDirtyFlags |= 4096L;
                }
            }
            if ((localDirtyFlags & 9L) != 0) {
                if (localUserTypeReceiveTime) {
                    localDirtyFlags |= 512L;
                } else {
                    localDirtyFlags |= 256L;
                }
            }
            // wrap true gives VISIBLE to topLayout and bottomLayout and false gives GONE;
            // receiveTime does the same for receiveTimeText and stateText.
            hintLabelVisible = (localUserTypeWrap) ? View.VISIBLE : View.GONE;
            nameLabelVisibility = (localUserTypeReceiveTime) ? View.VISIBLE : View.GONE;
        }
        float layoutMargin = 0;
        boolean firstItem = false;
        String receiveTimeNullValue = null;
        String distributeTimeNullValue = null;
        // Mask 12 is position bit 4 plus invalidation bit 8. After setHardware alone the flags are
        // 1, and 1 & 12 = 0 leaves the margin untouched.
        long preSysSnValueDynamic = localDirtyFlags & 12L;
        if ((preSysSnValueDynamic != 0)) {
            firstItem = (preSysSn == 0);
            if ((preSysSnValueDynamic != 0)) {
                if (firstItem) {
                    localDirtyFlags |= 2048L;
                } else {
                    localDirtyFlags |= 1024L;
                }
            }
            // the first item gets a larger margin
            layoutMargin = (firstItem) ? itemLayout.getResources().getDimension(R.dimen.common_margin_20) : itemLayout.getResources().getDimension(R.dimen.common_margin_10);
        }
        long bindFlag = 9L & localDirtyFlags;
        if ((bindFlag != 0)) {
            // Empty times are replaced with the transverse_line string from resources.
            if (distributeTimeNull) {
                distributeTimeNullValue = this.distributeTimeText.getResources().getString(R.string.transverse_line);
            } else {
                distributeTimeNullValue = distributeTime;
            }
            if (receiveTimeNull) {
                receiveTimeNullValue = this.receiveTimeText.getResources().getString(R.string.transverse_line);
            } else {
                receiveTimeNullValue = receiveTime;
            }
        }
        String receiveTimeValue = receiveTimeNullValue;
        String distributeTimeValue = distributeTimeNullValue;

        // All hardware-backed views are refreshed together, including a null picture URL when the
        // bean is null.
        if (bindFlag != 0) {
            this.topLayout.setVisibility(hintLabelVisible);
            this.bottomLayout.setVisibility(hintLabelVisible);
            ImageBindings.loadRoundImage(this.equipmentPicView, equipmentPic);
            TextViewBindingAdapter.setText(this.systemSnText, systemSn);
            TextViewBindingAdapter.setText(this.receiveTimeText, receiveTimeValue);
            this.receiveTimeText.setVisibility(nameLabelVisibility);
            this.stateText.setVisibility(nameLabelVisibility);
            TextViewBindingAdapter.setText(this.equipmentNameText, equipmentName);
            TextViewBindingAdapter.setText(this.distributeTimeText, distributeTimeValue);
            TextViewBindingAdapter.setText(this.equipmentModelText, equipmentModel);
        }
        // Uses the same 12 mask as the computation, so layoutMargin is never the 0 placeholder
        // here.
        if ((localDirtyFlags & 12L) != 0) {
            BaseViewModel.setLayoutMargin(itemLayout, layoutMargin);
        }
    }

}

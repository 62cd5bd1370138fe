/*
 * Binds an AcceptEquipmentDetail to a row with a rounded image and two text views.
 * setEquipmentDetail stores the item, sets dirty bit value 1 and asks for a rebind; setVariable
 * with id 14 also reaches it. invalidateAll sets bit value 2 instead. executeBindings takes and
 * clears the flags under the lock, reads picture, model and count from the item, and pushes them
 * to ImageBindings and the text views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ItemAcceptContentBindingImpl extends ItemAcceptContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView modelText;
    @NonNull
    private final TextView numText;
    /**
     * -1 until the constructor's invalidateAll sets it to 2; value 1 marks a new equipmentDetail,
     * value 2 a full rebind.
     */
    private long dirtyFlags = -1;

    public ItemAcceptContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ItemAcceptContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundCornerImageView) bindings[1]);
        // Each bound view's tag is cleared once its slot has been read from the mapped array.
        this.equipmentPic.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modelText = (TextView) bindings[2];
        this.modelText.setTag(null);
        this.numText = (TextView) bindings[3];
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted; its value is cast to AcceptEquipmentDetail, so another type
        // under that id throws ClassCastException, while any other id returns false.
        if (14 == variableId) {
            setEquipmentDetail((com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEquipmentDetail(@Nullable com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail EquipmentDetail) {
        this.equipmentDetail = EquipmentDetail;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit (value 2) while adding the variable bit.
            dirtyFlags |= 1;
        }
        // The views change only when the scheduled executeBindings runs, not during this setter.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String xJavaLangStringValueOfEquipmentDetailGetEquipmentNum = null;
        // Defaults stand in when the detail is null: count 0, picture and model null.
        int equipmentDetailGetEquipmentNum = 0;
        java.lang.String equipmentDetailGetEquipmentPic = null;
        java.lang.String equipmentDetailGetEquipmentModel = null;
        com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail equipmentDetail = this.equipmentDetail;

        // Mask 0x3 covers both bits, so either a new detail or invalidateAll triggers the reads.
        // With a null detail the row shows "x0" and no model text; an equipmentNum of 5 becomes
        // "x5".
        if ((dirtyFlags & 0x3L) != 0) {
            if(equipmentDetail != null) {
                // read EquipmentDetail.equipmentNum
                equipmentDetailGetEquipmentNum = equipmentDetail.getEquipmentNum();
                // read EquipmentDetail.equipmentPic
                equipmentDetailGetEquipmentPic = equipmentDetail.getEquipmentPic();
                // read EquipmentDetail.equipmentModel
                equipmentDetailGetEquipmentModel = equipmentDetail.getEquipmentModel();
            }


            // read "x" + java.lang.String.valueOf(EquipmentDetail.equipmentNum)
            xJavaLangStringValueOfEquipmentDetailGetEquipmentNum = "x" + java.lang.String.valueOf(equipmentDetailGetEquipmentNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read ImageBindings.loadRoundImage(equipmentPic, EquipmentDetail.equipmentPic)
            ImageBindings.loadRoundImage(this.equipmentPic, equipmentDetailGetEquipmentPic);
            // read EquipmentDetail.equipmentModel
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, equipmentDetailGetEquipmentModel);
            // read ("x" + java.lang.String.valueOf(EquipmentDetail.equipmentNum))
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, xJavaLangStringValueOfEquipmentDetailGetEquipmentNum);
        }
    }
}

/*
 * Binds an accepted-equipment detail to a list row: a rounded picture, a model label and a count
 * label shown as "x" followed by the number. setDetail marks bit 0x1 and invalidateAll marks bit
 * 0x2. Each call requests a rebind. executeBindings then takes and clears the flags under the
 * instance lock, reads the detail once and writes all three views when either bit is set. No
 * fields of the detail are observed, so a change inside it appears only after setDetail is called
 * again.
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

import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class AcceptEquipmentItemBinding extends AcceptEquipmentBaseBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView modelText;
    @NonNull
    private final TextView numberText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    
    public AcceptEquipmentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no id map or includes: 0 is the root layout, 1 the picture, 2 the model
        // text and 3 the number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private AcceptEquipmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundCornerImageView) bindings[1]
        );
        // The mapped views have their tags reset to null after mapping; the root gets its own tag
        // back through setRootTag.
        this.equipmentPic.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modelText = (TextView) bindings[2];
        this.modelText.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 14 is accepted; any other id returns false and changes nothing. A value
        // of another type fails the cast with ClassCastException.
        if (14 == variableId) {
            setDetail((AcceptEquipmentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setDetail(@Nullable AcceptEquipmentDetail detail) {
        this.acceptEquipment = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter called while views are being
            // written sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        String acceptEquipmentNumberStr = null;
        String equipmentModel = null;
        int equipmentNum = 0;
        String equipmentPic = null;
        
        AcceptEquipmentDetail acceptEquipment = this.acceptEquipment;
        
        if ((dirtyFlags & 0x3L) != 0) {
            
            if (acceptEquipment != null) {
                equipmentNum = acceptEquipment.getEquipmentNum();
                equipmentPic = acceptEquipment.getEquipmentPic();
                equipmentModel = acceptEquipment.getEquipmentModel();
            }
            // A null detail leaves equipmentNum at 0, so the count reads "x0"; a number of 3 gives
            // "x3".
            acceptEquipmentNumberStr = "x" + String.valueOf(equipmentNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadRoundImage(this.equipmentPic, equipmentPic);
            TextViewBindingAdapter.setText(this.modelText, equipmentModel);
            TextViewBindingAdapter.setText(this.numberText, acceptEquipmentNumberStr);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

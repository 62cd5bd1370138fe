/*
 * Fills the scanned-hardware screen from a ScanHardwareInfoBean: a round image from the picture
 * value and three text views from the serial, model and name values. setHardwareInfo stores the
 * bean, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the bean once and
 * pushes its values into those views. The bean is not observed, so changes made inside it show
 * only after setHardwareInfo is called again or the binding is fully invalidated. The other views,
 * such as the submit button, status text and form line, are only located and exposed through the
 * base class fields.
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
import com.meltara.quickpush.ui.scan.model.bean.ScanHardwareInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public class ScanHardwareInfoBinding extends BaseScanHardwareInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that get no bound value, placed at slots 5 to 11. Slots 1 to 4 hold the views
     * this binding writes to, and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout's root view. It is kept apart from the base rootLayout field, which receives the
     * view in slot 5.
     */
    @NonNull
    private final ConstraintLayout rootLayout3;
    /**
     * Bits are 0x1 hardwareInfo and 0x2 full invalidate. The field starts at -1 so everything
     * reads dirty until the constructor narrows it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_hardware_info, 5);
        sViewsWithIds.put(R.id.tv_name_left, 6);
        sViewsWithIds.put(R.id.tv_model_left, 7);
        sViewsWithIds.put(R.id.tv_code_left, 8);
        sViewsWithIds.put(R.id.tv_user_left, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
        sViewsWithIds.put(R.id.tv_scan_status, 11);
    }

    public ScanHardwareInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 slots in total: the root, four written views and seven id-only views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ScanHardwareInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0
                , (SingleClickButton) bindings[10]
                , (ConstraintLayout) bindings[5]
                , (RoundCornerImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (FormLineView) bindings[9]
                , (TextView) bindings[11]);
        // Tags are cleared only on the root and on the four views that receive bound values.
        this.photo.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.modelText.setTag(null);
        this.storeText.setTag(null);
        this.bindTimeText.setTag(null);
        setRootTag(view);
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
        // Any other id is refused with false. A value for id 14 that is not this bean type throws
        // ClassCastException on the cast.
        if (14 == variableId) {
            setHardwareInfo((ScanHardwareInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHardwareInfo(@Nullable ScanHardwareInfoBean hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hardwareInfoSystemSn = null;
        ScanHardwareInfoBean hardwareInfo = this.hardwareInfo;
        java.lang.String hardwareInfoEquipmentPic = null;
        java.lang.String hardwareInfoEquipmentName = null;
        java.lang.String hardwareInfoEquipmentModel = null;

        // 0x3 covers a new bean or a full invalidate. A null bean leaves all four values null, so
        // the image and texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (hardwareInfo != null) {
                // read hardwareInfo.equipmentPic
                hardwareInfoEquipmentPic = hardwareInfo.getEquipmentPic();
                // read hardwareInfo.equipmentName
                hardwareInfoEquipmentName = hardwareInfo.getEquipmentName();
                // read hardwareInfo.equipmentModel
                hardwareInfoEquipmentModel = hardwareInfo.getEquipmentModel();
                // read hardwareInfo.systemSn
                hardwareInfoSystemSn = hardwareInfo.getSystemSn();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadRoundImage(this.photo, hardwareInfoEquipmentPic);
            // modelText receives systemSn, storeText receives the model and bindTimeText receives
            // the name. nameText, codeText and usernameText are not written by this binding.
            TextViewBindingAdapter.setText(this.modelText, hardwareInfoSystemSn);
            TextViewBindingAdapter.setText(this.storeText, hardwareInfoEquipmentModel);
            TextViewBindingAdapter.setText(this.bindTimeText, hardwareInfoEquipmentName);
        }
    }

}

/*
 * Abstract binding for an accepted-equipment item row. It exposes the rounded image view as a
 * public field, and keeps the AcceptEquipmentDetail variable in a protected field that the
 * subclass setter fills and its bind step reads.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class.
 */
public abstract class ItemAcceptContentBinding extends ViewDataBinding {

    @NonNull
    public final RoundCornerImageView equipmentPic;
    protected AcceptEquipmentDetail equipmentDetail;

    protected ItemAcceptContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundCornerImageView equipmentPic
) {
        super(bindingComponent, root, localFieldCount);
        this.equipmentPic = equipmentPic;
    }

}

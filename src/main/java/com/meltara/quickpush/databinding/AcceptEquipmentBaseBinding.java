/*
 * Abstract binding base for an accepted-equipment layout. It keeps the round-corner picture view
 * that a subclass passes to the constructor, and a protected AcceptEquipmentDetail slot for the
 * subclass's bindings to read.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class AcceptEquipmentBaseBinding extends ViewDataBinding {

	@NonNull
	public final RoundCornerImageView equipmentPic;

	protected AcceptEquipmentBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			RoundCornerImageView equipmentPic) {
		super(_bindingComponent, _root, _localFieldCount);
		this.equipmentPic = equipmentPic;
	}

	protected AcceptEquipmentDetail acceptEquipment;

}

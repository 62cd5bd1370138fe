/*
 * Abstract binding base for a scanned-equipment row, holding the round-corner picture view and the
 * system-SN TextView that the subclass passes in. Subclasses implement setScanEquipment to store
 * the bean in the protected scanEquipment field and schedule a rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.equipmentManage.model.bean.ScanEquipmentBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ScanEquipmentBaseBinding extends ViewDataBinding {

	@NonNull
	public final RoundCornerImageView equipmentPic;
	@NonNull
	public final TextView systemSn;

	protected ScanEquipmentBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			RoundCornerImageView equipmentPic, TextView systemSn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.equipmentPic = equipmentPic;
		this.systemSn = systemSn;
	}

	public abstract void setScanEquipment(@Nullable ScanEquipmentBean scanEquipment);

	/**
	 * Read once per executeBindings pass; when it is null, the subclass passes null to every bound
	 * view.
	 */
	protected ScanEquipmentBean scanEquipment;

}

/*
 * Abstract binding base for an equipment row. It holds the footer View and an SN TextView supplied
 * by the subclass, plus protected showFoot and equipmentDetail slots. Only setShowFoot is abstract
 * here, and EquipmentDetailBinding2 declares its own detail setter.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.equipmentManage.model.bean.EquipmentSimpleDetail;

public abstract class EquipmentDetailBaseBinding2 extends ViewDataBinding {

	@NonNull
	public final View footView;
	@NonNull
	public final TextView snText;

	protected EquipmentDetailBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			View footView, TextView snText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.footView = footView;
		this.snText = snText;
	}

	public abstract void setShowFoot(@Nullable Boolean showFoot);

	/**
	 * The value is boxed so it can be null; the subclass reads it through safeUnbox, so null acts
	 * as false.
	 */
	protected Boolean showFoot;
	protected EquipmentSimpleDetail equipmentDetail;

}

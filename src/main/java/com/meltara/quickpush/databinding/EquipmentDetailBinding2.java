/*
 * Concrete binding for an equipment row. It shows the detail's system SN, and based on showFoot it
 * hides or shows a footer view and switches the root background. showFoot uses id 4 and dirty bit
 * 0x2, equipmentDetail uses id 14 and bit 0x1, and 0x4 means invalidate all. The detail is also
 * registered as observed local field 0, so a change event with field id 0 sets bit 0x1 again.
 * executeBindings recomputes only what its bits select: mask 0x6 for the footer and background,
 * and mask 0x5 for the SN text.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.equipmentManage.model.bean.EquipmentSimpleDetail;

public class EquipmentDetailBinding2 extends EquipmentDetailBaseBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// tv_sn_copy has no binding expression; mapping it to slot 3 lets the constructor pass it
		// to the parent as snText.
		sViewsWithIds.put(R.id.tv_sn_copy, 3);
	}

	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout mRootLayout;

	@NonNull
	private final TextView mSnText;

	public EquipmentDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private EquipmentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves the registration slot that setEquipmentDetail uses.
		// Slot 3, the id-mapped view, becomes the parent's snText, while slot 1 becomes mSnText,
		// the view that receives the SN.
		super(bindingComponent, root, 1, (View) bindings[2], (TextView) bindings[3]);
		this.footView.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mSnText = (TextView) bindings[1];
		this.mSnText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			setShowFoot((Boolean) variable);
		} else if (14 == variableId) {
			setEquipmentDetail((EquipmentSimpleDetail) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setShowFoot(@Nullable Boolean showFoot) {
		this.showFoot = showFoot;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public void setEquipmentDetail(@Nullable EquipmentSimpleDetail equipmentDetail) {
		// Registers the new detail as observed field 0 and drops the listener on the previous one.
		// This happens before the rebind so that later changes to this object reach onFieldChange.
		updateRegistration(0, equipmentDetail);
		this.equipmentDetail = equipmentDetail;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return updateDetailFlag((EquipmentSimpleDetail) object, fieldId);
		}
		return false;
	}

	private boolean updateDetailFlag(EquipmentSimpleDetail object, int fieldId) {
		// Only field id 0, the whole-object change notification, marks the SN dirty; other
		// property ids return false and cause no rebind.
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
			mDirtyFlags = 0;
		}
		Boolean showFoot = this.showFoot;
		com.meltara.quickpush.ui.hardware.model.bean.ResourceId bgColorEquipmentDetailShowFootIfResourceIdWrapItemAcceptEquipmentFootResourceIdWrapWhiteInt8 = null;
		boolean showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot = false;
		java.lang.String equipmentDetailSystemSn = null;
		EquipmentSimpleDetail equipmentDetail = this.equipmentDetail;
		int showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot0 = 0;

		if ((dirtyFlags & 0x6L) != 0) {

			// read showFoot
			showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot = ViewDataBinding.safeUnbox(showFoot);
			if ((dirtyFlags & 0x6L) != 0) {
				if (showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}

			// read showFoot ? View.GONE : View.VISIBLE
			showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot0 = ((showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot) ? View.GONE : View.VISIBLE);
			// read showFoot ? "item_accept_equipment_foot" : "white"
			bgColorEquipmentDetailShowFootIfResourceIdWrapItemAcceptEquipmentFootResourceIdWrapWhiteInt8 = ((
					showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot) ?
					com.meltara.quickpush.ui.hardware.model.bean.ResourceId.wrap("item_accept_equipment_foot") :
					com.meltara.quickpush.ui.hardware.model.bean.ResourceId.wrap("white"));
		}

		if ((dirtyFlags & 0x5L) != 0) {

			if (equipmentDetail != null) {
				// read equipmentDetail.systemSn
				equipmentDetailSystemSn = equipmentDetail.getSystemSn();
			}
		}

		// Example: showFoot true gives GONE and the item_accept_equipment_foot background; false
		// or null gives VISIBLE and white.
		if ((dirtyFlags & 0x6L) != 0) {

			this.footView.setVisibility(showFootAndroidDatabindingViewDataBindingSafeUnboxShowFoot0);
			com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel.setBackgroundResource(this.mRootLayout, bgColorEquipmentDetailShowFootIfResourceIdWrapItemAcceptEquipmentFootResourceIdWrapWhiteInt8);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.mSnText, equipmentDetailSystemSn);
		}
	}
}

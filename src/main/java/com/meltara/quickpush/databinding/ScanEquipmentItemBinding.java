/*
 * Concrete binding for a scanned-equipment row that loads the bean's picture string into the
 * round-corner image and writes the equipment model and system SN into two TextViews.
 * setScanEquipment, or setVariable with id 14, stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags under the lock. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, it reads all three values and pushes them to the views.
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

import com.meltara.quickpush.ui.equipmentManage.model.bean.ScanEquipmentBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ScanEquipmentItemBinding extends ScanEquipmentBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout mRootLayout;

	@NonNull
	private final TextView mTitleText;

	public ScanEquipmentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: 0 is the root, 1 the picture, 2 the system SN and 3 the title text showing
		// the model. With sViewsWithIds null, only tagged views are mapped.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ScanEquipmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RoundCornerImageView) bindings[1], (TextView) bindings[2]);
		this.equipmentPic.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleText = (TextView) bindings[3];
		this.mTitleText.setTag(null);
		this.systemSn.setTag(null);
		setRootTag(root);
		// invalidateAll sets 0x2, so the first executeBindings writes every view even before a
		// bean is set, leaving them with null values.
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
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (14 == variableId) {
			setScanEquipment((ScanEquipmentBean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setScanEquipment(@Nullable ScanEquipmentBean scanEquipment) {
		this.scanEquipment = scanEquipment;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields (local field count 0), so nothing is ever registered here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ScanEquipmentBean scanEquipment = this.scanEquipment;
		// This local name shadows the equipmentPic field, so the field is reached as
		// this.equipmentPic below.
		String equipmentPic = null;
		String scanEquipmentEquipmentModel = null;
		String scanEquipmentSystemSn = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// With a null bean the three values stay null and are still written, which clears both
			// texts and passes null to loadRoundImage.
			if (scanEquipment != null) {
				// read scanEquipment.equipmentPic
				equipmentPic = scanEquipment.getEquipmentPic();
				// read scanEquipment.equipmentModel
				scanEquipmentEquipmentModel = scanEquipment.getEquipmentModel();
				// read scanEquipment.systemSn
				scanEquipmentSystemSn = scanEquipment.getSystemSn();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {

			com.meltara.quickpush.binding.ImageBindings.loadRoundImage(this.equipmentPic, equipmentPic);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, scanEquipmentEquipmentModel);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.systemSn, scanEquipmentSystemSn);
		}
	}
}

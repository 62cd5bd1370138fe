/*
 * Concrete binding for a bounty item layout with four mapped views: the root, the fee-project
 * name, the payment time and the payable amount. setDragonflyBounty, or setVariable with id 14,
 * stores the bean, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the flags under the lock, reads three strings from the bean and writes them to the TextViews. A
 * null bean sets all three texts to null.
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

import com.meltara.quickpush.ui.merchant.model.bean.DragonflyBountyBean;

public class DragonflyBountyItemBinding extends DragonflyBountyBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bit 0x1 means the bean changed and 0x2 means invalidate everything; all bits start set, and
	 * the constructor's invalidateAll replaces them with 0x2.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout mRootLayout;

	@NonNull
	private final TextView mPaymentTime;

	@NonNull
	private final TextView mPayableAmount;

	public DragonflyBountyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a four-slot array: 0 is the root, 1 the fee-project name, 2 the
		// payment time and 3 the payable amount. With sViewsWithIds null, no slot is filled by
		// view id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private DragonflyBountyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means the bean is not observed, so edits inside it only show
		// after setDragonflyBounty or invalidateAll.
		super(bindingComponent, root, 0, (TextView) bindings[1]);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mPaymentTime = (TextView) bindings[2];
		this.mPaymentTime.setTag(null);
		this.mPayableAmount = (TextView) bindings[3];
		this.mPayableAmount.setTag(null);
		this.feeProjectName.setTag(null);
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
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (14 == variableId) {
			setDragonflyBounty((DragonflyBountyBean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDragonflyBounty(@Nullable DragonflyBountyBean dragonflyBounty) {
		this.dragonflyBounty = dragonflyBounty;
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
		DragonflyBountyBean dragonflyBounty = this.dragonflyBounty;
		String dragonflyBountyFeeProjectName = null;
		String dragonflyBountyPaymentTime = null;
		String dragonflyBountySetPayableAmountMsg = null;

		// Either bit in mask 0x3 triggers a full re-read, because all three texts depend on the
		// one bean.
		if ((dirtyFlags & 0x3L) != 0) {

			if (dragonflyBounty != null) {
				// read dragonflyBounty.feeProjectName
				dragonflyBountyFeeProjectName = dragonflyBounty.getFeeProjectName();
				// read dragonflyBounty.paymentTime
				dragonflyBountyPaymentTime = dragonflyBounty.getPaymentTime();
				// read dragonflyBounty.setPayableAmountMsg()
				dragonflyBountySetPayableAmountMsg = dragonflyBounty.setPayableAmountMsg();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.mPaymentTime, dragonflyBountyPaymentTime);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mPayableAmount, dragonflyBountySetPayableAmountMsg);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.feeProjectName, dragonflyBountyFeeProjectName);
		}
	}
}

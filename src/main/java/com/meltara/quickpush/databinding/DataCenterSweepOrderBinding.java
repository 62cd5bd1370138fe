/*
 * Concrete binding for a sweep-order card that shows two counts from a SweepOrderData bean,
 * writing "0" when a value is null or empty. The view fields and the sweepOrderData slot come from
 * the abstract parent. setSweepOrderData, or setVariable with id 15, stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * derives both strings and writes them. The store total goes to countText and this month's trade
 * number goes to storeCountText.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean;

public class DataCenterSweepOrderBinding extends AbstractSweepOrderBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Maps view ids to slots in the bindings array, so mapBindings can place views that have
		// an id but no binding expression; these fill slots 3 to 10, and slots 0 to 2 hold the
		// three views this class clears tags on.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_data_center_data, 3);
		sViewsWithIds.put(R.id.tv_historic_store_data, 4);
		sViewsWithIds.put(R.id.tv_historic_money_data, 5);
		sViewsWithIds.put(R.id.tv_historic_store, 6);
		sViewsWithIds.put(R.id.tv_historic_store_number1, 7);
		sViewsWithIds.put(R.id.center_view, 8);
		sViewsWithIds.put(R.id.tv_historic_money, 9);
		sViewsWithIds.put(R.id.tv_historic_money_number1, 10);
	}

	/**
	 * Bit 0x1 means the bean changed and bit 0x2 means invalidate all; all bits start set until
	 * the constructor's invalidateAll writes 0x2.
	 */
	private long mDirtyFlags = -1L;

	public DataCenterSweepOrderBinding(
			@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// Eleven slots: the eight id-mapped views plus the root and two bound text views in slots
		// 0 to 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private DataCenterSweepOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order must match the parent constructor, and each slot is cast to the view
		// type the layout holds at that index.
		super(bindingComponent, root, 0, (View) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[3],
				(ImageView) bindings[5], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[10],
				(TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7]);
		rootLayout.setTag(null);
		storeCountText.setTag(null);
		countText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock keeps a setter and executeBindings from interleaving their flag updates;
		// assigning instead of or-ing drops a pending 0x1, which 0x2 already covers.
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
		// 15 is this layout's id for the sweepOrderData variable; for any other id the method
		// returns false.
		if (15 == variableId) {
			setSweepOrderData((DataCenterBean.SweepOrderData) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSweepOrderData(@Nullable DataCenterBean.SweepOrderData sweepOrderData) {
		this.sweepOrderData = sweepOrderData;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(15);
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
		// Copying and clearing in one locked step means a setter that runs during binding sets a
		// fresh bit and gets its own pass, so its change is not lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		DataCenterBean.SweepOrderData sweepOrderData = this.sweepOrderData;
		boolean sweepOrderDataStoreTotalInt1 = false;
		java.lang.String storeCountTextAndroidStringStoreCountSweepOrderDataStoreTotalGetThisMonthTradeNumberStoreCountTextAndroidStringStoreCountSweepOrderDataStoreTotalInt0CountTextSweepOrderDataStoreTotal = null;
		java.lang.String storeCountTextAndroidStringStoreCountSweepOrderDataStoreTotalInt0CountTextSweepOrderDataStoreTotal = null;
		java.lang.String countTextSweepOrderDataStoreTotal = null;
		java.lang.String sweepOrderDataGetThisMonthTradeNumber = null;
		boolean sweepOrderDataGetThisMonthTradeNumberInt1 = false;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null bean leaves both raw values null, and the empty checks below turn them into
			// "0".
			if (sweepOrderData != null) {
				// read sweepOrderData.storeTotal
				countTextSweepOrderDataStoreTotal = sweepOrderData.getStoreTotal();
				// read sweepOrderData.thisMonthTradeNumber
				sweepOrderDataGetThisMonthTradeNumber = sweepOrderData.getThisMonthTradeNumber();
			}

			// read TextUtils.isEmpty(sweepOrderData.storeTotal)
			sweepOrderDataStoreTotalInt1 = android.text.TextUtils.isEmpty(countTextSweepOrderDataStoreTotal);
			// read TextUtils.isEmpty(sweepOrderData.getThisMonthTradeNumber())
			sweepOrderDataGetThisMonthTradeNumberInt1 = android.text.TextUtils.isEmpty(sweepOrderDataGetThisMonthTradeNumber);
			if ((dirtyFlags & 0x3L) != 0) {
				if (sweepOrderDataStoreTotalInt1) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (sweepOrderDataGetThisMonthTradeNumberInt1) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			// read TextUtils.isEmpty(sweepOrderData.storeTotal) ? "0" : sweepOrderData.storeTotal
			storeCountTextAndroidStringStoreCountSweepOrderDataStoreTotalInt0CountTextSweepOrderDataStoreTotal = ((sweepOrderDataStoreTotalInt1) ? "0" : countTextSweepOrderDataStoreTotal);
			// read TextUtils.isEmpty(sweepOrderData.getThisMonthTradeNumber()) ? "0" : sweepOrderData.getThisMonthTradeNumber()
			storeCountTextAndroidStringStoreCountSweepOrderDataStoreTotalGetThisMonthTradeNumberStoreCountTextAndroidStringStoreCountSweepOrderDataStoreTotalInt0CountTextSweepOrderDataStoreTotal = ((sweepOrderDataGetThisMonthTradeNumberInt1) ? "0" : sweepOrderDataGetThisMonthTradeNumber);
		}
		// Example: storeTotal "" and thisMonthTradeNumber "37" write "0" to countText and "37" to
		// storeCountText; a null bean writes "0" to both.
		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.storeCountText, storeCountTextAndroidStringStoreCountSweepOrderDataStoreTotalGetThisMonthTradeNumberStoreCountTextAndroidStringStoreCountSweepOrderDataStoreTotalInt0CountTextSweepOrderDataStoreTotal);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, storeCountTextAndroidStringStoreCountSweepOrderDataStoreTotalInt0CountTextSweepOrderDataStoreTotal);
		}
	}
}

/*
 * Fills one device row from a DeviceInfoListBean.X and an int layout mode. Item fields go to text
 * views and a rounded image, and the trade mode picks the status label's text, color and
 * background. The layout mode picks the root margin. setItem sets bit 0x1 and setLayoutMode sets
 * bit 0x2, each followed by a rebind request. executeBindings reads and clears the bits under the
 * lock, so an item change redraws only the content and a mode change only the margin.
 * invalidateAll's bit 0x4 redoes both.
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
import com.meltara.quickpush.ui.store.model.bean.DeviceInfoListBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ItemDeviceInfoBindingImpl extends ItemDeviceInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views that have an id but no binding tag get slots 10 to 17 in the array that
		// mapBindings returns. Slots 0 to 9 come from the layout's binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_lease_device_name_hint, 10);
		sViewsWithIds.put(R.id.tv_lease_device_type_hint, 11);
		sViewsWithIds.put(R.id.tv_lease_device_merchant_accounts, 12);
		sViewsWithIds.put(R.id.tv_lease_device_shop_name_hint, 13);
		sViewsWithIds.put(R.id.tv_lease_device_bind_time_hint, 14);
		sViewsWithIds.put(R.id.btn_device_unbind, 15);
		sViewsWithIds.put(R.id.btn_device_change, 16);
		sViewsWithIds.put(R.id.btn_alipay_bind, 17);
	}

	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout mRootLayout;

	@NonNull
	private final TextView mStatusText;

	public ItemDeviceInfoBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 18 is the slot count: the eight id-only views plus the ten tagged slots 0 to 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private ItemDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The cast order must follow ItemDeviceInfoBinding's parameters. Slots 0 and 3 are not
		// passed up; they are kept as private fields below.
		super(bindingComponent, root, 0, (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[15],
				(RoundCornerImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8],
				(TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[4],
				(TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[5],
				(TextView) bindings[11]);
		// Only the ten tagged views, slots 0 to 9, have their tags cleared. The id-only views from
		// slots 10 to 17 are just stored.
		this.equipmentPicView.setTag(null);
		this.systemSnText.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mStatusText = (TextView) bindings[3];
		this.mStatusText.setTag(null);
		this.tvAlipayBindStatus.setTag(null);
		this.bindTimeText.setTag(null);
		this.usernameText.setTag(null);
		this.equipmentNameText.setTag(null);
		this.storeNameText.setTag(null);
		this.equipmentModelText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 matches both the 0x5 and the 0x6 tests in executeBindings, so one full rebind
			// redraws both content and margin.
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
		// Id 15 is item (the device) and id 25 is layoutMode. Unknown ids return false.
		if (15 == variableId) {
			setItem((DeviceInfoListBean.X) variable);
		} else if (25 == variableId) {
			// The cast unboxes the value, so the value for id 25 must be a non-null Integer or the
			// call throws NullPointerException.
			setLayoutMode((int) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable DeviceInfoListBean.X item) {
		this.deviceInfo = item;
		synchronized (this) {
			// 0x1 passes only the 0x5 tests, so a new item refreshes text, image and status but
			// keeps the current margin.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
		synchronized (this) {
			// 0x2 passes only the 0x6 tests. For example, setLayoutMode(1) leaves the flags at
			// 0x2, the 0x5 blocks are skipped, and only the margin is set, to common_margin_10.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(25);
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
		// The flags are read and zeroed under the lock, so a setter that runs mid-bind queues
		// another pass rather than being cleared.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		DeviceInfoListBean.X deviceInfo = this.deviceInfo;
		java.lang.String deviceInfoEquipmentPic = null;
		android.graphics.drawable.Drawable tradeModeInt2DeviceInfoItemStatusTextGetResourcesGetDrawableDrawableBgWorkStatusIngDeviceInfoItemStatusTextGetResourcesGetDrawableDrawableBgWorkStatusSuccess = null;
		boolean tradeModeInt2Boolean = false;
		java.lang.String tradeModeInt2DeviceInfoItemStatusTextAndroidStringLeaseHardwareDeviceInfoItemStatusTextAndroidStringHardwareSellModel = null;
		java.lang.String deviceInfoSystemSn = null;
		java.lang.String deviceInfoBindTime = null;
		float layoutModeInt0MDeviceInfoItemRootLayoutGetResourcesGetDimensionDimenCommonMargin10MDeviceInfoItemRootLayoutGetResourcesGetDimensionDimenCommonMargin20 = 0;
		int tradeModeInt2DeviceInfoItemStatusTextGetResourcesGetColorColorOpenIngTextDeviceInfoItemStatusTextGetResourcesGetColorColorOpenSuccessText = 0;
		java.lang.String deviceInfoUsername = null;
		int layoutMode = this.layoutMode;
		java.lang.String deviceInfoEquipmentName = null;
		java.lang.String deviceInfoSyncStatusString = null;
		java.lang.String deviceInfoStoreName = null;
		java.lang.String deviceInfoEquipmentModel = null;
		boolean layoutModeInt0Boolean = false;
		int deviceInfoTradeMode = 0;

		if ((dirtyFlags & 0x5L) != 0) {

			// With a null item every string stays null and tradeMode stays 0. The texts then
			// clear, and the status view shows the sell-model text, color and background.
			if (deviceInfo != null) {
				// read deviceInfo.tradeMode
				deviceInfoTradeMode = deviceInfo.getTradeMode();
				// read deviceInfo.storeName
				deviceInfoStoreName = deviceInfo.getStoreName();
				// read deviceInfo.equipmentPic
				deviceInfoEquipmentPic = deviceInfo.getEquipmentPic();
				// read deviceInfo.systemSn
				deviceInfoSystemSn = deviceInfo.getSystemSn();
				// read deviceInfo.equipmentName
				deviceInfoEquipmentName = deviceInfo.getEquipmentName();
				// read deviceInfo.bindTime
				deviceInfoBindTime = deviceInfo.getBindTime();
				// read deviceInfo.syncStatusString
				deviceInfoSyncStatusString = deviceInfo.getSyncStatusString();
				// read deviceInfo.equipmentModel
				deviceInfoEquipmentModel = deviceInfo.getEquipmentModel();
				// read deviceInfo.username
				deviceInfoUsername = deviceInfo.getUsername();
			}

			// read tradeMode == 2
			tradeModeInt2Boolean = deviceInfoTradeMode == 2;
			if ((dirtyFlags & 0x5L) != 0) {
				// Trade mode 2 selects the lease_hardware text, the open_ing_text color and the
				// bg_work_status_ing background. Any other value, such as 0 or 1, selects
				// hardware_sell_model, open_success_text and bg_work_status_success. All three are
				// resolved from the status view's resources. The extra bits set here change only
				// the local copy, not mDirtyFlags.
				if (tradeModeInt2Boolean) {
					dirtyFlags |= 0x40L;
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x80L;
					dirtyFlags |= 0x200L;
				}
			}

			// read tradeMode == 2 ? @string/lease_hardware : @string/hardware_sell_model
			tradeModeInt2DeviceInfoItemStatusTextAndroidStringLeaseHardwareDeviceInfoItemStatusTextAndroidStringHardwareSellModel = ((tradeModeInt2Boolean) ? this.mStatusText.getResources().getString(R.string.lease_hardware) : this.mStatusText.getResources().getString(R.string.hardware_sell_model));
			// read tradeMode == 2 ? @color/open_ing_text : @color/open_success_text
			tradeModeInt2DeviceInfoItemStatusTextGetResourcesGetColorColorOpenIngTextDeviceInfoItemStatusTextGetResourcesGetColorColorOpenSuccessText = ((tradeModeInt2Boolean) ? getColorFromResource(this.mStatusText, R.color.open_ing_text) : getColorFromResource(
					this.mStatusText, R.color.open_success_text));
			// read tradeMode == 2 ? @drawable/bg_work_status_ing : @drawable/bg_work_status_success
			tradeModeInt2DeviceInfoItemStatusTextGetResourcesGetDrawableDrawableBgWorkStatusIngDeviceInfoItemStatusTextGetResourcesGetDrawableDrawableBgWorkStatusSuccess = ((tradeModeInt2Boolean) ? getDrawableFromResource(this.mStatusText, R.drawable.bg_work_status_ing) :
					getDrawableFromResource(this.mStatusText, R.drawable.bg_work_status_success));
		}

		// Layout mode 0 gives common_margin_20 and any other value gives common_margin_10.
		// getDimension returns the value as a float in pixels for the current display.
		if ((dirtyFlags & 0x6L) != 0) {

			// read layoutMode == 0
			layoutModeInt0Boolean = layoutMode == 0;
			if ((dirtyFlags & 0x6L) != 0) {
				if (layoutModeInt0Boolean) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}

			// read layoutMode == 0 ? @dimen/common_margin_20 : @dimen/common_margin_10
			layoutModeInt0MDeviceInfoItemRootLayoutGetResourcesGetDimensionDimenCommonMargin10MDeviceInfoItemRootLayoutGetResourcesGetDimensionDimenCommonMargin20 = ((layoutModeInt0Boolean) ? (this.mRootLayout.getResources().getDimension(R.dimen.common_margin_20)) : (
					this.mRootLayout.getResources().getDimension(R.dimen.common_margin_10)));
		}

		if ((dirtyFlags & 0x5L) != 0) {

			// The rounded image is loaded from equipmentPic, which is null when there is no item.
			com.meltara.quickpush.binding.ImageBindings.loadRoundImage(this.equipmentPicView, deviceInfoEquipmentPic);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.systemSnText, deviceInfoSystemSn);
			// Background, text and text color are set together so all three follow the same
			// trade-mode branch chosen above.
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.mStatusText, tradeModeInt2DeviceInfoItemStatusTextGetResourcesGetDrawableDrawableBgWorkStatusIngDeviceInfoItemStatusTextGetResourcesGetDrawableDrawableBgWorkStatusSuccess);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, tradeModeInt2DeviceInfoItemStatusTextAndroidStringLeaseHardwareDeviceInfoItemStatusTextAndroidStringHardwareSellModel);
			this.mStatusText.setTextColor(
					tradeModeInt2DeviceInfoItemStatusTextGetResourcesGetColorColorOpenIngTextDeviceInfoItemStatusTextGetResourcesGetColorColorOpenSuccessText);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlipayBindStatus, deviceInfoSyncStatusString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.bindTimeText, deviceInfoBindTime);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, deviceInfoUsername);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.equipmentNameText, deviceInfoEquipmentName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, deviceInfoStoreName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.equipmentModelText, deviceInfoEquipmentModel);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// This runs only on bit 0x2 or 0x4, so a new item on its own keeps the margin already
			// applied to the root.
			com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel.setLayoutMargin(this.mRootLayout,
					layoutModeInt0MDeviceInfoItemRootLayoutGetResourcesGetDimensionDimenCommonMargin10MDeviceInfoItemRootLayoutGetResourcesGetDimensionDimenCommonMargin20);
		}
	}
}

package com.meltara.quickpush.ui.scan.model.bean

import android.databinding.BaseObservable

/**
 * Device detail; isBind 1 means the device is still free, isOwn 1 someone else's and 2 the caller's;
 * storeId is the store it is bound to (0 when free).
 */
class HardwareDetailBean(
    val isBind: Int,
    val isOwn: Int,
    val equipmentName: String,
    val equipmentModel: String,
    val equipmentPic: String,
    val storeName: String,
    val username: String,
    val bd: String?,
    val bdm: String,
    val bindTime: String,
    val storeId: Int
) : BaseObservable() {

    /**
     * The unbind button is offered only for a device that is bound (isBind not 1) and belongs to the caller (isOwn 2).
     */
    fun getUnbindBtnGoneOrVisible(): Boolean {
        return isBind != 1 && isOwn == 2
    }
}

package com.meltara.quickpush.ui.hardware.model.bean

import android.databinding.BaseObservable

/**
 * One device in the hardware lists; observable because the item bindings register on it.
 * receiveStatus 1 = handed out but not yet accepted, payType 1/2/3 (see PayTypeMsg),
 * isUnbindFlag 2 = may be unbound.
 */
class HardwareBean(
    val systemSn: String,
    val equipmentName: String,
    val equipmentModel: String,
    val equipmentPic: String,
    val storeId: Int,
    val storeName: String,
    val username: String,
    val bindTime: String,
    val payType: Int,
    val activityName: String,
    val receiveStatus: Int,
    val distributeTime: String?,
    val receiveTime: String?,
    val userType: Int,
    val isUnbindFlag: Int
) : BaseObservable()

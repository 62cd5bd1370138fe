package com.meltara.quickpush.ui.merchant.model.bean

/**
 * Store detail page; storeStatus 1 auditing / 2 open / 3 rejected / 4 closed, shopStatus is the Alipay (Ant) shop state, licenseType 1 shows licence rows.
 */
class StoreDetailBean(
        val storeId: Int,
        val storeName: String,
        val brandName: String,
        val catName: String,
        val businessTime: String,
        val createTime: String,
        val tel: String,
        val storeAddress: String,
        val provinceName: String,
        val provinceCode: String?,
        val cityName: String,
        val cityCode: String?,
        val areaName: String,
        val areaCode: String?,
        val storeLat: Float?,
        val storeLng: Float?,
        val storeStatus: Int,
        val auditStatus: String,
        val remarks: String?,
        val equipmentNum: Int,
        val licenseType: Int,
        val licenseNo: String,
        val licensePic: String,
        val doorHeaderPic: String,
        val cashRegisterPic: String,
        val environmentPic: String,
        val proofLetterPic: String,
        val handHeldIdcardPic: String,
        val operatingLicensePic: String,
        val otherPic1: String?,
        val otherPic2: String?,
        val otherPic3: String?,
        val uid: String?,
        val antShopToast: String?,
        val settType: Int,
        val shopStatus: Int,
        val wxAuthStatus: String,
        val wxMchId: String
) {

    /**
     * The store status as text.
     */
    fun getStoreStatus_2(): String = when (storeStatus) {
        1 -> "审核中"
        2 -> "已开通"
        3 -> "已驳回"
        4 -> "已关店"
        else -> ""
    }

    /**
     * The Alipay shop state as text: 1 means no shop yet (tapping opens the create page).
     */
    val shopStatusText: String
        get() = when (shopStatus) {
            1 -> "未开通"
            2 -> "审核中"
            3 -> "已开通"
            4 -> "已驳回"
            else -> ""
        }

    /**
     * The equipment row leads to the device list only when the store has devices.
     */
    fun showArrow(): Boolean = equipmentNum > 0

    fun showEquipmentNum(): String = equipmentNum.toString() + "台"

    fun equipmentMsg(): String = if (equipmentNum > 0) "查看设备" else "暂无设备"

    val isShowRemark: Boolean
        get() = !remarks.isNullOrEmpty()
}

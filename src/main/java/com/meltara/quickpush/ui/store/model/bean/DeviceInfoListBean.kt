package com.meltara.quickpush.ui.store.model.bean

/**
 * The devices bound to one store.
 */
class DeviceInfoListBean(val list: List<X>) {

    /**
     * One device: tradeMode 2 = leased (else sold), isUnbindFlag 2 = may be unbound, syncStatus
     * 1 = not yet bound to Alipay IoT, 2 = bound, null = not an IoT device.
     */
    class X(
        val systemSn: String,
        val equipmentName: String,
        val equipmentModel: String,
        val equipmentPic: String,
        val storeName: String,
        val username: String,
        val bindTime: String,
        val tradeMode: Int,
        val isUnbindFlag: Int,
        val syncStatus: Int?
    ) {

        /**
         * Text of the Alipay IoT state; empty for a device without one.
         */
        val syncStatusString: String
            get() = when (syncStatus) {
                2 -> "已同步支付宝"
                null -> ""
                else -> "未同步支付宝"
            }

        /**
         * The Alipay state is shown for every IoT device.
         */
        fun showBindAlipayStatus(): Boolean = syncStatus != null

        /**
         * The bind button is offered only while an IoT device is not yet bound.
         */
        fun showBindAlipayBtn(): Boolean = syncStatus != null && syncStatus != 2
    }
}

package com.meltara.quickpush.ui.hardware.model.bean

/**
 * The mobile number of the merchant owning a store; it may come back empty.
 */
class MerchantMobileBean(val mobile: String)

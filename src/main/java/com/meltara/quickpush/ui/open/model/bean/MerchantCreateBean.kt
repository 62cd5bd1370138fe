package com.meltara.quickpush.ui.open.model.bean

/**
 * Id of the merchant just created, used to open the onboarding steps.
 */
class MerchantCreateBean(
    val merchantId: Int
)

package com.meltara.quickpush.ui.open.model.bean

/**
 * Reply to starting a small-amount payment check; expiredTime is passed on to the verification screen.
 */
class SmallMountVerifyBean(
    val expiredTime: String
)

package com.meltara.quickpush.ui.open.model.bean

/**
 * Reply to confirming the small amount; callers only react to its arrival.
 */
class SmallVerifyBean

package com.meltara.quickpush.ui.merchant.model.bean

/**
 * Answer of the Alipay operation-authorization result query; no member is read in the tree (its screen is missing).
 */
class BizStatusBean

package com.meltara.quickpush.ui.merchant.model.bean

/**
 * Answer of the Alipay operation-authorization result query; bizStatus 1 unauthorized, 2 authorizing, 3 authorized.
 */
class BizStatusBean(val bizStatus: Int)

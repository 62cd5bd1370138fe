/*
 * Holds a merchant's status code and name as read-only properties.
 */
package com.meltara.quickpush.ui.main.model.bean

class MerchantStatesBean(val merchantStatus: Int, val name: String)

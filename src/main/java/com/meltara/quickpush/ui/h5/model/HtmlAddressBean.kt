package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call about an address: where to navigate to.
 */
class HtmlAddressBean(val address: String?, val latitude: Float?, val longitude: Float?)

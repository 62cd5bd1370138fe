package com.meltara.quickpush.ui.datacenter.model.bean

/**
 * One tab of the data center title bar: its text and its index (also used as the view id).
 */
class DataCenterTitleBean(val titleName: String, val titleIndex: Int)

package com.meltara.quickpush.ui.hardware.model.bean

/**
 * One page of hardware; a page shorter than the page size is the last one.
 */
class HardwareListBean(val list: List<HardwareBean>)

package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call that browses pictures: the picture addresses and the one to open at.
 */
class BrowsePicBean(val urls: List<String>?, val index: Int)

package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call that browses pictures; parsed through BrowsePicBeanType, no member is read in the tree.
 */
class BrowsePicBean

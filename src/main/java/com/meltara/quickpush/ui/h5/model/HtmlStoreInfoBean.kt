package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call carrying store info; parsed through HtmlStoreInfoBeanType, no member is read in the tree.
 */
class HtmlStoreInfoBean

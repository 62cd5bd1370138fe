package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call about an address; parsed through HtmlAddressBeanType, no member is read in the tree.
 */
class HtmlAddressBean

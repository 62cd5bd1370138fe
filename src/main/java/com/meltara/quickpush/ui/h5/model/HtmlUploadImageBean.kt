package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call that uploads an image; parsed through HtmlUploadImageBeanType, no member is read in the tree.
 */
class HtmlUploadImageBean

package com.meltara.quickpush.ui.h5.model

/**
 * Data of the H5 bridge call that uploads an image: the photo type (0 plain picture; 1 ID front,
 * 2 ID back, 3 licence, 4 bank card, which are also recognised).
 */
class HtmlUploadImageBean(val type: Int)

/*
 * Pairs a nullable image URL with a placeholder resource that defaults to ic_image_rectangle.
 */
package com.meltara.quickpush.ui.merchant.model.bean

import com.meltara.quickpush.R

class ImageUrlBean(val url: String?, val placeHolder: Int = R.mipmap.ic_image_rectangle)

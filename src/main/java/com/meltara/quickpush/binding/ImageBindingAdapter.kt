package com.meltara.quickpush.binding

import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.RoundCornerImageView

/**
 * Image adapters under the class name some generated bindings call; each does ImageBinds' work.
 */
object ImageBindingAdapter {

    @JvmStatic
    fun setRoundImageUrl(imageView: RoundCornerImageView, url: String?) = ImageBinds.bindImgUrl(imageView, url)

    @JvmStatic
    fun setUploadImageUrl(imageView: ImageUploadView, url: String?) = ImageBinds.bindImgUrl(imageView, url)
}

/*
 * Binding adapters that map the names layouts use onto ImageBinds' loaders. They cover clue visit
 * pictures, rounded and upload images, resource ids, a URL with a placeholder, a circular icon, a
 * source resource and visibility. Each method only delegates, so the loading behavior lives in
 * ImageBinds.
 */
package com.meltara.quickpush.binding

import android.view.View
import android.widget.ImageView
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.RoundCornerImageView

/**
 * The image adapters under the names the generated bindings call; each does ImageBinds' work.
 */
object ImageBindings {

    /**
     * loadImage and setClueVisitImageUrl are two names for the same loader.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = ImageBinds.setClueVisitRecordUrl(imageView, url)

    @JvmStatic
    fun setClueVisitImageUrl(imageView: ImageView, url: String?) = ImageBinds.setClueVisitRecordUrl(imageView, url)

    /**
     * loadRoundImage goes through setImgUrl while setRoundImageUrl goes through bindImgUrl, so the
     * same view can load differently depending on the name a layout uses.
     */
    @JvmStatic
    fun loadRoundImage(imageView: RoundCornerImageView, url: String?) = ImageBinds.setImgUrl(imageView, url)

    @JvmStatic
    fun setRoundImageUrl(imageView: RoundCornerImageView, url: String?) = ImageBinds.bindImgUrl(imageView, url)

    @JvmStatic
    fun setUploadImageUrl(imageView: ImageUploadView, url: String?) = ImageBinds.bindImgUrl(imageView, url)

    @JvmStatic
    fun setImageResUrl(imageView: ImageView, resId: Int?) = ImageBinds.setUrl(imageView, resId)

    /**
     * url is non-null here, so a binding that passes null for it fails at this Kotlin parameter
     * check before ImageBinds is reached.
     */
    @JvmStatic
    fun setImageUrlWithPlaceholder(imageView: ImageView, url: String, placeholder: Int) =
            ImageBinds.setImageViewUrl(imageView, url, placeholder)

    @JvmStatic
    fun setMineIconUrl(imageView: ImageView, url: String?) = ImageBinds.setCircularImgUrl(imageView, url)

    @JvmStatic
    fun setBackgroundRes(imageView: ImageView, resId: Int) = ImageBinds.setSrc(imageView, resId)

    @JvmStatic
    fun setViewVisibilityByState(view: View, visible: Boolean) = ImageBinds.setViewVisibilityByState(view, visible)
}

/*
 * Collects static data-binding adapters that load images into image views through ImageUtils, each
 * with its own placeholder, plus adapters for background resources and visibility. Loading is
 * delegated to ImageUtils. Some adapters also switch the view's visibility depending on whether a
 * URL is present.
 */
package com.meltara.quickpush.binding

import android.view.View
import android.widget.ImageView
import android.support.annotation.DrawableRes
import android.databinding.BindingAdapter
import com.meltara.quickpush.R
import com.meltara.quickpush.utils.ImageUtils
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.RoundCornerImageView

@SuppressWarnings("unused") // 用于xml属性赋值
object ImageBinds {

    @BindingAdapter("roundImageUrl")
    @JvmStatic
    fun bindImgUrl(imageView: RoundCornerImageView, url: String?) {
        // The literal text "null" counts as a missing URL, so the view is hidden instead of
        // loaded.
        if (url != null && url != "null") {
            imageView.visibility = View.VISIBLE
            ImageUtils.loadImageCached(imageView.context, imageView, url, 0)
        } else {
            imageView.visibility = View.GONE
        }
    }

    @BindingAdapter("uploadImageUrl")
    @JvmStatic
    fun bindImgUrl(imageView: ImageUploadView, url: String?) {
        // A null URL leaves visibility and image untouched; otherwise the URL is stored in
        // upLoadUrl before the image is shown.
        if (url != null) {
            imageView.visibility = View.VISIBLE
            imageView.upLoadUrl = url
            imageView.setImage(url)
        }
    }

    @BindingAdapter("roundImageUrl")
    @JvmStatic
    fun setImgUrl(imageView: RoundCornerImageView, url: String?) {
        ImageUtils.loadImage(imageView.context, imageView, url, R.mipmap.ic_hardware_image_holder)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setUrl(imageView: ImageView, urlRes: Int?) {
        // A null resource id leaves the current image as it is.
        if (urlRes != null) {
            ImageUtils.loadImageRes(imageView.context, imageView, urlRes, R.mipmap.ic_hardware_image_holder)
        }
    }

    @BindingAdapter("clueVisitImageBeforeUrl")
    @JvmStatic
    fun setClueVisitRecordUrl(imageView: ImageView, url: String?) {
        ImageUtils.loadImage(imageView.context, imageView, url, R.mipmap.clue_visit_defult)
    }

    @BindingAdapter("clueVisitImageLaterUrl")
    @JvmStatic
    fun setClueVisitRecordLaterUrl(imageView: ImageView, url: String?) {
        // The later image uses the same loader and placeholder as the before image.
        setClueVisitRecordUrl(imageView, url)
    }

    /**
     * Applies only when both imageUrl and holderDrawableRes are set, letting the layout choose the
     * placeholder.
     */
    @BindingAdapter("imageUrl", "holderDrawableRes")
    @JvmStatic
    fun setImageViewUrl(imageView: ImageView, imageUrl: String, @DrawableRes placeholder: Int) {
        ImageUtils.loadImageCached(imageView.context, imageView, imageUrl, placeholder)
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun setCircularImgUrl(imageView: ImageView, url: String?) {
        ImageUtils.loadImage(imageView.context, imageView, url, R.mipmap.ic_mine_icon)
    }

    @BindingAdapter("drawableRes")
    @JvmStatic
    fun setSrc(iv: ImageView, resId: Int) {
        // Sets the background, not the source, so an image loaded as source still draws on top.
        iv.setBackgroundResource(resId)
    }

    @BindingAdapter("viewVisibilityByState")
    @JvmStatic
    fun setViewVisibilityByState(view: View, visible: Boolean) {
        // False gives GONE, so the hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}

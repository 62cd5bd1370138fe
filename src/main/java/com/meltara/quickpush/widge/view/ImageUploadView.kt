/*
 * Shows a picked image with a tip label and exposes its url to two-way data binding. setImage is
 * the path that stores the url, toggles editable_tip, notifies the registered
 * InverseBindingListener and loads the picture. The companion's static setter and getter route
 * binding writes and reads through it, and the getter reports an empty url as null.
 * setBrowseClickListener makes the image open a full-screen browser when tapped, and
 * adjustTipLayout moves the tip below the camera icon.
 */
package com.meltara.quickpush.widge.view

import android.content.Context
import android.databinding.InverseBindingListener
import android.graphics.Rect
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.utils.ImageUtils
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import org.apache.commons.lang3.StringUtils

/**
 * 可以设置图片的自定义View
 **/
class ImageUploadView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet), BindingDataChangeListener {
    var imgUrl: String = ""
    var imgResId: Int = 0
    var mListener: InverseBindingListener? = null
    var upLoadUrl: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_upload, this, true)
        if (attributeSet != null) {
            // Attribute 0 supplies the tip text and attribute 1 its size, which defaults to 13
            // when absent; the TypedArray is recycled once both are read.
            context.obtainStyledAttributes(attributeSet, R.styleable.ImageUploadView).apply {
                findViewById<TextView>(R.id.tv_tip).text = this.getString(0)
                findViewById<TextView>(R.id.tv_tip).setTextSize(this.getInteger(1, 13).toFloat())
            }.recycle()
        }
    }

    /**
     * Keeps only the latest listener, and setImage calls it after each url change.
     */
    override fun onChangeData(listener: InverseBindingListener) {
        mListener = listener
    }

    companion object {
        @JvmStatic
        fun setUploadListener(view: ImageUploadView, listener: InverseBindingListener) {
            view.onChangeData(listener)
        }

        @JvmStatic
        fun getUploadImageUrl(view: ImageUploadView): String? {
            // An empty url is reported as null, so the bound field never receives an empty string
            // from this view.
            return if (StringUtils.isEmpty(view.imgUrl)) null else view.imgUrl
        }

        @JvmStatic
        fun setUploadImageUrl(view: ImageUploadView, urlString: String?) {
            // A null from the binding is ignored and the current image stays. An empty string
            // still goes through setImage and hides editable_tip.
            if (urlString != null) {
                view.setImage(urlString)
            }
        }
    }

    fun setImage(imgUrl: String) {
        setEditableTipVisible(imgUrl.isEmpty())
        // The url is stored before onChange fires, so an inverse binding reading it through
        // getUploadImageUrl sees the new value.
        this.imgUrl = imgUrl
        if (mListener != null) {
            mListener!!.onChange()
        }
        ImageUtils.loadImageCached(context, findViewById(R.id.iv_result), imgUrl, 0)
    }

    fun setBrowseClickListener(context: Context, imageView: RoundCornerImageView, urlString: String?) {
        imageView.isClickable = true
        imageView.setOnClickListener { browseImage(context, imageView, urlString) }
        // Hides editable_tip whatever url is currently set.
        findViewById<TextView>(R.id.editable_tip).visibility = View.GONE
    }

    /**
     * Opens the browser on a one-element url list starting at index 0, together with a one-element
     * rect list taken from the clicked imageView.
     */
    private fun browseImage(context: Context, imageView: RoundCornerImageView, urlString: String?) {
        val urlList = arrayListOf(urlString)
        val rectList = ArrayList<Rect>()
        rectList.add(ImageRectUtil.getImageRect(imageView))
        JBrowseImgActivity.start(context, urlList, 0, rectList)
    }

    fun setText(str: String) {
        findViewById<TextView>(R.id.tv_tip).setText(str)
    }

    fun adjustTipLayout() {
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        val params = tvTip.layoutParams
        // Copies the current params into ConstraintLayout params, so tv_tip must sit inside a
        // ConstraintLayout. The tip is then centred horizontally in root, placed below iv_camera
        // with the upload_image_margin_top gap, and held to root's bottom.
        val newParams = ConstraintLayout.LayoutParams(params)
        newParams.setMargins(0, resources.getDimension(R.dimen.upload_image_margin_top).toInt(), 0, 0)
        newParams.leftToLeft = R.id.root
        newParams.rightToRight = R.id.root
        newParams.topToBottom = R.id.iv_camera
        newParams.bottomToBottom = R.id.root
        tvTip.layoutParams = newParams
    }

    // hides the tip when the url is empty, shows it otherwise
    private fun setEditableTipVisible(empty: Boolean) {
        if (empty) {
            findViewById<TextView>(R.id.editable_tip).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.editable_tip).visibility = View.VISIBLE
        }
    }

}

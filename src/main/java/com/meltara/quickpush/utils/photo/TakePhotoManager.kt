package com.meltara.quickpush.utils.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.support.v4.content.FileProvider
import com.meltara.quickpush.utils.ImageUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo with the camera app or picks one from the gallery for an activity or fragment, and
 * gives its file path to the listener (cut to the crop size when one is set). The host passes its
 * activity results to handleActivityResult.
 */
class TakePhotoManager private constructor(
        private val activity: Activity?,
        private val fragment: Fragment?,
        private val listener: OnTakePhotoListener
) {

    constructor(activity: Activity, listener: OnTakePhotoListener) : this(activity, null, listener)

    constructor(fragment: Fragment, listener: OnTakePhotoListener) : this(null, fragment, listener)

    private var cropWidth = 0
    private var cropHeight = 0
    private var photoFile: File? = null

    private val context: Context get() = activity ?: fragment!!.requireContext()

    /** Later photos are cut to this size (centred), e.g. a square for width == height. */
    fun setCropSize(width: Int, height: Int) {
        cropWidth = width
        cropHeight = height
    }

    fun takePhoto() {
        val file = newPhotoFile()
        photoFile = file
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        start(intent, REQUEST_TAKE_PHOTO)
    }

    fun pickFromGallery() {
        start(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO)
    }

    /**
     * The preview screen's result (request 0x21) hands its "url" to the listener as it is: empty
     * when the photo was deleted, else the new photo's path. Results of other requests, or
     * cancelled ones, are ignored.
     */
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> photoFile?.let { deliver(it) }
            REQUEST_PICK_PHOTO -> {
                val uri = data?.data ?: return
                val file = newPhotoFile()
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                } ?: return
                deliver(file)
            }
            REQUEST_PREVIEW -> listener.onTakePath(data?.getStringExtra("url") ?: return)
        }
    }

    private fun deliver(file: File) {
        if (cropWidth > 0 && cropHeight > 0) {
            val source = BitmapFactory.decodeFile(file.absolutePath)
            if (source != null) {
                val scale = maxOf(cropWidth.toFloat() / source.width, cropHeight.toFloat() / source.height)
                val scaled = Bitmap.createScaledBitmap(source, Math.round(source.width * scale), Math.round(source.height * scale), true)
                val cropped = Bitmap.createBitmap(scaled, (scaled.width - cropWidth) / 2, (scaled.height - cropHeight) / 2, cropWidth, cropHeight)
                ImageUtils.saveBitmapToFile(cropped, file, Bitmap.CompressFormat.JPEG, false)
            }
        }
        listener.onTakePath(file.absolutePath)
    }

    private fun newPhotoFile(): File {
        val dir = File(context.cacheDir, "photos")
        dir.mkdirs()
        return File(dir, "photo_" + System.currentTimeMillis() + ".jpg")
    }

    private fun start(intent: Intent, requestCode: Int) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity!!.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        private const val REQUEST_TAKE_PHOTO = 0x1101
        private const val REQUEST_PICK_PHOTO = 0x1102
        /** The request code the photo slots open PhotoPreviewActivity with. */
        private const val REQUEST_PREVIEW = 0x21
    }
}

package com.meltara.quickpush.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import java.io.File

/**
 * Saves pictures to the phone's picture folder (where the gallery finds them), and draws a view
 * into a bitmap.
 */
object ImageSaver {

    /** Saves bitmap as fileName in the pictures folder and tells the gallery; true when written. */
    fun save(bitmap: Bitmap, fileName: String, context: Context): Boolean {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        if (file.exists()) {
            file.delete()
        }
        val saved = ImageUtils.saveBitmapToFile(bitmap, file, format, false)
        if (saved) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
        return saved
    }

    fun saveBitmap(bitmap: Bitmap, fileName: String, context: Context): Boolean = save(bitmap, fileName, context)

    /** The view as drawn; a view not yet laid out is laid out at the screen's width first. */
    fun captureView(view: View, context: Context): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val width = context.resources.displayMetrics.widthPixels
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

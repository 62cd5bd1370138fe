package com.meltara.quickpush.ui.schoolHardware

import android.databinding.ViewDataBinding
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import com.meltara.quickpush.base.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A screen that saves a view it draws off-screen (a QR code card) as a picture.
 */
abstract class BaseSaveImageActivity<VB : ViewDataBinding> : BaseActivity<VB>() {

    /**
     * Draws a measured view into a bitmap of its measured size.
     */
    protected fun convertViewToBitmap(view: View): Bitmap {
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as PNG into the pictures folder; true when the file was written.
     */
    protected fun saveImage(bitmap: Bitmap, fileName: String): Boolean {
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return false
        if (!dir.exists() && !dir.mkdirs()) return false
        return try {
            FileOutputStream(File(dir, fileName)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            false
        }
    }
}

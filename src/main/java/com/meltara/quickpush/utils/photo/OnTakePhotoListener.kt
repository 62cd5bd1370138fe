package com.meltara.quickpush.utils.photo

/**
 * Told the file path of the photo taken or picked.
 */
interface OnTakePhotoListener {
    fun onTakePath(path: String?)
}

/*
 * Computes MD5 digests of UTF-8 text or of a file's bytes, and renders them as 32 lowercase hex
 * characters.
 */
package com.meltara.quickpush.utils

import java.io.File
import java.security.MessageDigest

/**
 * MD5 in lowercase hex: request signs, password hashes and uploaded files' names.
 */
object Md5Utils {

    fun md5(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    fun fileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return hex(digest.digest())
    }

    /**
     * %02x pads each byte to two digits, so byte 10 gives 0a and -1 gives ff.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}

/*
 * Reacts to the download-complete broadcast for the one id given at construction and hands the
 * file to the system as an APK. Other ids, or a download the manager has no file for, end quietly.
 */
package com.meltara.quickpush.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * When the download with the given id completes, opens the downloaded APK in the package installer.
 */
class DownLoadCompleteReceiver(private val downloadId: Long) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the id extra reads -1 and returns here too, unless downloadId is
        // itself -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            return
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val apkUri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        val install = Intent(Intent.ACTION_VIEW)
        install.setDataAndType(apkUri, "application/vnd.android.package-archive")
        // NEW_TASK is needed because a receiver's context is not an activity, and the read grant
        // lets the installer open the download's content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(install)
    }
}

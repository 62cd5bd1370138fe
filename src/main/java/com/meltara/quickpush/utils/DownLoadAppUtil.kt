/*
 * Downloads an APK with the system DownloadManager into this app's external files directory. It
 * then registers a DownLoadCompleteReceiver built with the id that the enqueue returns. If
 * building or enqueuing the request throws, the URL is handed instead to whatever activity can
 * view it. A failure toast appears only when that fallback throws as well.
 */
package com.meltara.quickpush.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import com.meltara.quickpush.R
import com.meltara.quickpush.receiver.DownLoadCompleteReceiver
import com.meltara.quickpush.util.ToastUtils
import java.io.File

/**
 * 下载app
 */
class DownLoadAppUtil(private val mContext: Context) {

    /**
     * Reassigned on each successful enqueue, so it holds only the receiver for the most recent
     * download.
     */
    private lateinit var downloadReceiver: DownLoadCompleteReceiver

    fun downLoadApp(apkUrl: String) {
        try {
            ToastUtils.toast(mContext, mContext.getString(R.string.app_downing))
            val request = DownloadManager.Request(Uri.parse(apkUrl))
            // 通知栏显示的样式
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setTitle(mContext.getString(R.string.common_down))
            request.setDescription(mContext.getString(R.string.apk_on_down))
            request.setAllowedOverRoaming(false)//漫游网络禁止下载

            // Environment.DIRECTORY_DOWNLOADS is "Download", so this is the same file the request
            // below writes to. Any earlier copy is removed first so the fixed name downApp.apk is
            // free for the new download.
            val file = File(mContext.getExternalFilesDir("Download/downAppNew"), "downApp.apk")

            //文件存在的话，删除文件
            if (file.exists()) {
                file.delete()
            }
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS + "/downAppNew", "downApp.apk")

            val downloadManager: DownloadManager = mContext.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns the system id of this download, and the receiver is constructed with
            // that id.
            val enqueue = downloadManager.enqueue(request)
            registerDownloadReceiver(enqueue)
        } catch (e: Throwable) {
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse(apkUrl)
                intent.data = content_url
                mContext.startActivity(intent)
            } catch (throwable: Throwable) {
                CenterToast("下载失败").show()
            }
        }
    }


    /**
     * 注册下载
     */
    private fun registerDownloadReceiver(id: Long) {
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        downloadReceiver = DownLoadCompleteReceiver(id)
        mContext.registerReceiver(downloadReceiver, intentFilter)
    }


}

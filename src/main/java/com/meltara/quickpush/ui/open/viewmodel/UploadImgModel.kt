/*
 * Turns a picked image path into an uploaded picture and, for card and licence types, a
 * recognition result. compressImage and cutH5Pic compress the file with Luban into the image cache
 * dir, then hand it to uploadImage or uploadH5Image. Those ask the server for an upload URL keyed
 * by the file's MD5, PUT the bytes there, then either post the URL bean or call ocrId. ocrId picks
 * the recognition call from the type number and posts into one of three LiveData holders.
 * showLoadingLayout covers compression and the URL request, while isShowOcrLoading covers each
 * recognition call on its own.
 */
package com.meltara.quickpush.ui.open.viewmodel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.App
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.open.model.bean.OcrBankInfoBean
import com.meltara.quickpush.ui.open.model.bean.OcrLicenseBean
import com.meltara.quickpush.ui.open.model.bean.OcrSfzBean
import com.meltara.quickpush.ui.open.model.bean.OssUrlBean
import com.meltara.quickpush.ui.open.model.request.OcrBankRequest
import com.meltara.quickpush.ui.open.model.request.OcrIdRequest
import com.meltara.quickpush.ui.open.model.request.OcrLicenseRequest
import com.meltara.quickpush.ui.open.model.request.OssRequest
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.file.FileHelper
import com.meltara.quickpush.widge.view.ImageUploadView
import okhttp3.MediaType
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class UploadImgModel : RxViewModel() {

    /**
     * Receives the OSS bean after each compressImage upload of any type and after an H5 upload of
     * type 0. It receives null when compression yields an empty file, and an empty bean when
     * cutH5Pic gets an empty path with type 0.
     */
    val mOCRUrl = MutableLiveData<OssUrlBean>()
    /**
     * This flag is separate from showLoadingLayout. It is true while a recognition request runs
     * and false once that request ends, whether it succeeded or failed.
     */
    val isShowOcrLoading = MutableLiveData<Boolean>()
    /**
     * Shared by front (ocrType 1) and back (ocrType 2) ID results, so observers must tell them
     * apart by ocrType.
     */
    private val mOCRInfo = MutableLiveData<OcrSfzBean>()
    private val mOCRBankInfo = MutableLiveData<OcrBankInfoBean>()
    private val mLicenseUrl = MutableLiveData<OcrLicenseBean>()

    fun getOCRInfo(): LiveData<OcrSfzBean> = mOCRInfo

    fun getOCRBankInfo(): LiveData<OcrBankInfoBean> = mOCRBankInfo

    fun getLicenseUrl(): LiveData<OcrLicenseBean> = mLicenseUrl

    /**
     * type follows ocrId's numbering, and 0 uploads without recognition. Each NeedOcr flag only
     * matters for its own type, and view may be null when only the LiveData is observed.
     */
    fun compressImage(
        activity: Activity, path: String, view: ImageUploadView?, type: Int,
        idCardBackNeedOcr: Boolean = false, idCardFontNeedOcr: Boolean = true,
        licenseNeedOcr: Boolean = true, bankCardNeedOcr: Boolean = true
    ) {
        // An empty path clears the view's picture and stored URL, then returns without touching
        // any LiveData or the loading flag.
        if (path.isEmpty()) {
            view?.upLoadUrl = ""
            view?.setImage("")
            return
        }
        DebugLog.error("===压缩前  $path")
        // Luban may hand back the caller's own file instead of a new copy, for example when the
        // file is below the ignoreBy size. The path comparison passed on as isDelete detects that
        // case.
        Luban.with(App.instance.context)
            .load(path)
            .ignoreBy(300)
            .setTargetDir(KeyboardUtils.imageCacheDir())
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoadingLayout.value = true
                }

                override fun onSuccess(file: File) {
                    DebugLog.error("=====${file.absolutePath} \n压缩成功后文件大小为${file.length()}")
                    // A zero-byte result is treated as a bad pick. The code shows a toast, hides
                    // loading and posts null so an mOCRUrl observer sees the failure.
                    if (file.length() == 0L) {
                        activity.showToast("请选择正确的图片")
                        showLoadingLayout.value = false
                        mOCRUrl.value = null
                        return
                    }
                    uploadImage(
                        file, view, type, TextUtils.equals(path, file.absolutePath),
                        idCardBackNeedOcr, idCardFontNeedOcr, licenseNeedOcr, bankCardNeedOcr
                    )
                }

                // Compression failure only hides loading. Nothing is posted and the view is left
                // unchanged.
                override fun onError(e: Throwable) {
                    showLoadingLayout.value = false
                }
            }).launch()
    }

    /**
     * 图片上传OSS
     */
    fun uploadImage(
        imgFile: File, v: ImageUploadView?, type: Int, isDelete: Boolean,
        idCardBackNeedOcr: Boolean, idCardFontNeedOcr: Boolean,
        licenseNeedOcr: Boolean, bankCardNeedOcr: Boolean
    ) {
        // The object name is the content MD5 plus .jpg, so the same picture always asks for the
        // same name whatever its real format.
        mHttp.getOssUrl(OssRequest(Md5Utils.fileMd5(imgFile) + ".jpg"))
            .applySchedulers()
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<OssUrlBean>() {
                override fun onSuccess(data: OssUrlBean) {
                    val body: RequestBody =
                        RequestBody.create(
                            MediaType.parse("application/octet-stream"), imgFile
                        )
                    // The PUT is a second, independent subscription, and its success Action is the
                    // only place the view and mOCRUrl are updated.
                    mHttp.putOssImg(data.uploadUrl, body).applySchedulers()
                        .subscribe(Action {
                            // The view shows and stores the upload URL after stripQueryString,
                            // while mOCRUrl below still carries the unprocessed uploadUrl.
                            val strippedUrl = RegexUtils.stripQueryString(data.uploadUrl)
                            v?.setImage(strippedUrl)
                            v?.upLoadUrl = strippedUrl
                            // Type 0 skips recognition and also skips deletion here, so its
                            // compressed copy stays in the cache dir.
                            if (type != 0) {
                                ocrId(
                                    strippedUrl, type, idCardBackNeedOcr, idCardFontNeedOcr,
                                    licenseNeedOcr, bankCardNeedOcr
                                )
                                // isDelete is true when Luban returned the caller's own file, so
                                // only a separate compressed copy is deleted.
                                if (!isDelete) FileHelper.deleteFile(imgFile)
                            }
                            // Posted for every type right after recognition is started, so it
                            // normally reaches observers before any OCR result does.
                            mOCRUrl.value = data
                        }, Consumer { DebugLog.error("===upload failed ${it.message}") })
                        .bindDisposable()
                }
            })
            .bindDisposable()
    }


    // type: 1 身份证正面, 2 身份证反面, 3 执照, 4 银行卡
    private fun ocrId(
        url: String, type: Int,
        idCardBackNeedOcr: Boolean, idCardFontNeedOcr: Boolean,
        licenseNeedOcr: Boolean, bankCardNeedOcr: Boolean
    ) {
        // Types outside 1 to 4 match no branch and send no request. A false flag likewise skips
        // its type silently.
        when (type) {
            1 -> {
                if (idCardFontNeedOcr) {
                    // Front and back use the same endpoint and differ only in the side string,
                    // face or back.
                    mHttp.ocrId(OcrIdRequest(url, "face"))
                        .applySchedulers()
                        .doOnSubscribe(Consumer { isShowOcrLoading.value = true })
                        .doFinally(Action { isShowOcrLoading.value = false })
                        .subscribeWith(object : ResultObserver<OcrSfzBean>() {
                            override fun onSuccess(data: OcrSfzBean) {
                                // imageUrl and ocrType are filled in locally so the observer can
                                // match the result to its picture and side.
                                data.imageUrl = url
                                data.ocrType = 1
                                mOCRInfo.value = data
                            }
                        })
                        .bindDisposable()
                }
            }
            2 -> {
                // compressImage defaults idCardBackNeedOcr to false, so the back side is recognised only
                // when a caller asks for it.
                if (idCardBackNeedOcr) {
                    mHttp.ocrId(OcrIdRequest(url, "back"))
                        .applySchedulers()
                        .doOnSubscribe(Consumer { isShowOcrLoading.value = true })
                        .doFinally(Action { isShowOcrLoading.value = false })
                        .subscribeWith(object : ResultObserver<OcrSfzBean>() {
                            override fun onSuccess(data: OcrSfzBean) {
                                data.imageUrl = url
                                data.ocrType = 2
                                mOCRInfo.value = data
                            }
                        })
                        .bindDisposable()
                }
            }
            3 -> {
                if (licenseNeedOcr) {
                    // Here the URL goes through stripQueryString once more before being sent and
                    // stored on the bean.
                    mHttp.ocrLicense(OcrLicenseRequest(RegexUtils.stripQueryString(url)))
                        .applySchedulers()
                        .doOnSubscribe(Consumer { isShowOcrLoading.value = true })
                        .doFinally(Action { isShowOcrLoading.value = false })
                        .subscribeWith(object : ResultObserver<OcrLicenseBean>() {
                            override fun onSuccess(data: OcrLicenseBean) {
                                data.url = RegexUtils.stripQueryString(url)
                                mLicenseUrl.value = data
                            }
                        })
                        .bindDisposable()
                }
            }
            4 -> {
                if (bankCardNeedOcr) {
                    mHttp.ocrBank(OcrBankRequest(url))
                        .applySchedulers()
                        .doOnSubscribe(Consumer { isShowOcrLoading.value = true })
                        .doFinally(Action { isShowOcrLoading.value = false })
                        .subscribeWith(object : ResultObserver<OcrBankInfoBean>() {
                            override fun onSuccess(data: OcrBankInfoBean) {
                                // Unlike the ID and licence results, the bank bean gets no image
                                // URL attached.
                                mOCRBankInfo.value = data
                            }
                        })
                        .bindDisposable()
                }
            }
        }
    }


    /**
     * Uses the same compress-then-upload pipeline as compressImage, but without a view. Results go
     * only to LiveData, and type defaults to 0.
     */
    fun cutH5Pic(activity: Activity, path: String, type: Int = 0) {
        if (path.isEmpty()) {
            // An empty path posts an empty bean for types 0 to 3 so observers can clear that slot.
            // Type 4 and any other number post nothing.
            when (type) {
                0 -> mOCRUrl.value = OssUrlBean("")
                1, 2 -> {
                    val ocrSfzBean = OcrSfzBean("")
                    ocrSfzBean.ocrType = type
                    mOCRInfo.value = ocrSfzBean
                }
                3 -> {
                    mLicenseUrl.value = OcrLicenseBean("")
                }
            }
            return
        }
        DebugLog.error("===压缩前  $path")
        Luban.with(App.instance.context)
            .load(path)
            .ignoreBy(300)
            .setTargetDir(KeyboardUtils.imageCacheDir())
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoadingLayout.value = true
                }

                override fun onSuccess(file: File) {
                    DebugLog.error("=====${file.absolutePath} \n压缩成功后文件大小为${file.length()}")
                    // Unlike compressImage, this only hides loading and posts nothing to mOCRUrl.
                    if (file.length() == 0L) {
                        activity.showToast("请选择正确的图片")
                        showLoadingLayout.value = false
                        return
                    }
                    // uploadH5Image takes no per-type flags, so recognition is always requested
                    // for types 1 to 4.
                    uploadH5Image(file, TextUtils.equals(path, file.absolutePath), type)
                }

                override fun onError(e: Throwable) {
                    showLoadingLayout.value = false
                }
            }).launch()
    }

    /**
     * The address comes from getNewOssUploadUrl. Every recognition flag is forced true, and the temp file
     * is deleted for every type.
     */
    fun uploadH5Image(imgFile: File, isDelete: Boolean, type: Int) {
        // Uses the same MD5-plus-.jpg naming as uploadImage, but asks getNewOssUploadUrl for the
        // address.
        mHttp.getNewOssUploadUrl(OssRequest(Md5Utils.fileMd5(imgFile) + ".jpg"))
            .applySchedulers()
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<OssUrlBean>() {
                override fun onSuccess(data: OssUrlBean) {
                    val url = data.uploadUrl
                    val body = RequestBody.create(MediaType.parse("application/octet-stream"), imgFile)
                    mHttp.putOssImg(url, body).applySchedulers()
                        .subscribe(Action {
                            if (!isDelete) {
                                FileHelper.deleteFile(imgFile)
                            }
                            // For recognition types, mOCRUrl is never posted. The only result is
                            // the OCR LiveData, or nothing if that request fails.
                            if (type != 0){
                                ocrId(
                                    url = RegexUtils.stripQueryString(url),
                                    type = type,
                                    idCardBackNeedOcr = true,
                                    idCardFontNeedOcr = true,
                                    licenseNeedOcr = true,
                                    bankCardNeedOcr = true
                                )
                            }else{
                                // Type 0 posts the bean with its unprocessed uploadUrl, not the
                                // stripped form.
                                mOCRUrl.value = data
                            }
                        }, Consumer { DebugLog.error("===upload failed ${it.message}") })
                        .bindDisposable()
                }
            })
            .bindDisposable()
    }
}

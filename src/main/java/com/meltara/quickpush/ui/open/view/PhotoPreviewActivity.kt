/*
 * Shows one image, loaded from a URL string or a drawable resource id in the starting intent, and
 * lets the user delete it, replace it, or save the resource image. Intent extras decide which
 * buttons are visible and whether a replacement photo is cropped. Delete and replace both end in
 * onTakePath, which returns a path to the caller as RESULT_OK and closes the screen. Replacement
 * runs through a bottom dialog whose camera and album clicks are permission-gated Rx streams. The
 * new path comes back from CameraActivity through onActivityResult or from TakePhotoManager
 * through the listener callback.
 */
package com.meltara.quickpush.ui.open.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityPhotoPreviewBinding
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.ImageSaver
import com.meltara.quickpush.utils.ImageUtils
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.BottomDialogView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PhotoPreviewActivity : BaseActivity<ActivityPhotoPreviewBinding>(), OnTakePhotoListener {
    private val url by lazy { intent.getStringExtra("url") }
    private val type by lazy { intent.getIntExtra("img_type", 0) }
    /**
     * Defaults to true, so the delete and re-upload buttons are shown unless the caller passes
     * false.
     */
    private val isShow by lazy { intent.getBooleanExtra("showDeleteBtn", true) }
    private val isCrop by lazy { intent.getBooleanExtra("is_crop", false) }
    private var REQUEST_CODE_TAKE_PHONE = 1
    private val mTakePhotoManager by lazy(LazyThreadSafetyMode.NONE) {
        TakePhotoManager(this, this)
    }
    private val imgDialog by lazy(LazyThreadSafetyMode.NONE) {
        BottomDialogView(this)
    }
    private val mDialogDisposables = CompositeDisposable()
    /**
     * Zero means no resource image was passed; the save button decodes this same id.
     */
    private val urlInt by lazy { intent.getIntExtra("urlInt", 0) }
    private val isShowSaveBtn by lazy { intent.getBooleanExtra("showSaveBtn", false) }

    /**
     * An empty path means the image was deleted; a null path from the camera result is passed on
     * unchanged.
     */
    override fun onTakePath(path: String?) {
        DebugLog.error("重新上传path=" + path)
        val intent = Intent()
        intent.putExtra("url", path)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        setToolbarTitle(R.string.preview)
        if (url != null) {
            val imgView = findViewById<ImageView>(R.id.img_preview)
            ImageUtils.loadImageCached(this, imgView, url, 0)
        }
        // The visibility set here is overwritten by the isShow branch below, which always runs
        // afterwards.
        if (urlInt != 0) {
            val imgDelete = findViewById<TextView>(R.id.img_delete)
            imgDelete.visibility = View.GONE
            val imgReUpload = findViewById<TextView>(R.id.img_re_upload)
            imgReUpload.visibility = View.GONE
            val imgView = findViewById<ImageView>(R.id.img_preview)
            ImageUtils.loadImageRes(this, imgView, urlInt, 0)
        }
        if (isShow) {
            val imgDelete = findViewById<TextView>(R.id.img_delete)
            imgDelete.visibility = View.VISIBLE
            val imgReUpload = findViewById<TextView>(R.id.img_re_upload)
            imgReUpload.visibility = View.VISIBLE
        } else {
            val imgDelete = findViewById<TextView>(R.id.img_delete)
            imgDelete.visibility = View.GONE
            val imgReUpload = findViewById<TextView>(R.id.img_re_upload)
            imgReUpload.visibility = View.GONE
        }
        if (isShowSaveBtn) {
            val tvSaveImage = findViewById<TextView>(R.id.tv_save_image)
            tvSaveImage.visibility = View.VISIBLE
        } else {
            val tvSaveImage = findViewById<TextView>(R.id.tv_save_image)
            tvSaveImage.visibility = View.GONE
        }
        // Crops to a square as wide as the screen, e.g. a 1080-pixel-wide display gives a 1080 x
        // 1080 crop.
        if (isCrop) {
            val wm = this
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            val width = outMetrics.widthPixels
            mTakePhotoManager.setCropSize(width, width)
        }
        val imgDelete = findViewById<TextView>(R.id.img_delete)
        imgDelete.setOnClickListener {
            this@PhotoPreviewActivity.onTakePath("")
        }
        val imgReUpload = findViewById<TextView>(R.id.img_re_upload)
        imgReUpload.setOnClickListener {
            this.showImgDialog()
        }
        val tvSaveImage = findViewById<TextView>(R.id.tv_save_image)
        tvSaveImage.setOnClickListener {
            // Only the resource image is saved; a URL image is never written here, and a failed
            // save shows no message.
            val bitMap = BitmapFactory.decodeResource(resources, urlInt)
            val saveSuc = ImageSaver.save(bitMap, "非法人结算授权书.png", this)
            if (saveSuc) {
                ToastUtils.show(this, "保存成功")
            }
        }
    }

    private fun showImgDialog() {
        imgDialog.show()
        // Earlier click subscriptions are dropped each time the dialog opens, so reopening it does
        // not stack handlers; clear leaves the composite usable for the next add.
        mDialogDisposables.clear()
        val permission = RxPermissions(this)
        val compose = RxView.clicks(imgDialog.findViewById<TextView>(R.id.bottom_dialog_camera))
                .compose(permission.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // ensure emits a single Boolean per click, true only when camera and storage access are
        // both granted.
        val subscription = compose.subscribeBy(onNext = {
            if (it) {
                imgDialog.dismiss()
                // Types 1 to 4 open CameraActivity with the type passed through; any other value,
                // including the default 0, uses TakePhotoManager.
                when (type) {
                    1, 2, 3, 4 -> {
                        val intent = Intent(this, CameraActivity::class.java)
                        intent.putExtra(AppConfig.ExtraKeys.extraTakeImageType, type)
                        startActivityForResult(intent, REQUEST_CODE_TAKE_PHONE)
                    }
                    else -> {
                        mTakePhotoManager.takePhoto()
                    }
                }
            } else {
                var string = getString(R.string.please_open_camera_or_write_permissions)
                ToastUtils.show(this, string)
            }
        })
        mDialogDisposables.add(subscription)
        // ensureEach emits one Permission result per requested permission, so a single result
        // arrives per click here.
        val subscription2 = RxView.clicks(imgDialog.findViewById<TextView>(R.id.bottom_dialog_album))
                .compose(permission.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = {
                    when {
                        //当所有权限都允许之后，返回true
                        it.granted -> {
                            mTakePhotoManager.pickFromGallery()
                            imgDialog.dismiss()
                        }
                        // This branch means access was denied but the system may still ask again.
                        it.shouldShowRequestPermissionRationale -> ToastUtils.show(this, getString(R.string.get_photo_permission_fail))
                        //只有勾选了不再询问才会进这个分支
                        else -> ToastUtils.show(this, getString(R.string.please_get_write_permission))
                    }
                })
        mDialogDisposables.add(subscription2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog click subscriptions so they no longer hold this activity.
        mDialogDisposables.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from CameraActivity are matched by this request code; a null data intent, such
        // as after cancelling, is ignored and nothing is returned to the caller.
        if (requestCode == REQUEST_CODE_TAKE_PHONE) {
            data?.let {
                onTakePath(data.getStringExtra(AppConfig.ExtraKeys.extraImagePath))
            }
        } else {
            // Any other request code goes to TakePhotoManager, which reports the chosen or taken
            // path back through onTakePath.
            mTakePhotoManager.handleActivityResult(this, requestCode, resultCode, data)
        }
    }

    /**
     * Left empty because all setup runs in initView.
     */
    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_preview
    }

}

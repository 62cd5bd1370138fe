package com.meltara.quickpush.ui.open.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityCameraBinding
import com.meltara.quickpush.utils.AppConfig
import java.io.File

/**
 * Takes one photo of a document (the type asked for in the intent) with the in-app camera and
 * hands its file path back as the result.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_camera

    override fun initView() {
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.backIcon -> finish()
            mBinding.cameraPreview -> mBinding.cameraPreview.autoFocus()
            mBinding.captureIcon -> mBinding.cameraPreview.takePicture { data, _ ->
                val type = intent.getIntExtra(AppConfig.ExtraKeys.extraTakeImageType, 0)
                val file = File(cacheDir, "camera_${type}_${System.currentTimeMillis()}.jpg")
                file.writeBytes(data)
                setResult(Activity.RESULT_OK, Intent().putExtra(AppConfig.ExtraKeys.extraImagePath, file.absolutePath))
                finish()
            }
        }
    }
}

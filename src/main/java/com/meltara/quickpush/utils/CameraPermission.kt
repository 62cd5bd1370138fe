/*
 * Requests the camera runtime permission through RxPermissions and publishes the outcome as a
 * Boolean in LiveData. It shows a centered toast on denial and holds the subscription until
 * onCleared disposes it.
 */
package com.meltara.quickpush.utils

import android.Manifest
import android.arch.lifecycle.MutableLiveData
import com.meltara.quickpush.App
import com.meltara.quickpush.R
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CameraPermission {

    val hasPermission: MutableLiveData<Boolean> = MutableLiveData()

    private val disposes = CompositeDisposable()

    fun getCameraPermission(rxPermissions: RxPermissions) {
        val disposable = rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe ({
            when {
                it.granted -> hasPermission.value = true
                // A denial the system will still ask about again gets a different toast from the
                // final else, which covers a denial it will no longer prompt for.
                it.shouldShowRequestPermissionRationale -> {
                    hasPermission.value = false
                    CenterToast(App.context.getString(R.string.get_photo_permission_fail)).show()
                }
                else -> {
                    hasPermission.value = false
                    CenterToast(App.context.getString(R.string.please_get_photo_permission)).show()
                }
            }
        })
        disposable.addDispose()
    }


    fun Disposable.addDispose(){
        disposes.add(this)
    }


    /**
     * Clear disposes pending requests but keeps the container reusable.
     */
    fun onCleared() {
        disposes.clear()
    }
}

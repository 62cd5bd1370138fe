/*
 * Requests the activity permission with an empty Default body and exposes the result through
 * read-only LiveData getters. rxError is set to true when the request stream completes.
 */
package com.meltara.quickpush.ui.work.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.bean.ScanInfoBean
import com.meltara.quickpush.ui.work.model.bean.ActivityPermissionBean
import com.meltara.quickpush.util.RxHelper

class WorkViewModel: RxViewModel() {
    private val permissionBean = MutableLiveData<ActivityPermissionBean>()
    private val storeId = MutableLiveData<ScanInfoBean>()
    val rxError = MutableLiveData<Boolean>()

    fun getActivityPermission(): LiveData<ActivityPermissionBean> = permissionBean

    fun getStoreId(): LiveData<ScanInfoBean> = storeId

    /**
     * 获取活动权限
     */
    fun getActivityPermissionBean() {
        val dis = RxHelper.schedule(mHttp.getEntryPermission(Default()))
                .subscribeWith(object : ResultObserver<ActivityPermissionBean>() {
                    override fun onSuccess(data: ActivityPermissionBean) {
                        permissionBean.value = data
                    }

                    // Posts true to rxError when the stream completes. onError is not overridden
                    // here, so a failed request leaves rxError untouched.
                    override fun onComplete() {
                        super.onComplete()
                        rxError.value = true
                    }
                })
        addDispose(dis)
    }
}

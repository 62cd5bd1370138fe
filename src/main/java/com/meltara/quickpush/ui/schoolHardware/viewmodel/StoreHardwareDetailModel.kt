/*
 * Loads a store's hardware list, unbinds a device from a store, and binds a cashier to a device by
 * serial number, each as one API call wrapped by RxHelper.handleApiCall. Results reach the screen
 * through two LiveData fields and the base class's indicator flags. A successful unbind chains
 * into getHardwareDetail with refresh set, so the list is fetched again after each removal.
 */
package com.meltara.quickpush.ui.schoolHardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.R
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareDetailBean
import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareList
import com.meltara.quickpush.ui.schoolHardware.model.request.BindCashierCollegeHardwareRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.HardwareUnbindRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.StoreHardwareDetailRequest
import com.meltara.quickpush.util.RxHelper
import com.meltara.quickpush.util.ToastUtils

class StoreHardwareDetailModel : RxViewModel() {
    /**
     * Holds only the list field of the last successful detail reply and is replaced whole on each
     * load.
     */
    val mStoreHardwareList = MutableLiveData<List<StoreHardwareDetailBean>>()
    /**
     * Set to true on a successful bind; nothing here resets it.
     */
    val mBindCashierSchoolSuccess = MutableLiveData<Boolean>()


    fun getHardwareDetail(storeId: Int, refresh: Boolean) {
        mHttp.run {
            RxHelper.handleApiCall(
                    this.getHardwareDetail(StoreHardwareDetailRequest(storeId))
            ).doOnSubscribe {
                // isFirst is checked before refresh, so the very first load sets refreshing even
                // when refresh is true. Only later calls with refresh true set showNetErrorLayout,
                // and later calls with false show the loading layout.
                if (isFirst) {
                    refreshing.value = true
                } else if (refresh) {
                    showNetErrorLayout.value = true
                } else {
                    showLoadingLayout.value = true
                }
                isFirst = false
            }.doFinally {
                // All three flags are cleared because the branch above may have set any one of
                // them.
                refreshing.value = false
                showLoadingLayout.value = false
                showNetErrorLayout.value = false
            }.subscribeWith(object : ResultObserver<StoreHardwareList>() {
                override fun onSuccess(data: StoreHardwareList) {
                    mStoreHardwareList.value = data.list
                }
            }).let {
                addDispose(it)
            }
        }
    }


    fun hardwareUnbind(context: Context, systemSn: String, storeId: Int) {
        mHttp.run {
            RxHelper.handleApiCall(
                    this.hardwareUnbind(HardwareUnbindRequest(storeId, systemSn))
            ).doOnSubscribe {
                showLoadingLayout.value = true
            }.doFinally {
                showLoadingLayout.value = false
            }.subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    ToastUtils.showToast(context, context.getString(R.string.hardware_bind_success))
                    // The this@ label is needed because inside run and the observer an unqualified
                    // call would not reach this two-argument method. Passing true makes the reload
                    // take the refresh branch unless it is the model's first request.
                    this@StoreHardwareDetailModel.getHardwareDetail(storeId, true)
                }
            }).let {
                addDispose(it)
            }
        }
    }


    /**
     * Both arguments may be null and go into the request unchecked.
     */
    fun bindCashierCollegeHardware(systemSn: String?, cashierId: Int?){
        mHttp.run {
            RxHelper.handleApiCall(
                    this.bindCashierCollegeHardware(
                            BindCashierCollegeHardwareRequest(
                            systemSn, cashierId
                    ))
            ).doOnSubscribe {
                showLoadingLayout.value = true
            }.doFinally {
                showLoadingLayout.value = false
            }.subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    mBindCashierSchoolSuccess.value = true
                }
            }).let {
                addDispose(it)
            }
        }
    }


}

/*
 * Drives a hardware change request and a three-step device unbind flow, exposing each step's
 * result as LiveData. The unbind steps must run in order: getMobileNum fetches the merchant phone
 * and saves the device in mCurrentDeviceBean, unBindHardwareSmsCode sends a code to a phone
 * number, and unBindHardware combines the saved device, the saved phone and the entered code.
 * Every request shows showLoadingLayout while it runs and hands its subscription to addDispose.
 * The class is open, so subclasses inherit these flows.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.request.PublicSmsCodeRequest
import com.meltara.quickpush.ui.hardware.model.bean.ChangeHardwareBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareDataBean
import com.meltara.quickpush.ui.hardware.model.bean.MerchantMobileBean
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.model.request.GetMerchantMobileRequest
import com.meltara.quickpush.ui.hardware.model.request.UnBindHardwareRequest
import com.meltara.quickpush.util.applySchedulers

open class HardwareViewModel : RxViewModel() {

    val mChangeHardwareBean = MutableLiveData<ChangeHardwareBean>()

    val mMerchantMobileBean = MutableLiveData<MerchantMobileBean>()

    val mGetSmsCodeSuccess = MutableLiveData<Default>()

    val mUnbindHardwareSuccess = MutableLiveData<Default>()

    val mCurrentDeviceBean = MutableLiveData<HardwareDataBean>()

    /**
     * Set to true only when the unbind request reports a failure, giving observers a signal
     * separate from mUnbindHardwareSuccess.
     */
    val mUnbindHardwareFail = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun changeHardware(request: ChangeHardwareRequest) {
		mHttp.changeHardware(request)
			.applySchedulers()
			.doOnSubscribe {
				showLoadingLayout.value = true
			}.doFinally {
				showLoadingLayout.value = false
			}
		    .subscribeWith(object : ResultObserver<ChangeHardwareBean>() {
		    	override fun onSuccess(data: ChangeHardwareBean) {
		    		mChangeHardwareBean.value = data
		    	}
		    }).apply {
		    	addDispose(this)
			}
    }

	@SuppressLint("CheckResult")
	fun getMobileNum(storeId: Int, systemSn: String) {
		mHttp.getMerchantMobilePhoneNumber(GetMerchantMobileRequest(storeId))
			.applySchedulers()
			.doOnSubscribe {
				showLoadingLayout.value = true
			}
			.doFinally { showLoadingLayout.value = false }
			.subscribeWith(object : ResultObserver<MerchantMobileBean>(){
				override fun onSuccess(data: MerchantMobileBean) {
					// The phone is stored only on success, and unBindHardware later reads it back
					// from here rather than taking it as a parameter.
					mMerchantMobileBean.value = data
					// remember the device for the later unbind request
					mCurrentDeviceBean.value = HardwareDataBean(systemSn, storeId)
				}

			}).apply {
				addDispose(this)
			}
	}

	@SuppressLint("CheckResult")
	fun unBindHardwareSmsCode(mobile: String) {
		mHttp.unBindDeviceSmsSend(PublicSmsCodeRequest(mobile, 3))
			.applySchedulers()
			.doOnSubscribe {
				showLoadingLayout.value = true
			}
			.doFinally {
				showLoadingLayout.value = false
			}.subscribeWith(object : ResultObserver<Default>(){
				override fun onSuccess(data: Default) {
					mGetSmsCodeSuccess.value = data
				}

			}).apply {
				addDispose(this)
			}
	}

	@SuppressLint("CheckResult")
	fun unBindHardware(codeSms: String) {
		// Reads state saved by a successful getMobileNum. If that call has not succeeded yet,
		// these values are still null and the !! operators throw.
		mHttp.unbindHardware(UnBindHardwareRequest(mCurrentDeviceBean.value!!.storeId, mCurrentDeviceBean.value!!.systemSn,
			codeSms, mMerchantMobileBean.value!!.mobile))
			.applySchedulers()
			.doOnSubscribe {
				showLoadingLayout.value = true
			}.doFinally {
				showLoadingLayout.value = false
			}.subscribeWith(object : ResultObserver<Default>(){
				override fun onSuccess(data: Default) {
					mUnbindHardwareSuccess.value = data
				}

				// Clears the loading layout here, before doFinally also does, then flags the
				// failure for observers.
				override fun onFailure(t: BaseResult<*>) {
					showLoadingLayout.value = false
					mUnbindHardwareFail.value = true
				}

			}).apply {
				addDispose(this)
			}
	}
}

/*
 * Fetches the count of unhandled hardware items, sending an empty Default body, and publishes the
 * result through countBean. The call runs while the inherited refreshing flag shows progress, and
 * its subscription goes to addDispose for the base RxViewModel to manage.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.model.bean.HardwareManagerCountBean
import com.meltara.quickpush.util.applySchedulers

class HardwareManageActivityModel : RxViewModel() {

    val countBean = MutableLiveData<HardwareManagerCountBean>()

	@SuppressLint("CheckResult")
	fun getHardwareCount() {
		mHttp.getHardwareUnhandledCount(Default())
			.applySchedulers()
			.doOnSubscribe {
				// only the first load shows the refresh indicator
				if (first) {
					refreshing.value = true
				}
				// Cleared after the check, so later calls on this model skip the indicator.
				first = false
			}.doFinally {
				// doFinally runs after success, error or disposal, so the indicator is reset in
				// every case.
				refreshing.value = false
			}
			.subscribeWith(object : ResultObserver<HardwareManagerCountBean>() {
				override fun onSuccess(data: HardwareManagerCountBean) {
					countBean.value = data
				}

			}).apply {
				addDispose(this)
			}
	}
}

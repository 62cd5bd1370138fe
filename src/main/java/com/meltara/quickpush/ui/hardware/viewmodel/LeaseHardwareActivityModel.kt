/*
 * Loads pages of lease hardware that match a keyword, accumulates them in one private list, and
 * posts that list through hardwareList. Each call requests one page. When isRefresh is set, the
 * accumulated items are cleared first, so a refresh restarts the list while other calls append.
 * The unbind flows are inherited from HardwareViewModel.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareListBean
import com.meltara.quickpush.ui.hardware.model.request.HardwareListRequest
import com.meltara.quickpush.util.applySchedulers

class LeaseHardwareActivityModel : HardwareViewModel() {

    val hardwareList = MutableLiveData<List<HardwareBean>>()
    val isNoMoreData = MutableLiveData<Boolean>()

	/**
	 * Created on first use without synchronization and reused across calls; hardwareList receives
	 * this same instance each time, not a copy.
	 */
	private val mHardwares: ArrayList<HardwareBean> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HardwareBean>() }

	@SuppressLint("CheckResult")
	fun getLeaseHardware(page: Int, isRefresh: Boolean, keyword: String, pageSize: Int) {
		mHttp.getHardwareList(HardwareListRequest(3, keyword, page, pageSize))
			.applySchedulers()
			.doOnSubscribe {
				// only the first load shows the refresh indicator
				if (first) {
					refreshing.value = true
				}
				first = false
			}
			.doFinally {
				refreshing.value = false
				// The net error layout is hidden whenever the request ends, whether it succeeded
				// or not.
				showNetErrorLayout.value = false
			}
			.subscribeWith(object : ResultObserver<HardwareListBean>() {
				override fun onSuccess(data: HardwareListBean) {
					if (isRefresh) mHardwares.clear()
					// An empty first page posts the emptied list and returns early, leaving
					// isNoMoreData unchanged.
					if (page == 1 && data.list.isEmpty()) {
						hardwareList.value = mHardwares
						// showLoading becomes true only in this empty-first-page case and false on
						// every other success.
						showLoading.value = true
						return
					}
					showLoading.value = false
					// a short page means the last page was reached
					isNoMoreData.value = data.list.size < pageSize
					// Appended after the check, so with pageSize 20 a 12-item page sets
					// isNoMoreData and still shows its items, while a 20-item page leaves it
					// false.
					mHardwares.addAll(data.list)
					hardwareList.value = mHardwares
				}
			})
			.apply { addDispose(this) }
	}
}

/*
 * Fetches the outbound IP address, writes it into a login log request and then uploads that log,
 * chaining both calls on one ApiService client. The combined subscription is handed to the base
 * view model through addDispose.
 */
package com.meltara.quickpush.ui.main.viewmodel

import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ApiService
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.HttpClientFactory
import com.meltara.quickpush.ui.main.model.request.LoginLogRequest
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.util.applySchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class MainViewModel : RxViewModel() {
    /**
     * Built once per view model from the configured outbound IP URL and used for both requests.
     */
    private val mHttpOutNetIp = HttpClientFactory.instance.create(AppConfig.instance.outNetIpUrl, ApiService::class.java)

    fun updateUserInfo(request: LoginLogRequest) {
        val disposable = mHttpOutNetIp.getNetIp()
            .subscribeOn(Schedulers.io())
            .flatMap { response: ResponseBody ->
                // The outbound IP is looked up first and sent along with the login log
                request.ip = response.string()
                // flatMap starts the upload only after the IP body has arrived, so a failed IP
                // lookup means no log is sent.
                mHttpOutNetIp.uploadLoginLog(request)
            }
            .applySchedulers()
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                }

                override fun onFailure(t: BaseResult<*>) {
                }
            })
        addDispose(disposable)
    }
}

/*
 * Runs the HTTP calls behind the fee step and hands their results to the UI through LiveData.
 * feeQuery loads fee data into mFeeBean. merchantEnter submits a FeeRequest and stores the
 * returned status in mStoreStatusBean, or turns two error codes into dialog flags. merchantFeeSave
 * posts a StatusEvent on the default EventBus. Each chain goes through applySchedulers, sets an
 * inherited loading flag around its subscription, and passes its Disposable to addDispose.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.open.model.bean.FeeBean
import com.meltara.quickpush.ui.open.model.bean.StoreStatusBean
import com.meltara.quickpush.ui.open.model.request.FeeRequest
import com.meltara.quickpush.ui.store.model.request.MerchantInfoRequest
import com.meltara.quickpush.util.applySchedulers
import org.greenrobot.eventbus.EventBus

class StepFeeFragmentModel : RxViewModel() {

    val mFeeBean = MutableLiveData<FeeBean>()
    val mStoreStatusBean = MutableLiveData<StoreStatusBean>()
    // 是否显示风控弹框
    val isShowWindManageDialog = MutableLiveData<Boolean>()
    // 区域超标弹框
    val isShowRegionalExcessDialog = MutableLiveData<String>()

    /**
     * Only the first call shows the refreshing indicator, because isFirst is cleared on every
     * subscribe; later calls load without it, though doOnTerminate still resets refreshing to
     * false.
     */
    fun feeQuery(request: MerchantInfoRequest) {
        val disposable = mHttp.getMerchantFeeInfo(request)
                .applySchedulers()
                .doOnSubscribe {
                    if (isFirst) {
                        refreshing.value = true
                    }
                    isFirst = false
                }
                .doOnTerminate {
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<FeeBean>(){
                    override fun onSuccess(data: FeeBean) {
                        mFeeBean.value = data
                    }
                })

        // The Disposable is handed to the base class through addDispose instead of being dropped
        // here.
        addDispose(disposable)
    }

    // 提交、更新费率
    fun merchantEnter(request: FeeRequest) {
        val disposable = mHttp.enterMerchant(request)
                .applySchedulers()
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doOnTerminate {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<StoreStatusBean>(){
                    override fun onSuccess(data: StoreStatusBean) {
                        mStoreStatusBean.value = data
                    }

                    override fun onFailure(t: BaseResult<*>) {
                        // Only these two codes are intercepted, and neither reaches
                        // ResultObserver's default onFailure; every other code falls through to
                        // super.onFailure.
                        when (t.errorCode) {
                            Error.WIND_MANAGE -> isShowWindManageDialog.value = true
                            Error.REGIONAL_EXCESS -> isShowRegionalExcessDialog.value = t.errorMsg
                            else -> super.onFailure(t)
                        }
                    }
                })

        addDispose(disposable)
    }

    fun merchantFeeSave(request: FeeRequest) {
        val disposable = mHttp.saveMerchantFee(request)
                .applySchedulers()
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doOnTerminate {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        // A successful save updates no LiveData, so listeners learn of it only
                        // through this event, built here from true and 4.
                        EventBus.getDefault().post(StatusEvent(true, 4))
                    }
                })

        addDispose(disposable)
    }

}

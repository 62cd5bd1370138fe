/*
 * Drives a store-info screen: each public method sends one request through mHttp, wraps it with
 * RxHelper.applySchedulers, registers the subscription with addDispose, and reports the result by
 * setting one of the LiveData fields for the view to observe. Four of the six calls toggle
 * showLoadingLayout around the request, getStoreInfo toggles refreshing instead, and requestData
 * shows no indicator. Failures go to ResultObserver's default handling unless a specific error
 * code is mapped to a dialog flag. saveStoreInfo stores the passed activity in mActivity before
 * subscribing, because its success path moves that activity to another step.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.ui.open.view.OpenStepActivity
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean
import com.meltara.quickpush.ui.store.model.request.SaveStoreInfoRequest
import com.meltara.quickpush.ui.store.model.request.ScanBindStoreRequest
import com.meltara.quickpush.ui.store.model.request.StoreInfoRequest
import com.meltara.quickpush.ui.store.model.request.StoreListRequest
import com.meltara.quickpush.ui.store.model.request.UploadStoreInfoRequest
import com.meltara.quickpush.ui.work.model.bean.WaitListBean
import com.meltara.quickpush.util.RxHelper
import com.meltara.quickpush.widge.view.StepSelectView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class StoreInfoViewModel : RxViewModel() {

    val beanLiveData = MutableLiveData<StoreInfoBean>()
    val bindStoreBean = MutableLiveData<Boolean>()
    /**
     * Holds only the list of each fetched page; every new page replaces the previous value rather
     * than being appended.
     */
    val mOtherStoreListBean = MutableLiveData<List<WaitListBean.X>>()
    val isCommitSuccess = MutableLiveData<Boolean>()
    val mAddressBean = MutableLiveData<AddressBean>()
    /**
     * Set to true only when uploadData fails with Error.WIND_MANAGE.
     */
    val isShowWindManageDialog = MutableLiveData<Boolean>()
    /**
     * Carries the server's errorMsg when uploading or saving fails with Error.REGIONAL_EXCESS, so
     * the dialog text comes from the response.
     */
    val isShowRegionalExcessDialog = MutableLiveData<String>()
    fun getBean(): LiveData<StoreInfoBean> = beanLiveData

    fun getAddressList() {
        addDispose(RxHelper.applySchedulers(mHttp.getStoreAddressList(Default()))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<AddressBean>() {
                    override fun onSuccess(data: AddressBean) {
                        mAddressBean.setValue(data)
                    }

                }))
    }

    /**
     * Sends the store id and scanned content as a bind request; success sets bindStoreBean to
     * true, and nothing here ever sets it to false.
     */
    fun getStoreId(storeId: Int, content: String) {
        addDispose(RxHelper.applySchedulers(mHttp.scanBindStore(ScanBindStoreRequest(storeId, content)))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        bindStoreBean.setValue(true)
                    }
                }))
    }

    /**
     * Uses the refreshing flag instead of the loading layout, so the view can show its refresh
     * indicator while the store details load.
     */
    fun getStoreInfo(storeId: Int, merchantId: Int) {
        addDispose(RxHelper.applySchedulers(mHttp.getStoreInfo(StoreInfoRequest(storeId, merchantId)))
                .doOnSubscribe(Consumer { refreshing.value = true })
                .doFinally(Action { refreshing.value = false })
                .subscribeWith(object : ResultObserver<StoreInfoBean>() {
                    override fun onSuccess(data: StoreInfoBean) {
                        beanLiveData.setValue(data)

                    }
                })
        )
    }

    /**
     * Runs without any loading flag; the page number is passed through unchanged and the third
     * request argument is always null.
     */
    fun requestData(storeId: Int, merchantId: Int, page: Int) {
        addDispose(RxHelper.applySchedulers(mHttp.getStoreList(StoreListRequest(merchantId, storeId, null, page)))
                .subscribeWith(object : ResultObserver<WaitListBean>() {
                    override fun onSuccess(data: WaitListBean) {
                        mOtherStoreListBean.setValue(data.list)
                    }
                }))
    }

    fun uploadData(uploadStoreInfoRequest: UploadStoreInfoRequest, activity: Activity) {
        addDispose(RxHelper.applySchedulers(mHttp.uploadStoreInfo(uploadStoreInfoRequest))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        isCommitSuccess.setValue(true)
                    }

                    // Only two error codes are turned into dialog flags; any other code falls back
                    // to the observer's default failure handling.
                    override fun onFailure(t: BaseResult<*>) {
                        when (t.errorCode) {
                            Error.WIND_MANAGE -> {
                                isShowWindManageDialog.setValue(true)
                            }
                            Error.REGIONAL_EXCESS -> {
                                isShowRegionalExcessDialog.setValue(t.errorMsg)
                            }
                            else -> {
                                super.onFailure(t)
                            }
                        }
                    }
                }))
    }

    /**
     * The cast throws ClassCastException unless the activity is an OpenStepActivity, and it runs
     * before the request so onSuccess can use mActivity.
     */
    fun saveStoreInfo(saveStoreInfoRequest: SaveStoreInfoRequest, activity: Activity, saveOnly: Boolean) {
        mActivity = activity as OpenStepActivity
        addDispose(RxHelper.applySchedulers(mHttp.saveStoreInfo(saveStoreInfoRequest))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        if (saveOnly) {
                            // With saveOnly set, posts StatusEvent(true, 3) on the default
                            // EventBus for its subscribers instead of navigating.
                            EventBus.getDefault().post(StatusEvent(true, 3))
                        } else {
                            // Otherwise advances the activity to the step whose StepSelectView has
                            // the id step_merchant in its layout.
                            mActivity.moveToStep(mActivity.findViewById<StepSelectView>(R.id.step_merchant))
                        }
                    }

                    override fun onFailure(t: BaseResult<*>) {
                        // Unlike uploadData, WIND_MANAGE is not mapped here and goes to the
                        // default failure handling.
                        if (t.errorCode == Error.REGIONAL_EXCESS)
                            isShowRegionalExcessDialog.setValue(t.errorMsg)
                        else
                            super.onFailure(t)
                    }

                }))
    }

    /**
     * Reading this before saveStoreInfo has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: OpenStepActivity
}

/*
 * Backs the account data screen with three independent server calls: logout, loading the merchant
 * detail, and updating user info. Each result goes to its own LiveData. Every call follows the
 * same chain: applySchedulers, set showLoadingLayout true on subscribe and false in doFinally,
 * publish the payload from a ResultObserver, then register the subscription with addDispose. The
 * calls share only showLoadingLayout. If two overlap, the first to finish hides the loading layout
 * while the other is still pending.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.QuickPushLoginBean
import com.meltara.quickpush.ui.auth.model.bean.UpdateInfoBean
import com.meltara.quickpush.ui.auth.model.bean.UserBean
import com.meltara.quickpush.ui.auth.model.request.UpdateInfoRequest
import com.meltara.quickpush.util.applySchedulers

class MineDataActivityModel : RxViewModel() {

    val mUserBean = MutableLiveData<UserBean>()

    val mQuickPushLoginBean = MutableLiveData<QuickPushLoginBean>()

    val mUpdateInfoBean = MutableLiveData<UpdateInfoBean>()

    /**
     * 退出登录
     */
    fun logout() {
        // Default() is sent as the request body, so logout carries no caller-supplied data.
        mHttp.logout(Default()).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<QuickPushLoginBean>() {
                override fun onSuccess(data: QuickPushLoginBean) {
                    // Only onSuccess is overridden, so this LiveData changes only on a successful
                    // logout. Observers get no new value when the request fails.
                    mQuickPushLoginBean.value = data
                }
            }).addDispose()
    }


    /**
     * 获取商户信息
     */
    fun getUserDetail() {
        mHttp.userDetail(Default()).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<UserBean>() {
                override fun onSuccess(data: UserBean) {
                    // LiveData's setValue must run on the main thread, so the observer has to be
                    // delivered there for this assignment to work.
                    mUserBean.value = data
                }
            }).addDispose()
    }

    /**
     * 修改用户信息
     */
    fun updateInfo(request: UpdateInfoRequest) {
        // The request object is passed through unchanged; nothing here validates its fields.
        mHttp.updateInfo(request).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<UpdateInfoBean>() {
                override fun onSuccess(data: UpdateInfoBean) {
                    mUpdateInfoBean.value = data
                }
            }).addDispose()
    }
}

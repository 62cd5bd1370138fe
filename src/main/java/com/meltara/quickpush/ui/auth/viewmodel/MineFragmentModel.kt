/*
 * Loads data for the mine tab: the merchant detail into mUserBean and the assistant authority into
 * mAssistant. getUserDetail shows the loading layout around its request. getAuthority runs without
 * toggling it, so it can refresh in the background. The two calls share no state and may be issued
 * in either order.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.UserBean
import com.meltara.quickpush.ui.businessAssistant.model.response.AssistantAuthorityResponse
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.util.applySchedulers

class MineFragmentModel : RxViewModel() {

    val mUserBean = MutableLiveData<UserBean>()

    val mAssistant = MutableLiveData<AssistantAuthorityResponse>()

    /**
     * 获取商户信息
     */
    fun getUserDetail() {
        mHttp.userDetail(Default()).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<UserBean>() {
                override fun onSuccess(data: UserBean) {
                    mUserBean.value = data
                }
            }).addDispose()

    }

    /**
     * 查询网销助理是否启动
     */
    fun getAuthority(){
        // There are no doOnSubscribe or doFinally hooks here, so this check never shows or hides
        // showLoadingLayout.
        mHttp.getAssistantAuthority(Default()).applySchedulers()
            .subscribeWith(object : ResultObserver<AssistantAuthorityResponse>(){
                override fun onSuccess(data: AssistantAuthorityResponse) {
                    // The preferences are written before mAssistant is set. An observer reacting
                    // to mAssistant can therefore read openFlag and remainingCount from
                    // PreferenceMangerUtil already updated.
                    PreferenceMangerUtil.setOpenFlag(data.openFlag)
                    PreferenceMangerUtil.setRemainingCount(data.remainingCount)
                    mAssistant.value = data
                }
            } ).addDispose()
    }


}

/*
 * Loads category data from one of two endpoints into a single observable holder, toggling the
 * inherited refreshing flag around each request. Both loaders write mCategoryBean, so the response
 * that arrives last wins.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.util.RxHelper

class CategoryActivityModel : RxViewModel() {
    /**
     * 类目数据
     */
    val mCategoryBean = MutableLiveData<CategoryBean>()

    /**
     * 获取类目信息
     */
    fun getCategory() {
        // refreshing is set on subscribe and cleared in doFinally, so it resets after success,
        // failure or disposal. The subscription is registered with the model for disposal.
        val disposable = RxHelper.applySchedulers(mHttp.getStoreCategorys(Default()))
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<CategoryBean>() {
                    override fun onSuccess(data: CategoryBean) {
                        mCategoryBean.value = data
                    }
                })
        addDispose(disposable)
    }

    /**
     * 获取类目信息
     */
    fun getCategoryList() {
        // Differs from getCategory only in the endpoint it calls.
        val disposable = RxHelper.applySchedulers(mHttp.getSettleCategoryList(Default()))
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<CategoryBean>() {
                    override fun onSuccess(data: CategoryBean) {
                        mCategoryBean.value = data
                    }
                })
        addDispose(disposable)
    }

}

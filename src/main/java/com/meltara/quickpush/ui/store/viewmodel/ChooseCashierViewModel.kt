/*
 * Fetches a store's cashier list, pre-marks the cashier already chosen, and publishes the list.
 * The inherited loading-layout flag covers the request, and the showLoading flag signals an empty
 * result.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.model.request.StoreCashierListRequest
import com.meltara.quickpush.util.RxHelper

/**
 * 选择店员
 */
class ChooseCashierViewModel : RxViewModel() {

    /**
     * 店员数据
     */
    val mListBean = MutableLiveData<StoreCashierListBean>()

    /**
     * 获取店员列表数据
     */
    fun getStoreCashierList(storeId: Int, checkedCashier: Int) {
        val disposable = RxHelper.applySchedulers(mHttp.getStoreCashierList(StoreCashierListRequest(storeId)))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<StoreCashierListBean>() {
                    // A checkedCashier of zero or less skips the marking. Otherwise only the first
                    // entry whose cashierId equals it gets itemCheckedChoose; for example, 7
                    // against ids 3, 7, 7 marks the second entry only.
                    override fun onSuccess(data: StoreCashierListBean) {
                        // 勾选第一个与已选店员匹配的条目
                        checkedCashier.takeIf { it > 0 }?.apply {
                            if (data.list.isNotEmpty()) {
                                for (bean in data.list) {
                                    if (checkedCashier == bean.cashierId) {
                                        bean.itemCheckedChoose = true
                                        break
                                    }
                                }
                            }
                        }

                        // Set before the list is published, so observers of mListBean already see
                        // the empty flag. It is true for an empty list.
                        showLoading.value = data.list.isNullOrEmpty()
                        mListBean.value = data
                    }
                })
        addDispose(disposable)
    }
}

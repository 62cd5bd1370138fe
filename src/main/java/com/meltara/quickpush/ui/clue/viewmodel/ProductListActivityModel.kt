/*
 * Loads product categories and flattens them into one list for display, then posts it. Each
 * category adds a header row followed by one row per child product.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.util.ioToMain
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.CurProductBean
import com.meltara.quickpush.ui.clue.model.bean.ProductListBean

class ProductListActivityModel : RxViewModel() {
    val mProductCategoryBean = MutableLiveData<List<CurProductBean>>()
    private val curList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<CurProductBean>() }
    fun getProductList() {
        val disposable = mHttp.getCompeteCategory(Default())
                .ioToMain()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doOnTerminate { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<ProductListBean>() {
                    override fun onSuccess(data: ProductListBean) {
                        // The list is rebuilt from scratch on each success, so repeat calls do not
                        // append a second copy.
                        curList.clear()
                        var listCount = 1
                        //每个品类先加标题项，再加其下的产品
                        data.list.forEach() {
                            // The header row gets the category name, a null child name and product
                            // code, true, -1 and the category's number.
                            curList.add(CurProductBean(it.brandCode, it.name, null, null, true, -1, listCount))
                            // Child rows get index % 3, so five children get 0, 1, 2, 0, 1.
                            it.children.forEachIndexed() { index, childrenBean ->
                                curList.add(CurProductBean(childrenBean.brandCode, it.name, childrenBean.name, childrenBean.productCode, false, index % 3, listCount))
                            }
                            // Categories are numbered from 1, so every row of the second category
                            // carries 2.
                            listCount++
                        }
                        mProductCategoryBean.value = curList
                    }
                })
        addDispose(disposable)
    }
}

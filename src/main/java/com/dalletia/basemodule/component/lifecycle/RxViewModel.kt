package com.dalletia.basemodule.component.lifecycle

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.meltara.quickpush.http.Api
import com.meltara.quickpush.http.HttpClientFactory
import com.meltara.quickpush.utils.AppConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxViewModel : ViewModel() {

    protected val mHttp: Api = HttpClientFactory.client.create(AppConfig.instance.getGatewayUrl(), Api::class.java)

    private val disposes = CompositeDisposable()
    /**
     * Page counter for paged requests, starting at 1.
     */
    private var mPage = 1

    val mShowLoadingLayout = MutableLiveData<Boolean>()
    val mShowLoading = MutableLiveData<Boolean>()
    val mShowEmptyLayout = MutableLiveData<Boolean>()
    val mShowNetErrorLayout = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()

    var isFirst = true

    fun getMPage() = mPage

    fun setPageAddAdd() {
        this.mPage++
    }

    fun setPageInit() {
        // Resets paging back to the first page.
        this.mPage = 1
    }

    override fun onCleared() {
        // Runs before super.onCleared(), on disposables added through addDispose.
        disposes.c()
        super.onCleared()
    }

    /**
     * Lets subclasses chain .addDispose() so the subscription is tied to this ViewModel's
     * lifetime.
     */
    protected fun Disposable.addDispose() {
        disposes.a(this)
    }

}

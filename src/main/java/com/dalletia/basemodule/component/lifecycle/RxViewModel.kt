/*
 * Base ViewModel that builds an ApiService client for the configured gateway URL, gathers RxJava
 * subscriptions and exposes LiveData flags for loading, empty, network-error and refresh states.
 * Subclasses register each Disposable through addDispose or one of its aliases, and all of them
 * are disposed in onCleared. It also keeps a one-based page counter and a first-load flag.
 */
package com.dalletia.basemodule.component.lifecycle

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.meltara.quickpush.http.ApiService
import com.meltara.quickpush.http.HttpClientFactory
import com.meltara.quickpush.utils.AppConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxViewModel : ViewModel() {

    /**
     * Built once when the ViewModel is constructed; api hands back this same client.
     */
    protected val mHttp: ApiService = HttpClientFactory.instance.create(AppConfig.instance.getGatewayUrl(), ApiService::class.java)

    protected val api: ApiService get() = mHttp

    private val disposes = CompositeDisposable()
    /**
     * Starts at 1; setPageAddAdd steps forward and setPageInit resets, so after two steps getMPage
     * returns 3.
     */
    private var mPage = 1

    val showLoadingLayout = MutableLiveData<Boolean>()
    val showLoading = MutableLiveData<Boolean>()
    val showEmptyLayout = MutableLiveData<Boolean>()
    val showNetErrorLayout = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()

    var isFirst = true

    /** The same flag as isFirst, under the name some subclasses use. */
    var first: Boolean
        get() = isFirst
        /**
         * This JvmName and the ones below stop these Java names clashing with the
         * isFirst()/setFirst accessors generated for isFirst.
         */
        @JvmName("setFirstFlag") set(value) {
            isFirst = value
        }

    @JvmName("isFirstCall")
    fun isFirst() = isFirst

    @JvmName("setFirstCall")
    fun setFirst(first: Boolean) {
        isFirst = first
    }

    fun getMPage() = mPage

    fun setPageAddAdd() {
        this.mPage++
    }

    fun setPageInit() {
        this.mPage = 1
    }

    override fun onCleared() {
        // clear disposes every tracked subscription but leaves the container usable.
        disposes.clear()
        super.onCleared()
    }

    @JvmName("addDisposeExtension")
    protected fun Disposable.addDispose() {
        disposes.add(this)
    }

    /** addDispose under the names some subclasses use. */
    protected fun Disposable.bindDisposable() = addDispose()

    protected fun Disposable.addTo() = addDispose()

    protected fun Disposable.add() = addDispose()

    protected fun addDispose(disposable: Disposable) {
        disposes.add(disposable)
    }
}

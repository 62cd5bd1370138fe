package com.meltara.quickpush.base

import android.arch.lifecycle.Observer

/**
 * Watches a screen's LiveData result: each value ends the loading state (hideLoading) and a
 * non-null one goes to onSuccess. showLoading is the matching hook for when a request starts.
 */
abstract class CallBackObserver<T> : Observer<T> {

    override fun onChanged(t: T?) {
        hideLoading()
        if (t != null) {
            onSuccess(t)
        }
    }

    abstract fun onSuccess(data: T)

    open fun showLoading() {
    }

    open fun hideLoading() {
    }
}

/*
 * Adapts an RxJava stream of BaseResult envelopes into subclass callbacks. onNext routes
 * successful results to onSuccess and the listed token, login and device error codes to a logout
 * dialog. All other failures go to onFailure. onError wraps any throwable in an ApiException for
 * onNetError. onFinish runs after onComplete or onError, not after each item.
 */
package com.meltara.quickpush.http

import android.text.TextUtils
import com.meltara.quickpush.App
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.exception.ApiException
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.util.show
import com.meltara.quickpush.utils.AppStateUtil
import io.reactivex.observers.DisposableObserver

abstract class ResultObserver<T : Any> : DisposableObserver<BaseResult<T>>() {

    override fun onNext(t: BaseResult<T>) {
        if (t.success) {
            if (t.data == null) {
                try {
                    // T is erased, so this cast is unchecked. A ClassCastException appears only
                    // when onSuccess uses the Default as its real type, and is then routed to
                    // onFailure.
                    onSuccess(Default() as T)
                } catch (e: ClassCastException) {
                    onFailure(t)
                }
            } else {
                onSuccess(t.data as T)
            }
        } else {
            /**Token、登录或设备校验失败*/
            if (t.errorCode == Error.TOKEN_ERROR_RULE
                    || t.errorCode == Error.TOKEN_ERROR_OVERDUE
                    || t.errorCode == Error.TOKEN_ERROR_NULL
                    || t.errorCode == Error.LOGIN_ERROR
                     || t.errorCode == Error.DEVICE_NULL){
                AppStateUtil.showLogoutDialog(App.context)
            }else {
                onFailure(t)
            }
        }
    }

    abstract fun onSuccess(data: T)

    /**
     * Subclasses override this for business failures; the default passes errorMsg to show.
     */
    open fun onFailure(t: BaseResult<*>) {
        App.context.show(t.errorMsg)
    }

    override fun onComplete() {
        onFinish()
    }

    override fun onError(e: Throwable) {
        // Non-ApiException errors get code UNKNOWN and a generic network message when their own
        // message is null or empty.
        onNetError(if (e is ApiException) e else ApiException(Error.UNKNOWN, if (TextUtils.isEmpty(e.message)) "网络异常，请稍后再试" else e.message, e))
        onFinish()
    }

    open fun onFinish(){}

    open fun onNetError(apiException: ApiException) {
        App.context.show(apiException.displayMessage!!)
    }
}

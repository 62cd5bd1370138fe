/*
 * Opens a customer-service chat screen from the Unicorn SDK for the signed-in user. Both openQiYu
 * overloads fetch the user's details over HTTP and show a loading indicator while the request
 * runs. On success, they pack those details with the stored user id and app strings into a
 * QiYuServiceInfo, which openQiYuActivity hands to the SDK. Every request subscription goes into
 * one shared CompositeDisposable, so onCleared cancels pending requests started by any caller.
 */
package com.meltara.quickpush.utils

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ApiService
import com.meltara.quickpush.http.HttpClientFactory
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.QiYuServiceInfo
import com.meltara.quickpush.ui.auth.model.bean.UserBean
import com.meltara.quickpush.util.applySchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class QiYuUtils {

    companion object {
        /**
         * The getter asks HttpClientFactory to create the service on every access rather than
         * storing one.
         */
        private val api: ApiService get() = HttpClientFactory.instance.create(AppConfig.gatewayUrl, ApiService::class.java)

        /**
         * This lives in the companion object, so all callers share it for the life of the process
         * until onCleared clears it.
         */
        private val disposes = CompositeDisposable()

        val mHttp: ApiService get() = api

        private fun addDispose(disposable: Disposable) {
            disposes.add(disposable)
        }


        /**
         * 开启七鱼
         * @param fragment
         */
        fun openQiYu(fragment: Fragment){
            // doOnSubscribe shows the loader only for BaseFragment hosts. doFinally hides it after
            // success, error or disposal, so a call cancelled by onCleared also hides it.
            val disposable = mHttp.userDetail(Default())
                    .applySchedulers()
                    .doOnSubscribe { if (fragment is BaseFragment<*>) fragment.showLoading()}
                    .doFinally { if (fragment is BaseFragment<*>) fragment.hideLoading() }
                    .subscribeWith(object: ResultObserver<UserBean>(){
                        override fun onSuccess(data: UserBean) {
                            // The request is asynchronous, so the fragment may have been detached
                            // by the time it succeeds. With no context the result is dropped and
                            // nothing opens.
                            val context = fragment.context ?: return
                            //创建ysfServiceInfo对象
                            val ysfServiceInfo = QiYuServiceInfo(
                                    PreferenceMangerUtil.userId,
                                    data.realName,
                                    data.mobile,
                                    data.quickUsername,
                                    data.departmentName,
                                    data.companyName,
                                    data.roleName,
                                    data.agentName,
                                    context.getString(R.string.app_name),
                                    394466,
                                    context.getString(R.string.qi_yu_title),
                                    2875517
                            )
                            openQiYuActivity(context, ysfServiceInfo)
                        }
                    })

            addDispose(disposable)
        }

        /**
         * 开启七鱼
         * @param activity
         */
        fun openQiYu(activity: AppCompatActivity){
            val disposable = mHttp.userDetail(Default())
                    .applySchedulers()
                    .doOnSubscribe { if (activity is BaseActivity<*>) activity.showLoading()}
                    .doFinally { if (activity is BaseActivity<*>) activity.hideLoading() }
                    .subscribeWith(object: ResultObserver<UserBean>(){
                        // Unlike the fragment overload, the activity itself is the Context, so no
                        // null check comes before building the info.
                        override fun onSuccess(data: UserBean) {
                            //创建ysfServiceInfo对象
                            val ysfServiceInfo = QiYuServiceInfo(
                                    PreferenceMangerUtil.userId,
                                    data.realName,
                                    data.mobile,
                                    data.quickUsername,
                                    data.departmentName,
                                    data.companyName,
                                    data.roleName,
                                    data.agentName,
                                    activity.getString(R.string.app_name),
                                    394466,
                                    activity.getString(R.string.qi_yu_title),
                                    2875517
                            )
                            openQiYuActivity(activity, ysfServiceInfo)
                        }
                    })

            addDispose(disposable)
        }

        fun openQiYuActivity(context: Context, bean: QiYuServiceInfo) {
            // 启动七鱼
            val ysfUserInfo = YSFUserInfo()
            ysfUserInfo.userId = bean.id
            ysfUserInfo.data = bean.qiYuServiceData()
            // User info is registered with the SDK before the service screen opens, so the session
            // starts with this user's id and data.
            Unicorn.setUserInfo(ysfUserInfo)

            val source = ConsultSource("http://www.company.example/", bean.sourceTitle, null)
            source.robotFirst = true

            // Group ids are applied only when positive; zero or a negative value leaves the
            // ConsultSource default untouched.
            if (bean.groupId > 0) {
                source.groupId = bean.groupId;
            }

            if (bean.faqGroupId > 0) {
                source.faqGroupId = bean.faqGroupId;
            }

            Unicorn.openServiceActivity(context, bean.dialogueTitle, source)
        }

        /**
         * Clear disposes every tracked request, which stops their callbacks, but leaves the
         * container usable for later openQiYu calls.
         */
        fun onCleared() {
            disposes.clear()
        }
    }


}

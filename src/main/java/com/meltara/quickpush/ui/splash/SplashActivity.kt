/*
 * Shows the splash layout, waits 800 ms, then opens MainActivity if PreferenceMangerUtil reports a
 * login or LoginActivity otherwise. It finishes itself afterward, so Back does not return to the
 * splash.
 */
package com.meltara.quickpush.ui.splash

import android.content.Intent
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivitySplashBinding
import com.meltara.quickpush.ui.auth.view.LoginActivity
import com.meltara.quickpush.ui.main.view.MainActivity
import com.meltara.quickpush.utils.PreferenceMangerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        GlobalScope.launch {
            // The delay and the login check run on the main dispatcher. The outer coroutine awaits
            // the chosen class before starting that screen.
            val targetPage = GlobalScope.async(Dispatchers.Main) {
                delay(800)
                when (PreferenceMangerUtil.isLogin()) {
                    true -> MainActivity::class.java
                    false -> LoginActivity::class.java
                }
            }.await()
            startActivity(Intent(this@SplashActivity, targetPage))
            finish()
        }
    }

    override fun loadData() {

    }
}

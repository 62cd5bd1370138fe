package com.meltara.quickpush.ui.h5

import android.content.Context
import android.content.Intent
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityHtml5Binding

/** In-app web page with the JS bridge (work in progress: issue 8 fills it in). */
class Html5Activity : BaseActivity<ActivityHtml5Binding>() {

    companion object {
        fun run(context: Context, data: String?, url: String) {
            val intent = Intent(context, Html5Activity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_html5

    override fun initView() {
    }

    override fun loadData() {
    }
}

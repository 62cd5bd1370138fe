package com.meltara.quickpush.ui.h5

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityThreeHtml5Binding

/** Web page of a third-party site (work in progress: issue 8 fills it in). */
class ThreeHtml5Activity : BaseActivity<ActivityThreeHtml5Binding>() {

    override fun getLayoutId(): Int = R.layout.activity_three_html5

    override fun initView() {
    }

    override fun loadData() {
    }
}

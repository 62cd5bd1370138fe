/*
 * Shows one sample photo layout chosen by the "simple_type" intent extra. initView sets the
 * toolbar title and then inflates only the ViewStub that matches, so the other samples never enter
 * the view hierarchy.
 */
package com.meltara.quickpush.ui.open.view

import android.view.ViewStub
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityPhotoSimpleBinding

class PhotoSimpleActivity : BaseActivity<ActivityPhotoSimpleBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_photo_simple

    // Which sample to show, passed in by the caller
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("simple_type")
    }


    override fun initView() {
        setToolbarTitle(R.string.photo_simple)
        // A null or unrecognised type matches no branch, so no stub is inflated.
        when (type) {
            "simple_sfz" ->
                (findViewById<ViewStub>(R.id.stub_sfz)).inflate()
            "simple_card" ->
                (findViewById<ViewStub>(R.id.stub_card)).inflate()
            "simple_license" ->
                (findViewById<ViewStub>(R.id.stub_license)).inflate()
            "simple_account_permission"->
                (findViewById<ViewStub>(R.id.stub_account_peremission)).inflate()

        }
    }

    override fun loadData() {

    }

}

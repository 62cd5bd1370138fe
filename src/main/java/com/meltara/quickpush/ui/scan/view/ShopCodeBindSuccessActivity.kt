/*
 * Shows the end of a bind. bindType 2 is a store-code bind and shows store name, user name and
 * code from the extras; any other value is a payment screen with those rows hidden. Any click
 * bound to the presenter closes it.
 */
package com.meltara.quickpush.ui.scan.view

import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ShopDetailClickBinding
import com.meltara.quickpush.ui.presenter.ClickHandler

/**
 * The end of a store-code bind (bindType 2: storeName, userName, storeCode shown) or of a
 * hardware payment (bindType 1); its button closes the screen.
 */
class ShopCodeBindSuccessActivity : BaseActivity<ShopDetailClickBinding>(), ClickHandler {

    override fun getLayoutId(): Int = R.layout.activity_shop_code_bind_success

    override fun initView() {
        // Binding this activity as the presenter routes the layout's click bindings to onClick.
        mBinding.setViewModel(this)
        // A missing extra reads as 0 and falls into the payment branch.
        if (intent.getIntExtra("bindType", 0) == 2) {
            setToolbarTitle(R.string.stop_code_title)
            findViewById<TextView>(R.id.tv_store_name).text = intent.getStringExtra("storeName")
            findViewById<TextView>(R.id.tv_bind_store_merchant).text = intent.getStringExtra("userName")
            findViewById<TextView>(R.id.tv_bind_store_code).text = intent.getStringExtra("storeCode")
        } else {
            setToolbarTitle(R.string.pay)
            mBinding.storeNameLayout.visibility = View.GONE
            mBinding.formOne.visibility = View.GONE
            mBinding.formTwo.visibility = View.GONE
            mBinding.formThree.visibility = View.GONE
            mBinding.formFour.visibility = View.GONE
            mBinding.formFive.visibility = View.GONE
        }
    }

    /**
     * There is nothing to load, because everything shown comes from the intent.
     */
    override fun loadData() {
    }

    override fun onClick(v: View?) {
        // The view is ignored, so every bound click closes the screen.
        finish()
    }
}

/*
 * Shows a QR code image handed in by the caller and lets the user confirm that the merchant has
 * scanned it. The URL comes only from the intent and is bound through ImageUrlBean, so nothing is
 * fetched on open. Tapping the action button calls checkAuthorizationConfirm with the merchant id,
 * and the observer on mAuthorizationConfirmBean either closes the screen or asks the user to try
 * again. startActivity must supply both extras, because no request here fetches the code again.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ImageUrlBinding
import com.meltara.quickpush.event.CommonRefreshEvent
import com.meltara.quickpush.ui.merchant.model.bean.ImageUrlBean
import com.meltara.quickpush.ui.merchant.viewmodel.AuthorizationConfirmViewModel
import com.meltara.quickpush.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 授权确认: the authorization QR code for the merchant to scan, and a second confirmation that the
 * authorization went through (isInvalid 1). Confirmed, the merchant detail is told
 * (CommonRefreshEvent type 1) and this screen closes.
 */
class AuthorizationConfirmActivity : BaseActivity<ImageUrlBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(AuthorizationConfirmViewModel::class.java) }
    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("merchantId", 0) }
    /**
     * Null only if the screen is started without this extra; startActivity always puts a non-null
     * String.
     */
    private val mQrcodeUrl: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("qrcodeUrl") }

    override fun getLayoutId() = R.layout.activity_authorizat_confirm

    override fun initView() {
        setToolbarTitle("授权确认")
        initBaseView(mViewModel, null)
        mBinding.setImageUrl(ImageUrlBean(mQrcodeUrl))
        mBinding.titleText.text = "请商户使用支付宝扫描二维码完成授权"
        mBinding.actionButton.text = "我已完成授权"
    }

    override fun initRegisterObserver() {
        mViewModel.mAuthorizationConfirmBean.observe(this, Observer {
            it?.let { bean ->
                if (bean.isInvalid == 1) {
                    ToastUtils.showToast(this, "授权成功")
                    EventBus.getDefault().post(CommonRefreshEvent(true, 1))
                    finish()
                } else {
                    ToastUtils.showToast(this, "商户尚未完成授权")
                }
            }
        })
    }

    /**
     * Nothing to load, because the QR code arrives with the intent.
     */
    override fun loadData() {
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionButton) {
            mViewModel.checkAuthorizationConfirm(mMerchantId)
        }
    }

    companion object {
        fun startActivity(context: Context, merchantId: Int, qrcodeUrl: String) {
            val intent = Intent(context, AuthorizationConfirmActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            intent.putExtra("qrcodeUrl", qrcodeUrl)
            context.startActivity(intent)
        }
    }
}

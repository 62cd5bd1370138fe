/*
 * Drives the agent-operation authorization screen. loadData asks the view model for the QR code,
 * and the returned bean fills the title and is loaded into the web view. Tapping the submit button
 * asks for the result, and only bizStatus 3 counts as done. Both requests carry the same
 * merchantId and smid read from the intent, so run must supply them. Results reach the screen only
 * through the two LiveData observed in initRegisterObserver.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.WebPageBinding
import com.meltara.quickpush.event.CommonRefreshEvent
import com.meltara.quickpush.ui.merchant.viewmodel.AgentOperationAuthViewModel
import com.meltara.quickpush.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 代运营授权: shows the authorization QR code for the merchant to scan, then asks whether the
 * authorization went through. Done, the merchant detail is told (CommonRefreshEvent type 2) and
 * this screen closes.
 */
class AgentOperationAuthActivity : BaseActivity<WebPageBinding>() {

    /**
     * Built on first use on the main thread, so the unsynchronized lazy mode is enough;
     * ViewModelProviders hands back the same instance after a configuration change.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(AgentOperationAuthViewModel::class.java) }
    /**
     * Defaults to 0 when the extra is missing, and that 0 is sent to the server unchanged.
     */
    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("merchantId", 0) }
    /**
     * Null when run is called without smid, and the requests pass it on as is.
     */
    private val mSmid: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("smid") }

    override fun getLayoutId() = R.layout.activity_agent_operation_auth

    override fun initView() {
        setToolbarTitle("代运营授权")
        initBaseView(mViewModel, null)
        mBinding.submitButton.text = "已完成授权"
    }

    override fun initRegisterObserver() {
        mViewModel.mAlipayOperationAuthBean.observe(this, Observer {
            it?.let { bean ->
                mBinding.titleText.text = "请商户使用" + bean.appName + "扫码授权"
                mBinding.webView.loadUrl(bean.qrCodeUrl)
            }
        })
        mViewModel.mBizStatusBean.observe(this, Observer {
            it?.let { bean ->
                if (bean.bizStatus == 3) {
                    ToastUtils.showToast(this, "授权成功")
                    // Type 2 tells this refresh apart from the type 1 that
                    // AuthorizationConfirmActivity posts.
                    EventBus.getDefault().post(CommonRefreshEvent(true, 2))
                    finish()
                } else {
                    ToastUtils.showToast(this, "商户尚未完成授权")
                }
            }
        })
    }

    override fun loadData() {
        mViewModel.queryQrCode(mMerchantId, mSmid)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.submitButton) {
            mViewModel.queryResult(mMerchantId, mSmid)
        }
    }

    companion object {
        /**
         * @param smid the Alipay sub-merchant to authorize; null for the merchant itself
         */
        fun run(context: Context, merchantId: Int, smid: String? = null) {
            val intent = Intent(context, AgentOperationAuthActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            intent.putExtra("smid", smid)
            context.startActivity(intent)
        }
    }
}

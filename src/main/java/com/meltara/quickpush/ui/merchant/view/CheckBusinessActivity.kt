/*
 * Runs an SMS check before authorization. tvGetSmsCode asks the view model to send a code to the
 * phone from the intent. tvSubmit then sends merchantId, that phone and the typed code as a
 * CheckBusinessRequest. The typed code reaches the request through SmsPhoneBean.smsCode, which the
 * layout binds two-way. When mCheckBusinessBean arrives, its qrcodeUrl opens
 * AuthorizationConfirmActivity and this screen finishes.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.SmsCodeBaseBinding
import com.meltara.quickpush.ui.merchant.model.bean.SmsPhoneBean
import com.meltara.quickpush.ui.merchant.model.request.CheckBusinessRequest
import com.meltara.quickpush.ui.merchant.viewmodel.CheckBusinessViewModel
import com.meltara.quickpush.util.ToastUtils

/**
 * 经营入驻授权校验: an SMS code goes to the merchant's bind-card mobile; the code checked, the
 * server hands out the authorization QR link, shown on the authorization-confirm screen.
 */
class CheckBusinessActivity : BaseActivity<SmsCodeBaseBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CheckBusinessViewModel::class.java) }
    /**
     * Falls back to an empty string, so SmsPhoneBean and both requests never get null.
     */
    private val mPhone by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("phone") ?: "" }
    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("merchantId", 0) }
    /**
     * One bean per screen, so the bound layout and the submit handler read the same smsCode
     * LiveData.
     */
    private val mSmsPhone by lazy(LazyThreadSafetyMode.NONE) { SmsPhoneBean(mPhone) }

    override fun getLayoutId() = R.layout.activity_check_business

    override fun initView() {
        setToolbarTitle("授权校验")
        initBaseView(mViewModel, null)
        mBinding.setSmsPhone(mSmsPhone)
        mBinding.tvGetSmsCode.setText(R.string.send_sms_code)
        mBinding.tvSubmit.text = "下一步"
        mBinding.tvBusinessHint.text = "验证通过后生成授权二维码，请商户使用支付宝扫码完成授权"
    }

    override fun initRegisterObserver() {
        mViewModel.isSendSmsSuccess.observe(this, Observer {
            // Compared with true because the value may be null or false; only a successful send
            // updates the hint and shows the toast.
            if (it == true) {
                mBinding.tvSendSms.text = getString(R.string.sms_code_to, mPhone)
                ToastUtils.showToast(this, R.string.sms_code_sent)
            }
        })
        mViewModel.mCheckBusinessBean.observe(this, Observer {
            it?.let { bean ->
                AuthorizationConfirmActivity.startActivity(mContext, mMerchantId, bean.qrcodeUrl)
                // Finishing here means that going back from the confirm screen skips the SMS step.
                finish()
            }
        })
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.tvGetSmsCode -> mViewModel.sendMsg(mPhone)
            // If nothing was typed, the code is sent as an empty string; this screen does no check
            // of its own.
            mBinding.tvSubmit -> mViewModel.checkSms(CheckBusinessRequest(mMerchantId, mPhone, mSmsPhone.smsCode.value ?: ""))
        }
    }

    companion object {
        fun startActivity(context: Context, phone: String, merchantId: Int) {
            val intent = Intent(context, CheckBusinessActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("merchantId", merchantId)
            context.startActivity(intent)
        }
    }
}

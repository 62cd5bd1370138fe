/*
 * Confirms a personal card by the 6-digit SMS code sent to the card's reserved phone. Reaching six
 * characters submits fourElements at once. Tapping the title resends the code through
 * fourElementsStart. If the launcher allows it, a toolbar action switches to the small-amount
 * check. That check's reply opens AmountVerifyActivity with this screen's extras, and its result
 * is passed back unchanged. Both requests are built from the same intent extras by cardRequest.
 */
package com.meltara.quickpush.ui.open.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.PasswordBinding
import com.meltara.quickpush.ui.open.model.request.FourVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.ui.open.viewmodel.CardSmsActivityModel
import com.meltara.quickpush.util.ToastUtils

/**
 * 个人银行卡四要素验证：输入银行预留手机号收到的 6 位验证码；可重发，或改用小额打款验证。
 * 验证成功后以 bandStatus=true 返回绑卡步骤；改用小额打款时，其验证结果经本页交回绑卡步骤。
 */
class CardSmsActivity : BaseActivity<PasswordBinding>() {

    private val viewModel: CardSmsActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CardSmsActivityModel::class.java)
    }

    /**
     * The reserved phone is shown in the hint and sent both as bankCardMobile and in every card
     * request.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }
    private val merchantId by lazy { intent.getIntExtra("merchantId", 0) }

    override fun getLayoutId(): Int = R.layout.activity_card_sms

    override fun initView() {
        setToolbarTitle(R.string.sms_code)
        mBinding.setPassword(getString(R.string.sms_code_to, phone))
        // The small-amount action appears only when the launcher set isVisibilityRight to true;
        // the default is false.
        if (intent.getBooleanExtra("isVisibilityRight", false)) {
            setToolbarRight(R.string.small_amount_verify)
            setToolbarRightOnClick(View.OnClickListener { viewModel.smallAmountVerify(cardRequest()) })
        }
        mBinding.passwordView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Submits only when the text length is exactly 6. Deleting a digit and retyping it
                // submits again, and a longer text never triggers.
                if (s != null && s.length == 6) {
                    viewModel.fourElements(FourVerifyRequest(merchantId, phone, s.toString()))
                }
            }
        })
        initBaseView(viewModel, null)
    }

    override fun initRegisterObserver() {
        // Any non-null reply to the code check counts as success and returns bandStatus true.
        viewModel.mFourStartBean.observe(this, Observer {
            if (it != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("bandStatus", true))
                finish()
            }
        })
        viewModel.mFourStartSuccess.observe(this, Observer {
            if (it != null) {
                ToastUtils.showToast(this, R.string.sms_code_sent)
            }
        })
        // Forwards all of this screen's extras (card, holder, bank code, phone) so
        // AmountVerifyActivity can rebuild its resend request. It also adds expiredTime and
        // sendOk.
        viewModel.mSmallMountVerifyBean.observe(this, Observer {
            it?.let { bean ->
                startActivityForResult(Intent(this, AmountVerifyActivity::class.java)
                        .putExtras(intent)
                        .putExtra("expiredTime", bean.expiredTime)
                        .putExtra("sendOk", true), REQUEST_AMOUNT)
            }
        })
        viewModel.isShowLimitDialog.observe(this, Observer {
            // The limit message is shown as a toast only when it is not null or empty.
            if (!it.isNullOrEmpty()) {
                ToastUtils.showToast(this, it)
            }
        })
        viewModel.isShowWindManageDialog.observe(this, Observer {
            if (it == true) {
                showWindManageDialog()
            }
        })
    }

    override fun loadData() {
    }

    /** 小额打款验证的结果原样交回绑卡步骤 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever code AmountVerifyActivity returns, including a cancel, is copied to this
        // screen's result, and this screen closes too.
        if (requestCode == REQUEST_AMOUNT) {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * 点击标题重新发送验证码
     */
    override fun onClick(v: View?) {
        viewModel.fourElementsStart(cardRequest())
    }

    /**
     * A missing string extra becomes "", so the request is always built even when the launcher
     * omitted a field.
     */
    private fun cardRequest(): SmallaMountVerifyRequest = SmallaMountVerifyRequest(merchantId,
            intent.getStringExtra("bankCardPic") ?: "", phone, intent.getStringExtra("cardNo") ?: "",
            intent.getStringExtra("bankCardHolder") ?: "", intent.getStringExtra("bankCode") ?: "")

    companion object {
        // Request code used only to recognise AmountVerifyActivity's result in onActivityResult.
        private const val REQUEST_AMOUNT = 1
    }
}

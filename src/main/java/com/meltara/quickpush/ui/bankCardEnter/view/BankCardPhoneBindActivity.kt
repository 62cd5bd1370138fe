/*
 * Verifies the person in charge's phone by SMS before the settlement form is filled. Each button
 * validates the phone, and the code where one is needed, on the device, then hands them to the
 * view model. Two LiveData flags drive the rest: isSmsRight starts the countdown, and isSmsSuccess
 * writes the verified phone into the request and either opens the form or just closes. The request
 * read from the intent is the object that is changed and then passed on to the form.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.PhoneBindBaseBinding
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.BankCardPhoneBindViewModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.SmsHelper

/**
 * 负责人手机号验证: the person in charge's phone gets an SMS code; once the server accepts it the
 * merchant's form opens (type 0, from the entry list) or the screen just closes.
 */
class BankCardPhoneBindActivity : BaseActivity<PhoneBindBaseBinding>() {

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so the observers
     * registered below see its flags.
     */
    private val mViewModel by lazy { ViewModelProviders.of(this).get(BankCardPhoneBindViewModel::class.java) }

    /**
     * The request is read from the intent on first access. The success observer changes it before
     * sending it on to the form.
     */
    private val mRequest by lazy { intent.getSerializableExtra(OpenBankCardDataActivity.EXTRA_REQUEST) as BankCardEnterRequest }

    /**
     * A missing extra counts as 0, so after verification the form opens.
     */
    private val mType by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }

    override fun getLayoutId() = R.layout.activity_bank_card_phone_bind

    override fun initView() {
        setToolbarTitle(R.string.bank_card_phone_bind_title)
        initBaseView(mViewModel, null)
        // The field is prefilled with the phone already in the form; the user may change it before
        // asking for a code.
        mBinding.lineFirst.setEditText(mRequest.chargePersonPhone)
    }

    override fun loadData() {
    }

    override fun initRegisterObserver() {
        // A true value means the code was sent. The title names the number it went to, and
        // SmsHelper.startTimer runs on the hint view.
        mViewModel.isSmsRight.observe(this, Observer {
            if (it == true) {
                mBinding.tvTitle.text = String.format(getString(R.string.sms_code_to), mBinding.lineFirst.getValue())
                SmsHelper.startTimer(mBinding.tvHint)
            }
        })
        mViewModel.isSmsSuccess.observe(this, Observer {
            if (it == true) {
                // The phone checked is the one the form carries from now on.
                mRequest.chargePersonPhone = mBinding.lineFirst.getValue()
                // The request now also carries the verify flag as 2. The form receives this
                // together with the checked phone.
                mRequest.chargePersonPhoneVerify = 2
                if (mType == 0) {
                    // The form's result goes on to the list that opened this screen for result 66.
                    startActivity(Intent(this, BankCardEnterInputInfoActivity::class.java)
                            .putExtra(OpenBankCardDataActivity.EXTRA_REQUEST, mRequest)
                            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
                }
                // finish runs for every type. With the forward flag, the form takes over this
                // screen's place as the one whose result reaches the caller.
                finish()
            }
        })
    }

    /**
     * The phone is read once, so both buttons check the same text.
     */
    override fun onClick(v: View?) {
        val phone = mBinding.lineFirst.getValue()
        when (v?.id) {
            R.id.tv_bank_phone_get_code -> {
                if (!RegexUtils.checkPhoneNumber(phone)) {
                    ToastUtils.show(this, getString(R.string.forget_phone_toast_tip))
                    return
                }
                // The code is requested for the form's merchantId.
                mViewModel.sendCode(mRequest.merchantId, phone)
            }
            R.id.btn_bank_phone_bind -> {
                val code = mBinding.lineSecond.getValue()
                if (!RegexUtils.checkPhoneNumber(phone)) {
                    ToastUtils.show(this, getString(R.string.forget_phone_toast_tip))
                    return
                }
                // Only the length is checked here. For example, a 5-character code shows the rule
                // toast, while any 6-character code goes to the server.
                if (code.length != 6) {
                    ToastUtils.show(this, getString(R.string.bank_card_sms_code_rule))
                    return
                }
                mViewModel.checkSmsCode(mRequest.merchantId, phone, code)
            }
        }
    }

    /**
     * run casts context to Activity, so it must be called with an Activity or the cast throws.
     */
    companion object {
        private const val EXTRA_TYPE = "type"

        /** Opened for result 66 by the entry lists, which reload when the form comes back submitted. */
        fun run(context: Context, request: BankCardEnterRequest, type: Int) {
            (context as Activity).startActivityForResult(Intent(context, BankCardPhoneBindActivity::class.java)
                    .putExtra(OpenBankCardDataActivity.EXTRA_REQUEST, request)
                    .putExtra(EXTRA_TYPE, type), 66)
        }
    }
}

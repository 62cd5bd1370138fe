/*
 * Shows the first step of the merchant form with its fields bound to the request held by the host
 * activity, and moves on to step 1 only when the person-in-charge phone passes the phone check.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.BankCardEnterPartBinding
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.RegexUtils

/**
 * 银行卡进件——商户信息: person in charge, their phone, category and registered capital, bound
 * two-way to the form.
 */
class BankCardEnterInputInfoFragment : BaseFragment<BankCardEnterPartBinding>() {

    /**
     * This cast ties the fragment to BankCardEnterInputInfoActivity; a different host fails on
     * first use with a ClassCastException.
     */
    private val mActivity by lazy { activity as BankCardEnterInputInfoActivity }

    override fun getLayoutId() = R.layout.fragment_bank_card_enter_input_info

    override fun initView() {
        // mBankCardEnterRequest is lateinit in the activity, so it must be set before this runs.
        mBinding.setRequest(mActivity.mBankCardEnterRequest)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        if (v === mBinding.submitButton) {
            // A null phone is checked as an empty string, so this check fails and the toast is
            // shown.
            if (!RegexUtils.checkPhoneNumber(mActivity.mBankCardEnterRequest.chargePersonPhone.orEmpty())) {
                ToastUtils.show(this, getString(R.string.forget_phone_toast_tip))
                return
            }
            mActivity.showStep(1)
        }
    }
}

package com.meltara.quickpush.ui.bankCardEnter.view

import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.BankCardEnterBinding3

/**
 * 银行卡进件——证件及银行卡信息: licence, legal person and settlement card, bound two-way to the
 * form; the card number is read from its line when the step is left.
 */
class BankCardEnterBusinessFragment : BaseFragment<BankCardEnterBinding3>() {

    private val mActivity by lazy { activity as BankCardEnterInputInfoActivity }

    override fun getLayoutId() = R.layout.fragment_bank_card_enter_business

    override fun initView() {
        mBinding.setRequest(mActivity.mBankCardEnterRequest)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        with(mActivity.mBankCardEnterRequest) {
            when (v) {
                // 手填支行行号 (2) or pick the branch (1).
                mBinding.ownerRadio -> isHandWriteBranch = 2
                mBinding.companyRadio -> isHandWriteBranch = 1
                mBinding.submitButton -> {
                    bankCardNo = mBinding.merchantNameView.getValue().replace(" ", "")
                    if (mActivity.isCardInfoValid() && mActivity.isBranchInfoValid()) {
                        mActivity.showStep(2)
                    }
                }
            }
        }
    }
}

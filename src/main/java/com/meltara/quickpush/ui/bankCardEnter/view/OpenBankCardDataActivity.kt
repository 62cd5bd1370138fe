package com.meltara.quickpush.ui.bankCardEnter.view

import android.app.Activity
import android.content.Intent
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.BankCardEnterBinding
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest

/**
 * 银行卡进件资料(只读): the settlement form of a merchant that is under review, open, frozen or
 * closed, shown as the server returned it.
 */
class OpenBankCardDataActivity : BaseActivity<BankCardEnterBinding>() {

    override fun getLayoutId() = R.layout.activity_open_bank_card_data

    override fun initView() {
        setToolbarTitle(R.string.open_bank_card)
        mBinding.setBankCardEnterRequest(intent.getSerializableExtra(EXTRA_REQUEST) as BankCardEnterRequest)
    }

    override fun loadData() {
    }

    companion object {
        const val EXTRA_REQUEST = "bank_card_enter_request"

        fun run(activity: Activity, request: BankCardEnterRequest) {
            activity.startActivity(Intent(activity, OpenBankCardDataActivity::class.java).putExtra(EXTRA_REQUEST, request))
        }
    }
}

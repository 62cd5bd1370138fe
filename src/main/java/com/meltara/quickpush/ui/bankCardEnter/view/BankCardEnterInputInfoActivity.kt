package com.meltara.quickpush.ui.bankCardEnter.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.BankCardEnterBinding6
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.view.StepSelectView

/**
 * 银行卡进件 填写资料: the merchant's settlement form in three steps (merchant info, licence and
 * bank card, other settings), one fragment each; the last one saves or submits the form.
 */
class BankCardEnterInputInfoActivity : BaseActivity<BankCardEnterBinding6>() {

    lateinit var mBankCardEnterRequest: BankCardEnterRequest

    private val mFragments: List<Fragment> by lazy {
        listOf(BankCardEnterInputInfoFragment(), BankCardEnterBusinessFragment(), BankCardEnterOtherSettingFragment())
    }

    override fun getLayoutId() = R.layout.activity_bank_card_enter_input_info

    override fun initView() {
        setToolbarTitle(R.string.open_bank_card)
        mBankCardEnterRequest = intent.getSerializableExtra(OpenBankCardDataActivity.EXTRA_REQUEST) as BankCardEnterRequest
        mBinding.setRequest(mBankCardEnterRequest)
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = mFragments[position]
            override fun getCount() = mFragments.size
        }
        showStep(0)
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.step_bank_card_enter_info -> showStep(0)
            R.id.step_bank_card_enter_business -> showStep(1)
            R.id.step_bank_card_enter_other -> showStep(2)
        }
    }

    /** Moves the form to the step (0 to 2) and marks that step as the current one. */
    fun showStep(step: Int) {
        mBinding.viewPager.setCurrentItem(step, false)
        listOf(R.id.step_bank_card_enter_info, R.id.step_bank_card_enter_business, R.id.step_bank_card_enter_other).forEachIndexed { index, id ->
            findViewById<StepSelectView>(id).run { if (index == step) setActive() else cleanActive() }
        }
    }

    /** The licence, legal person and card fields a submit needs; toasts what is missing. */
    fun isCardInfoValid(): Boolean {
        with(mBankCardEnterRequest) {
            if (chargePerson.isNullOrEmpty() || chargePersonPhone.isNullOrEmpty() || licenseName.isNullOrEmpty() || licenseNo.isNullOrEmpty()
                    || legalName.isNullOrEmpty() || legalIdcardNo.isNullOrEmpty() || bankName.isNullOrEmpty() || bankCardNo.isNullOrEmpty()) {
                ToastUtils.show(this@BankCardEnterInputInfoActivity, getString(R.string.bank_card_card_info_tip))
                return false
            }
        }
        return true
    }

    /** A hand-written branch (2) needs its line number, a picked branch its name. */
    fun isBranchInfoValid(): Boolean {
        with(mBankCardEnterRequest) {
            val branch = if (isHandWriteBranch == 2) branchBankCode else branchBankName
            if (branch.isNullOrEmpty()) {
                ToastUtils.show(this@BankCardEnterInputInfoActivity, getString(R.string.bank_card_branch_info_tip))
                return false
            }
        }
        return true
    }

    fun isFeeInfoValid(): Boolean {
        if (mBankCardEnterRequest.feeRate.toFloatOrNull() == null) {
            ToastUtils.show(this, getString(R.string.bank_card_fee_info_tip))
            return false
        }
        return true
    }

    companion object {
        /** Opened for result 66: the list reloads when the form comes back submitted. */
        fun run(activity: Activity, context: Context, request: BankCardEnterRequest) {
            activity.startActivityForResult(Intent(context, BankCardEnterInputInfoActivity::class.java)
                    .putExtra(OpenBankCardDataActivity.EXTRA_REQUEST, request), 66)
        }
    }
}

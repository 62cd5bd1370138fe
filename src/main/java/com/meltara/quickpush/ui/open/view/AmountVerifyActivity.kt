/*
 * Lets the merchant type the small amount paid into the card and sends it with the merchant id; a
 * non-null verification reply closes the screen with RESULT_OK and bandStatus true. Everything
 * else runs through the view model's live data. A resend reply shows a toast with its expiredTime.
 * An amount-expired flag opens a dialog whose confirm rebuilds the card request from the launching
 * intent's extras and starts a new payment. The isShowWindManageDialog flag calls
 * showWindManageDialog.
 */
package com.meltara.quickpush.ui.open.view

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.BankAmountBinding
import com.meltara.quickpush.ui.open.model.bean.AmountBankInfo
import com.meltara.quickpush.ui.open.model.request.SmallVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.ui.open.viewmodel.AmountVerifyActivityModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.CommonDialog

/**
 * 小额打款验证：填写收到的打款金额；金额失效时可重新打款。验证成功后以 bandStatus=true 返回。
 */
class AmountVerifyActivity : BaseActivity<BankAmountBinding>() {

    /**
     * Scoped to this activity through ViewModelProviders, so the observers registered below keep
     * the same instance across configuration changes.
     */
    private val viewModel: AmountVerifyActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(AmountVerifyActivityModel::class.java)
    }

    /**
     * Falls back to 0 when the launcher put no merchantId.
     */
    private val merchantId by lazy { intent.getIntExtra("merchantId", 0) }

    override fun getLayoutId(): Int = R.layout.activity_amount_verify

    override fun initView() {
        setToolbarTitle(R.string.small_amount_verify)
        // Only the last four characters are shown: "6222000011112222" shows "2222". A number of
        // four or fewer characters is shown whole, and a missing extra gives "".
        val cardNo = intent.getStringExtra("cardNo") ?: ""
        mBinding.setBankInfo(AmountBankInfo(intent.getStringExtra("bankName") ?: "",
                if (cardNo.length > 4) cardNo.substring(cardNo.length - 4) else cardNo))
        initBaseView(viewModel, null)
    }

    override fun initRegisterObserver() {
        // Any non-null reply counts as success; its content is not read.
        viewModel.mSmallVerifyBean.observe(this, Observer {
            if (it != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("bandStatus", true))
                finish()
            }
        })
        viewModel.mSmallMountVerifyBean.observe(this, Observer {
            if (it != null) {
                ToastUtils.showToast(this, getString(R.string.small_amount_resent, it.expiredTime))
            }
        })
        // Reacts only to true, so a false or null value shows no dialog.
        viewModel.isShowAmountLoseDialog.observe(this, Observer {
            if (it == true) {
                val dialog = CommonDialog(this)
                dialog.initDialog(this, getString(R.string.dialog_title_hint), getString(R.string.small_amount_lose),
                        getString(R.string.common_btn_cancel), getString(R.string.small_amount_again))
                dialog.setText(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                        // Uses the same extra keys that CardSmsActivity copies in with
                        // putExtras(intent). Any missing string is sent as "" instead of failing.
                        viewModel.smallAmountVerify(SmallaMountVerifyRequest(merchantId,
                                intent.getStringExtra("bankCardPic") ?: "", intent.getStringExtra("phone") ?: "",
                                intent.getStringExtra("cardNo") ?: "", intent.getStringExtra("bankCardHolder") ?: "",
                                intent.getStringExtra("bankCode") ?: ""))
                    }
                })
                dialog.show()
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

    /**
     * 确认按钮：提交打款金额
     */
    override fun onClick(v: View?) {
        // The amount is trimmed and sent as typed, for example " 0.12 " becomes "0.12". Nothing is
        // checked here, so an empty field is sent as "".
        viewModel.smallAmount(SmallVerifyRequest(merchantId, mBinding.amountInput.text.toString().trim()))
    }
}

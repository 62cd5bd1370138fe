/*
 * Fourth opening step: fills six fee fields from the fee query, then either submits them as the
 * merchant's entry or saves them as a draft when the host's back handler calls saveFee. It needs
 * the host OpenStepActivity for the merchant id and to move back to the store step. Results come
 * back through the view model's live data: a store status bean shows a toast and closes the host,
 * and two flags open dialogs.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.Gravity
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FeeSettingBinding
import com.meltara.quickpush.ui.open.model.request.FeeRequest
import com.meltara.quickpush.ui.open.viewmodel.StepFeeFragmentModel
import com.meltara.quickpush.ui.store.model.request.MerchantInfoRequest
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.view.StepSelectView
import kotlinx.android.synthetic.main.fragment_step_fee.*

/**
 * 第四步：商户费率，提交入驻
 */
class StepFeeFragment : BaseFragment<FeeSettingBinding>() {

    // The lazy cast means this fragment works only inside OpenStepActivity; any other host throws
    // ClassCastException on first use.
    private val stepActivity: OpenStepActivity by lazy {
        activity as OpenStepActivity
    }

    private val viewModel: StepFeeFragmentModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(StepFeeFragmentModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_step_fee

    override fun initView() {
        initBaseView(viewModel, null)
        btn_fee_submit.setOnClickListener(this)
        btn_fee_back.setOnClickListener(this)
    }

    override fun initRegisterObserver() {
        viewModel.mFeeBean.observe(this, Observer {
            it?.let { bean ->
                et_zfb_fee.setText(bean.alipayFee)
                et_wx_fee.setText(bean.wechatFee)
                et_bank_fee.setText(bean.unionFee)
                et_credit_card_fee.setText(bean.creditCardFee)
                et_bank_fee_tip_debit_card.setText(bean.debitCardFee)
                et_procedure_fee.setText(bean.debitCardCap)
            }
        })
        viewModel.mStoreStatusBean.observe(this, Observer {
            // Any non-null result finishes the whole opening activity, not just this step.
            if (it != null) {
                ToastUtils.showToast(this, R.string.store_submit_success)
                activity?.finish()
            }
        })
        viewModel.isShowWindManageDialog.observe(this, Observer {
            if (it == true) {
                showWindManageDialog()
            }
        })
        viewModel.isShowRegionalExcessDialog.observe(this, Observer {
            // A null or empty message shows nothing; otherwise the server's text becomes the
            // dialog body.
            if (!it.isNullOrEmpty()) {
                showRegionalExcessDialog(it)
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.feeQuery(MerchantInfoRequest(stepActivity.getMerchantId()))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_fee_submit -> viewModel.merchantEnter(feeRequest())
            // findViewById returns the same tab object that the host keeps in stepViews, so
            // moveToStep finds it and switches to the store page.
            R.id.btn_fee_back -> stepActivity.moveToStep(stepActivity.findViewById<StepSelectView>(R.id.step_store))
        }
    }

    /**
     * 返回时保存费率草稿
     */
    fun saveFee() {
        // Same fields as the submit, but sent to the draft save, so nothing here checks the fees
        // first.
        viewModel.merchantFeeSave(feeRequest())
    }

    // The arguments are positional and must keep FeeRequest's order: alipay, wechat, union, credit
    // card, debit card, then debit cap. Each is trimmed, so an empty field is sent as an empty
    // string.
    private fun feeRequest(): FeeRequest = FeeRequest(stepActivity.getMerchantId(),
            et_zfb_fee.text.toString().trim(),
            et_wx_fee.text.toString().trim(),
            et_bank_fee.text.toString().trim(),
            et_credit_card_fee.text.toString().trim(),
            et_bank_fee_tip_debit_card.text.toString().trim(),
            et_procedure_fee.text.toString().trim())

    private fun showRegionalExcessDialog(message: String) {
        val fragment = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        fragment.setBuilder(AlertDialogBuilder.create(mContext)
                .setTitleRes(R.string.dialog_title_hint)
                .setMessage(message)
                .setConfirmTextRes(R.string.common_btn_know)
                .setShowCancelButton(false)
                .setContentGravity(Gravity.CENTER)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(v: View) {
                        // The single confirm button only dismisses the dialog, because the cancel
                        // button is hidden.
                        fragment.dismiss()
                    }
                }))
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(fragment, "CommonDialogFragment")
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state was
        // saved, instead of throwing, though it is then not restored.
        transaction.commitAllowingStateLoss()
    }
}

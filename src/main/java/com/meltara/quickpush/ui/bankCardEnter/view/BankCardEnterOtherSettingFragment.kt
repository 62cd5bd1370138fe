/*
 * Runs the last step of the bank-card entry flow, where fee rate, terminal count and print copies
 * are set on the request object owned by the host BankCardEnterInputInfoActivity, which the layout
 * binds to. The view model loads fee limits, and these set the fee field's maximum, minimum and
 * default value. Save and submit send that shared request through the view model. Its success
 * LiveData then closes the activity with a result. loadData fills the wheel lists that the two
 * bottom dialogs show; the first show of each dialog configures it, and later shows only restore
 * the stored selection.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentBankCardEnterOtherSettingBinding
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.BankCardEnterInputInfoModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.widge.dialog.CommonBottomDialog
import com.meltara.quickpush.widge.view.ClearEditText
import kotlinx.android.synthetic.main.fragment_bank_card_enter_other_setting.*
import org.apache.commons.lang3.StringUtils

/**
 * 业务流程——其他设置
 */
class BankCardEnterOtherSettingFragment : BaseFragment<FragmentBankCardEnterOtherSettingBinding>() {

    /**
     * The cast holds only while this fragment is hosted by BankCardEnterInputInfoActivity, which
     * supplies the shared request and the three validity checks.
     */
    private val mActivity by lazy { activity as BankCardEnterInputInfoActivity }

    /**
     * ViewModelProviders.of(this) scopes the model to this fragment, not to the activity, so fee
     * and result LiveData are observed here only.
     */
    private val mBankCardEnterInputInfoModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(BankCardEnterInputInfoModel::class.java)
    }

    private val mShowPrintingNumberDialog by lazy {
        CommonBottomDialog(mContext, R.style.CommonBottomDialogTheme)
    }

    private val mStoreTerminalsNumberDialog by lazy {
        CommonBottomDialog(mContext, R.style.CommonBottomDialogTheme)
    }

    /**
     * Flags flip on the first show of each dialog, so title, items and listener are attached once
     * and later shows only reselect.
     */
    private var mPrintingNumberDialogIsShow = false
    private var mTerminalsNumberDialogIsShow = false

    /**
     * These are indices into the wheel lists. The terminal list starts at "1", so termNum 3 maps
     * to index 2; the print list starts at "0", so printNum 2 maps to index 2.
     */
    private var mTerminalsPosition = 0 //终端数量
    private var mPrintingPosition = 0 //打印联数
    private val mPrintingLists = ArrayList<String>()
    private val mTerminalsLists = ArrayList<String>()

    /**
     * Stays empty until the fee LiveData delivers; submit treats empty as not loaded yet.
     */
    private var bankCardFeeMin = "" //最低费率

    override fun getLayoutId() = R.layout.fragment_bank_card_enter_other_setting

    override fun initView() {
        initBaseView(mBankCardEnterInputInfoModel, null)
        mBinding.request = mActivity.mBankCardEnterRequest
        flv_printing_number.setOnClick { showPrintingNumberDialog() }
        flv_store_terminals_number.setOnClick { showTerminalsNumberDialog() }
        // settleStatus 3 shows only the single enter-submit button; any other status shows both
        // submit and save.
        if (mActivity.mBankCardEnterRequest.settleStatus == 3) {
            btn_enter_other_submit.visibility = View.VISIBLE
            btn_other_submit.visibility = View.GONE
            btn_other_save.visibility = View.GONE
        } else {
            btn_enter_other_submit.visibility = View.GONE
            btn_other_submit.visibility = View.VISIBLE
            btn_other_save.visibility = View.VISIBLE
        }

        // A null value leaves the index at 0. toInt throws on non-numeric text, and a termNum of 1
        // or less keeps index 0, which is already "1".
        mActivity.mBankCardEnterRequest.termNum?.toInt()?.let {
            if (it > 1) {
                mTerminalsPosition = it - 1
            }
        }
        mActivity.mBankCardEnterRequest.printNum?.toInt()?.let {
            if (it > 0) {
                mPrintingPosition = it
            }
        }
    }

    /**
     * The getFee result arrives later through mEnterFeeBean, observed in initRegisterObserver.
     */
    override fun loadData(isRefresh: Boolean) {
        mBankCardEnterInputInfoModel.getFee()
        mPrintingLists.add("0")
        mPrintingLists.add("1")
        mPrintingLists.add("2")

        mTerminalsLists.add("1")
        mTerminalsLists.add("2")
        mTerminalsLists.add("3")
        mTerminalsLists.add("4")
        mTerminalsLists.add("5")
    }

    override fun initRegisterObserver() {
        mBankCardEnterInputInfoModel.mEnterFeeBean.observe(this, Observer {
            //费率信息
            it?.let {
                // Each emission attaches a watcher that caps input at feeMax.
                setTextWatcher(et_bank_fee, it.feeMax)
                bankCardFeeMin = it.feeMin
                val defaultFee = it.defaultFee
                if (defaultFee != null) {
                    // isModified 1 forces the default and locks the field; otherwise the default
                    // fills only an empty feeRate, so an earlier entered rate is kept.
                    if (1 == it.isModified) {
                        et_bank_fee.setText(defaultFee)
                        et_bank_fee.isFocusable = false
                        et_bank_fee.isFocusableInTouchMode = false
                    } else if (StringUtils.isEmpty(mActivity.mBankCardEnterRequest.feeRate)) {
                        et_bank_fee.setText(defaultFee)
                    }
                }
            }
        })

        mBankCardEnterInputInfoModel.mCommitInfoSuccess.observe(this, Observer {
            //提交成功
            it?.let {
                if (it) {
                    val tip = getString(R.string.store_submit_success)
                    ToastUtils.show(this, tip)
                    val intent = Intent()
                    // The extra tells the caller whether to refresh: submit passes true, save
                    // passes false.
                    intent.putExtra("bank_card_enter_refresh", true)
                    mActivity.setResult(Activity.RESULT_OK, intent)
                    mActivity.finish()
                }
            }
        })

        mBankCardEnterInputInfoModel.mSaveInfoSuccess.observe(this, Observer {
            //保存成功
            it?.let {
                if (it) {
                    val tip = getString(R.string.store_save_success)
                    ToastUtils.show(this, tip)
                    val intent = Intent()
                    intent.putExtra("bank_card_enter_refresh", false)
                    mActivity.setResult(Activity.RESULT_OK, intent)
                    mActivity.finish()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_other_save -> { //保存信息
                saveInfo()
            }

            R.id.btn_other_submit, R.id.btn_enter_other_submit -> { //提交信息
                // Each activity check returns false to stop the submit here.
                if (!mActivity.isCardInfoValid()) {
                    return
                } else if (!mActivity.isBranchInfoValid()) {
                    return
                } else if (!mActivity.isFeeInfoValid()) {
                    return
                } else {
                    // Both values must parse as numbers. An empty bankCardFeeMin (fee not yet
                    // loaded) requests the fee again and stops the submit.
                    if (StringUtils.isEmpty(bankCardFeeMin)) {
                        mBankCardEnterInputInfoModel.getFee()
                        return
                    } else if (mActivity.mBankCardEnterRequest.feeRate.toFloat() < bankCardFeeMin.toFloat()) {
                        val str = mContext.getString(R.string.bank_card_fee_min_tip)
                        ToastUtils.show(this, String.format(str, bankCardFeeMin))
                        return
                    } else {
                        submitInfo()
                    }
                }
            }
        }
    }

    /**
     * Runs the three activity checks again before commitEnterInfo; the outcome returns through
     * mCommitInfoSuccess.
     */
    private fun submitInfo() {
        if (!mActivity.isCardInfoValid()) {
            return
        } else if (!mActivity.isBranchInfoValid()) {
            return
        } else if (!mActivity.isFeeInfoValid()) {
            return
        } else {
            mBankCardEnterInputInfoModel.commitEnterInfo(mActivity.mBankCardEnterRequest)
        }
    }

    /**
     * Save checks only the charge person's phone, and a null phone skips that check, so partly
     * filled data can be stored.
     */
    private fun saveInfo() {
        mActivity.mBankCardEnterRequest.chargePersonPhone?.let {
            if (!RegexUtils.checkPhoneNumber(it)) {
                val tip = getString(R.string.forget_phone_toast_tip)
                ToastUtils.show(this, tip)
                return
            }
        }
        mBankCardEnterInputInfoModel.saveEnterInfo(mActivity.mBankCardEnterRequest)
    }

    /**
     * The selection picked here only updates the field text and the stored index; the request
     * value comes from the binding.
     */
    private fun showTerminalsNumberDialog() {
        if (mTerminalsNumberDialogIsShow) {
            mStoreTerminalsNumberDialog.setSelection(mTerminalsPosition).show()
        } else {
            mTerminalsNumberDialogIsShow = true
            mStoreTerminalsNumberDialog.show()
            mStoreTerminalsNumberDialog.setTitleText(mContext.getString(R.string.store_terminals_number))
                    .setItems(mTerminalsLists)
                    .setSelection(mTerminalsPosition)
                    .setOnClickListener(object : CommonBottomDialog.OnWheelSelectListener {
                        // Stores the position minus one as the index restored on the next show,
                        // and writes the chosen item into the field.
                        override fun onWheelSelect(position: Int, item: String) {
                            mTerminalsPosition = position - 1
                            flv_store_terminals_number.setEditText(item)
                            mStoreTerminalsNumberDialog.dismiss()
                        }
                    })
        }
    }

    private fun showPrintingNumberDialog() {
        if (mPrintingNumberDialogIsShow) {
            mShowPrintingNumberDialog.setSelection(mPrintingPosition).show()
        } else {
            mPrintingNumberDialogIsShow = true
            mShowPrintingNumberDialog.show()
            mShowPrintingNumberDialog.setTitleText(mContext.getString(R.string.printing_number))
                    .setItems(mPrintingLists)
                    .setSelection(mPrintingPosition)
                    .setOnClickListener(object : CommonBottomDialog.OnWheelSelectListener {
                        // Same handling as the terminal wheel: position minus one is kept for
                        // reselection.
                        override fun onWheelSelect(position: Int, item: String) {
                            mPrintingPosition = position - 1
                            flv_printing_number.setEditText(item)
                            mShowPrintingNumberDialog.dismiss()
                        }
                    })
        }
    }


    //限制费率输入格式和最大值
    private fun setTextWatcher(view: ClearEditText, feeMax: String) {
        // Throws if feeMax is not numeric. The raw text is passed on as well, so an over-limit
        // entry is reset to exactly that string.
        val maxFee = feeMax.toDouble()
        view.addTextChangedListener(FeeLimitTextWatcher(view, maxFee, feeMax))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Runs the first step of opening a merchant account: the user enters a phone number, requests an
 * SMS code and submits it, and the activity reacts to LiveData results from OpenAccountModel that
 * are observed from initView onward. Tapping get_sms calls preCreate, whose result either starts
 * the countdown at once or first shows one of three dialogs on the shared mDialog, whose continue
 * paths call sendCode. Tapping btn_sure calls smsVerify, and the verified result leads to
 * OpenAccountNameActivity or to createMerchant, depending on isUsed as the last preCreate result
 * left it.
 */
package com.meltara.quickpush.ui.open.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityOpenAccountBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.ui.open.viewmodel.OpenAccountModel
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.SmsHelper
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_open_account.*
import kotlinx.android.synthetic.main.view_form_line.view.*
import org.greenrobot.eventbus.EventBus

class OpenAccountActivity : BaseActivity<ActivityOpenAccountBinding>() {

    /**
     * One dialog instance is shared by showSuccessDialog, showOwnDialog and showUnOwnDialog; each
     * call sets the texts and both listeners again before showing it.
     */
    private val mDialog: CommonDialog by lazy { CommonDialog(mContext) }
    /**
     * Set only by the preCreateBean observer and read by the smsCodeBean observer; it stays false
     * until a preCreate result arrives, and in that case a verified code leads to createMerchant.
     */
    private var isUsed = false
    /**
     * Holds usedMerchantId from the preCreate result so that the showOwnDialog listener can open
     * that merchant for editing.
     */
    private var merchantId = 0
    /**
     * Read from the launching intent on first access and null when the extra is absent; it is
     * passed on unchanged to either next screen.
     */
    private val mClueId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("clue_id") }
    private val mPhone by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("phone") }

    /**
     * Scoped to this activity by ViewModelProviders, so the same model and its LiveData outlive
     * configuration changes; NONE is used because it is only touched on the main thread.
     */
    val viewModel: OpenAccountModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(OpenAccountModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_account
    }

    override fun loadData() {
    }

    override fun initView() {
        setToolbarTitle(R.string.open_account)
        initBaseView(viewModel, null)
        KeyboardUtils.showSoftInput(line_open_account_mobile.right_et)
        line_open_account_mobile.right_et.requestFocus()
        // A prefilled number is placed in the field with the cursor at its end, capped at 11; for
        // example, a 14-character value puts the cursor at 11.
        mPhone?.let {
            line_open_account_mobile.right_et.setText(it)
            // the phone number takes at most 11 characters
            if (it.length <= 11) {
                line_open_account_mobile.right_et.setSelection(it.length)
            } else {
                line_open_account_mobile.right_et.setSelection(11)
            }
        }
        // Observers are registered once here, so results that arrive before this call aren't
        // delivered through these handlers.
        registerObserve()

        toolbar_back?.setOnClickListener {
            onBackPressed()
            StatisticsUtil.onEvent("NewBusinessPage_Click_Return")
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.get_sms -> {
                // Both buttons check the number the same way before any request, so an invalid
                // number only shows a toast.
                if (!RegexUtils.checkPhoneNumber(line_open_account_mobile.right_et.text.toString())) {
                    showToast(this, "请输入正确的手机号")
                    return
                }
                StatisticsUtil.onEvent("NewBusinessPage_Get_Code")
                line_open_account_sms.requestRightFocus()
                // Nothing is sent here directly; the preCreateBean observer decides whether to
                // start the timer or show a dialog first.
                viewModel.preCreate(line_open_account_mobile.getValue())
            }

            R.id.btn_sure -> {
                if (!RegexUtils.checkPhoneNumber(line_open_account_mobile.right_et.text.toString())) {
                    showToast(this, "请输入正确的手机号")
                    return
                }
                // The code must be exactly 6 characters long; any other length stops here with a
                // toast.
                if (line_open_account_sms.right_et.text.isEmpty() || line_open_account_sms.right_et.text.length != 6) {
                    showToast(this, "请输入正确的验证码")
                    return
                }
                StatisticsUtil.onEvent("NewBusinessPage_Click_Login")
                KeyboardUtils.hideSoftInput(line_open_account_mobile.right_et)
                viewModel.smsVerify(line_open_account_mobile.getValue(),
                        line_open_account_sms.getValue())
            }
        }
    }

    /**
     * Carries the phone number and clue id forward, then finishes so that Back does not return to
     * this step.
     */
    private fun goAccountName() {
        val intent = Intent(this, OpenAccountNameActivity().javaClass)
        intent.putExtra("phone", line_open_account_mobile.getValue())
        intent.putExtra("clue_id", mClueId)
        startActivity(intent)
        finish()
    }

    /**
     * Every dialog path that continues opening the account goes through here, and its result
     * arrives in the smsSendBean observer.
     */
    private fun sendCode() {
        viewModel.sendCode(line_open_account_mobile.getValue())
    }

    private fun registerObserve() {
        viewModel.smsCodeBean.observe(this, Observer {
            // isUsed reflects the last preCreate result, so a number that is already in use skips
            // merchant creation here.
            if (isUsed) {
                goAccountName()
            } else {
                // the phone number also serves as the account name
                val value = line_open_account_mobile.getValue()
                viewModel.createMerchant(value, value, mClueId)
            }
        })

        // After a merchant is created, EventBus subscribers are told to refresh before this screen
        // moves to the next step and closes.
        viewModel.createMerchantBean.observe(this, Observer {
            it?.let {
                val merchantID = it.merchantId
                EventBus.getDefault().post(ClueRefreshEvent(true, 1))
                OpenStepActivity.startByAdd(this, merchantID, line_open_account_mobile.getValue())
                finish()
            }
        })
        viewModel.preCreateBean.observe(this, Observer {
            it?.let {
                // Stored before branching so that a later smsVerify result follows the same path.
                isUsed = it.isUsed
                if (it.isUsed) {
                    // Cashier use is checked first; only when it does not apply is usedMerchantId
                    // stored and isSelf consulted.
                    if (it.isCashierUsed) {
                        showUnOwnDialog(1, "经检测，该手机号已绑定其他商户收银员账号\n商户账号：${it.usedMerchantUsername}\n收银员账号：${it.usedCashierUsername}\n联系客服：${it.serviceTel}\n\n您可联系商户解绑收银员账号，也可以继续开户。", "暂不开户", "继续开户")
                    } else {
                        merchantId = it.usedMerchantId
                        if (it.isSelf) {
                            // A submitStatus of 2, 3 or 4 leads to the success dialog, and any
                            // other value leads to the dialog that offers editing.
                            if (it.submitStatus == 3 || it.submitStatus == 2 || it.submitStatus == 4) {
                                showSuccessDialog()
                            } else {
                                KeyboardUtils.hideSoftInput(line_open_account_mobile.right_et)
                                showOwnDialog()
                            }
                        } else
                            showUnOwnDialog(0, "经检测，该商户已有开户记录\n开户时间：${it.usedMerchantOpenTime}\n最后交易时间：${it.usedMerchantLastTradeTime}\n联系客服：${it.serviceTel}\n\n重复开户有可能违背管理条例，如后期出现商户归属纠纷，服从管理条例判决。", "暂不开户", "继续开户")
                    }
                } else {
                    // In the in-use cases the timer starts later, from smsSendBean, after the
                    // user agrees to continue.
                    SmsHelper.startTimer(get_sms)
                    showToast(this, "发送成功")
                }
            }
        })
        viewModel.smsSendBean.observe(this, Observer {
            SmsHelper.startTimer(get_sms)
            showToast(this, "发送成功")
        })
    }

    private fun showSuccessDialog() {
        mDialog.initDialog(mContext, "提示", "该手机号已成功创建商户，是否继续创建？", "继续创建", "取消")
        // The setText listener only dismisses; the setOnCancel listener dismisses and requests the
        // code.
        mDialog.setText(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDialog.setOnCancel(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()
                sendCode()
            }
        })
        mDialog.show()
    }

    private fun showOwnDialog() {
        mDialog.initDialog(mContext, "提示", "该手机号已创建商户", "重新创建", "继续补充")
        // The setText listener opens the stored merchantId for editing and finishes; the
        // setOnCancel listener requests a new code instead.
        mDialog.setText(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()
                OpenStepActivity.startByEdit(this@OpenAccountActivity, merchantId)
                finish()
            }
        })
        mDialog.setOnCancel(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()
                sendCode()
            }
        })
        mDialog.show()
    }

    /**
     * type is 0 for a merchant record owned by another user and 1 for a cashier binding; both
     * values take the same continue path.
     */
    private fun showUnOwnDialog(type: Int, content: String, cancel: String, confirm: String) {
        mDialog.initDialog(mContext, "提示", content, cancel, confirm)
        mDialog.setContentGravity(Gravity.START)
        mDialog.setContentTextSize(13)
        mDialog.setText(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                when (type) {
                    0, 1 -> {
                        dialog.dismiss()
                        sendCode()
                    }
                }
            }
        })
        // In this dialog, the setOnCancel listener closes the whole screen.
        mDialog.setOnCancel(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()
                finish()
            }
        })
        mDialog.show()
    }
}

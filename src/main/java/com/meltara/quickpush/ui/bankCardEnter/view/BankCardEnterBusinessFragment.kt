package com.meltara.quickpush.ui.bankCardEnter.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.BankCardEnterBinding3
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.BankCardEnterInputInfoModel
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.ui.open.model.bean.ModelContactBankBean
import com.meltara.quickpush.ui.open.view.BankSelectActivity
import com.meltara.quickpush.ui.open.view.BankUnionpaySelectActivity
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.BottomAddressDialogView
import com.meltara.quickpush.widge.dialog.SureDialog
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView

/**
 * 银行卡进件——证件及银行卡信息: licence, legal person and settlement card, bound two-way to the
 * form; the card number is read from its line when the step is left. The bank comes from the
 * settlement bank list, the branch from that bank's branches in the region picked for it, or a
 * hand-written line number that the server checks before the form moves on. A photo slot uploads
 * the photo picked or taken; the binding writes its address into the form.
 */
class BankCardEnterBusinessFragment : BaseFragment<BankCardEnterBinding3>(), OnTakePhotoListener {

    private val mActivity by lazy { activity as BankCardEnterInputInfoActivity }

    private val mViewModel: BankCardEnterInputInfoModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(BankCardEnterInputInfoModel::class.java)
    }

    private val mUploadImgModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UploadImgModel::class.java)
    }

    private val mTakePhotoManager: TakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }

    /** The photo slot tapped last, which the photo goes into. */
    private var mPhotoSlot: ImageUploadView? = null

    /** The picked bank's number, which the branch list is asked by. */
    private var mBankNo: String = ""

    /** The region picked for the branch: the district, else the city. */
    private var mBranchAreaCode: String = ""

    override fun getLayoutId() = R.layout.fragment_bank_card_enter_business

    override fun initView() {
        mBinding.setRequest(mActivity.mBankCardEnterRequest)
        initBaseView(mViewModel, null)
        mBinding.cardNumberView.setOnClick { BankSelectActivity.run(mContext, this, 2) }
        mBinding.accountNumberView.setOnClick { mViewModel.getBranchAreaList() }
        mBinding.cardPhoneView.setOnClick { pickBranch() }
        mBinding.root.findViewById<FormLineView>(R.id.line_merchant_area).setOnClick { mViewModel.getAreaList() }
        mBinding.root.findViewById<FormLineView>(R.id.line_registered_capital).setOnClick { mViewModel.getCapitalList() }
    }

    override fun initRegisterObserver() {
        mViewModel.mAddressBean.observe(this, Observer { it?.let { showArea(it) } })
        mViewModel.mBranchAddressBean.observe(this, Observer { it?.let { showBranchArea(it) } })
        mViewModel.mCapitalDataBean.observe(this, Observer { bean ->
            bean?.let {
                AlertDialog.Builder(mContext).setItems(it.list.map { capital -> capital.name }.toTypedArray()) { _, which ->
                    mActivity.mBankCardEnterRequest.registeredCapital = it.list[which].name
                    mBinding.root.findViewById<FormLineView>(R.id.line_registered_capital).setEditText(it.list[which].name)
                }.show()
            }
        })
        mViewModel.mCommunicationsBankCodeBean.observe(this, Observer {
            if (it != null && it.valid) {
                mActivity.mBankCardEnterRequest.branchBankName = it.branchBankName
                mActivity.showStep(2)
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /** The account's region (province and city), written into the form and the line shown. */
    private fun showArea(bean: AddressBean) {
        val dialog = BottomAddressDialogView(mContext)
        dialog.getStorePickView(bean, false, true)
        dialog.setOnAddressPickerSure(object : BottomAddressDialogView.OnAddressSureListener {
            override fun setHtmlLocation(province: String?, city: String?, county: String?, provinceCode: String, cityCode: String, areaCode: String) {
                mActivity.mBankCardEnterRequest.provinceName = province
                mActivity.mBankCardEnterRequest.cityName = city
                mBinding.pickerText.text = "$province-$city"
                mBinding.root.findViewById<FormLineView>(R.id.line_merchant_area).setEditText("$province-$city")
            }
        })
        dialog.show()
    }

    /** The branch's region: its names go into the form, its code asks the branch list. */
    private fun showBranchArea(bean: AddressBean) {
        val dialog = BottomAddressDialogView(mContext)
        dialog.getStorePickView(mBinding.accountNumberView, bean, false)
        dialog.setOnAddressPickerSure(object : BottomAddressDialogView.OnAddressSureListener {
            override fun setHtmlLocation(province: String?, city: String?, county: String?, provinceCode: String, cityCode: String, areaCode: String) {
                mActivity.mBankCardEnterRequest.branchBankProvinceName = province
                mActivity.mBankCardEnterRequest.branchBankCityName = city
                mBranchAreaCode = if (areaCode.isNotEmpty()) areaCode else cityCode
            }
        })
        dialog.show()
    }

    /** The branches of the picked bank in the picked region; a bank and a region come first. */
    private fun pickBranch() {
        if (mBankNo.isEmpty()) {
            ToastUtils.show(this, "请先选择银行")
            return
        }
        if (mBranchAreaCode.isEmpty()) {
            ToastUtils.show(this, "请先选择所在地")
            return
        }
        startActivityForResult(Intent(mContext, BankUnionpaySelectActivity::class.java)
                .putExtra("bankCode", mBankNo)
                .putExtra("cityCode", mBranchAreaCode)
                .putExtra("branch_bank_select_type", 1), REQUEST_BRANCH)
    }

    override fun onTakePath(path: String?) {
        path?.let { mUploadImgModel.compressImage(mActivity, it, mPhotoSlot, 0) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mTakePhotoManager.handleActivityResult(mActivity, requestCode, resultCode, data)
        val bank: ModelContactBankBean = data?.getParcelableExtra("bankInfo") ?: return
        when (requestCode) {
            REQUEST_BANK -> {
                mBankNo = bank.bankNo
                mActivity.mBankCardEnterRequest.bankName = bank.name
                mBinding.cardNumberView.setEditText(bank.name)
            }
            REQUEST_BRANCH -> {
                mActivity.mBankCardEnterRequest.branchBankName = bank.name
                mActivity.mBankCardEnterRequest.branchBankCode = bank.bankNo
                mBinding.cardPhoneView.setEditText(bank.name)
            }
        }
    }

    override fun onClick(v: View?) {
        with(mActivity.mBankCardEnterRequest) {
            when (v) {
                // 手填支行行号 (2) or pick the branch (1); the form is drawn again, so the typed card number is kept first.
                mBinding.ownerRadio, mBinding.companyRadio -> {
                    bankCardNo = mBinding.merchantNameView.getValue().replace(" ", "")
                    isHandWriteBranch = if (v === mBinding.ownerRadio) 2 else 1
                }
                // 企业 (2), 个体工商户 (3), 小微商户 (1).
                mBinding.optionOneRadio -> merchantType = 2
                mBinding.optionFiveRadio -> merchantType = 3
                mBinding.optionFourRadio -> merchantType = 1
                // 小微商户's one region row.
                mBinding.pickerText -> mViewModel.getAreaList()
                mBinding.licensePicUpload, mBinding.idBackUpload, mBinding.idFrontUpload, mBinding.handHeldPicUpload, mBinding.licenseUpload -> {
                    mPhotoSlot = v as ImageUploadView
                    showImgDialog(v, mTakePhotoManager, 0)
                }
                mBinding.tipIcon -> SureDialog(mContext).run {
                    setTitleText(getString(R.string.bank_card_enter_line_no))
                    setContentText("银行联行号就是一个地区银行的唯一识别标志，由12位组成。\n" +
                            "获取方式：\n" +
                            "1.拨打银行卡所属支行电话查询；\n" +
                            "2.拨打银行卡所属总行电话查询；")
                    alignContentLeft()
                    setSureText("我知道了")
                    setSureListener(View.OnClickListener { dismiss() })
                    show()
                }
                mBinding.submitButton -> {
                    bankCardNo = mBinding.merchantNameView.getValue().replace(" ", "")
                    if (mActivity.isCardInfoValid() && mActivity.isBranchInfoValid()) {
                        // A hand-written line number is checked by the server first.
                        if (isHandWriteBranch == 2) {
                            mViewModel.checkBankCode(merchantId, branchBankCode ?: "")
                        } else {
                            mActivity.showStep(2)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** BankSelectActivity.run opens the bank list for this code. */
        private const val REQUEST_BANK = 35
        private const val REQUEST_BRANCH = 36
    }
}

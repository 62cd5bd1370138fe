/*
 * Shows the payment-parameter QR code for the device brand chosen in a radio group. Each change of
 * the group sets mEquipBrand and calls loadData, which asks PayQrModel for that brand's code. The
 * observer renders every non-null qrcodeStr as a black-on-white image into payQrImage. The submit
 * button only closes the screen.
 */
package com.meltara.quickpush.ui.schoolHardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.content.ContextCompat
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.PayTypeBaseBinding
import com.meltara.quickpush.ui.schoolHardware.viewmodel.PayQrModel
import com.meltara.quickpush.widge.QrCodeEncoder

/**
 * 支付参数二维码: the payment-parameter QR code of the chosen device brand.
 */
class PayQrActivity : BaseActivity<PayTypeBaseBinding>() {

    // Starts at 2, the rb_equip_xok brand, as on the Wi-Fi screen.
    private var mEquipBrand = 2

    private val mViewModel: PayQrModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(PayQrModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_pay_qr

    override fun initView() {
        setToolbarTitle(R.string.pay_qr_title)
        initBaseView(mViewModel, null)
        // Checked ids other than the two brand buttons leave mEquipBrand as it was but still
        // trigger a new request.
        mBinding.equipQrCodeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_equip_ytwl -> mEquipBrand = 1
                R.id.rb_equip_xok -> mEquipBrand = 2
            }
            loadData()
        }
        mViewModel.mPayQrCodeBean.observe(this, Observer {
            // A null emission leaves the image already shown in place.
            it?.let { bean ->
                QrCodeEncoder.builder(bean.qrcodeStr)
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color_black))
                        .into(mBinding.payQrImage)
            }
        })
    }

    override fun loadData() {
        mViewModel.getPayQrCode(mEquipBrand)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.submitButton) {
            finish()
        }
    }
}

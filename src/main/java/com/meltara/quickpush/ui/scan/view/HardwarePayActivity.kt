/*
 * A payment screen that switches between a scan panel and a cash panel, showing a QR code rendered
 * from a fixed literal. This activity is the click listener for the two mode buttons, the
 * pay-result text and the toolbar's right text. The result text opens the bind-success screen, and
 * the toolbar text asks for confirmation before closing. newInstance is the launcher that puts an
 * orderSn extra on the intent.
 */
package com.meltara.quickpush.ui.scan.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityHardwarePayBinding
import com.meltara.quickpush.widge.QrCodeEncoder
import com.meltara.quickpush.widge.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_hardware_pay.*

class HardwarePayActivity : BaseActivity<ActivityHardwarePayBinding>() {
    override fun loadData() {
    }

    // Assigned only in showCancelDialog, so it is uninitialized until the toolbar's right text has
    // been tapped once.
    lateinit var mDialog: CommonDialog
    override fun initView() {
        setToolbarTitle(R.string.pay)

        setToolbarRight(R.string.cancel_order)
        setToolbarRightOnClick(this)
        rb_scan_model.setOnClickListener(this)
        rb_money_model.setOnClickListener(this)
        tv_pay_result.setOnClickListener(this)


        // Draws a black-on-white code from the literal into iv_qr_code during setup.
        QrCodeEncoder.builder("测试二维码")
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_black))
                .into(iv_qr_code)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Both buttons are set by hand so exactly one stays checked and only its matching
            // panel is visible.
            R.id.rb_scan_model -> {
                rb_scan_model.isChecked = true
                rb_money_model.isChecked = false
                cl_money_pay.visibility = View.GONE
                cl_scan_pay.visibility = View.VISIBLE
            }
            R.id.rb_money_model -> {
                rb_scan_model.isChecked = false
                rb_money_model.isChecked = true
                cl_scan_pay.visibility = View.GONE
                cl_money_pay.visibility = View.VISIBLE
            }

            R.id.tv_pay_result -> {
                // The pay screen is not finished here, so it stays behind the success screen.
                val intent = Intent(this@HardwarePayActivity, ShopCodeBindSuccessActivity::class.java)
                intent.putExtra("bindType", 1)
                startActivity(intent)
            }

            R.id.tv_toolbar_right -> {
                showCancelDialog()
            }
        }
    }

    private fun showCancelDialog() {
        // Each tap builds a fresh dialog and replaces the earlier reference.
        mDialog = CommonDialog(this)
        mDialog.initDialog(this, "提示", "确定取消订单？", "取消", "确定")
        mDialog.setText(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                // Confirming closes the activity and then dismisses the dialog.
                finish()
                dialog.dismiss()
            }

        })
        mDialog.show()
    }


    companion object {
        /**
         * Puts orderSn on the intent and starts the screen from the given context, returning
         * nothing.
         */
        fun newInstance(context: Context, orderSn: String) {
            val intent = Intent(context, HardwarePayActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hardware_pay
    }

}

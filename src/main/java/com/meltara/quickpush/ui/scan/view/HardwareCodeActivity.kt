/*
 * Takes a hardware code, either typed into the form field or delivered as a scan result through
 * the view model, and decides where the user goes next based on the "come_from" extra and the
 * looked-up hardware details. Tapping the button copies the field text into qrCodeStr. It then
 * either returns that text to the caller at once (come_from 6) or asks the view model for the
 * hardware info. loadData registers two observers: the scan-info observer feeds a code into the
 * same lookup, and the detail observer routes to a result, a bind screen, an info screen or a
 * toast. Every routing branch ends with finish().
 */
package com.meltara.quickpush.ui.scan.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityHardwareCodeBinding
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.ui.scan.viewmodel.HardwareBindViewModel
import com.meltara.quickpush.ui.scan.model.bean.ScanHardwareInfoBean
import com.meltara.quickpush.utils.KeyboardUtils
import kotlinx.android.synthetic.main.activity_hardware_code.*
import kotlinx.android.synthetic.main.view_form_line.view.*

class HardwareCodeActivity : BaseActivity<ActivityHardwareCodeBinding>(), TextWatcher {

    // Created without synchronization on first access, which is the initBaseView call in initView;
    // both observers in loadData share this same instance.
    val viewModel: HardwareBindViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HardwareBindViewModel::class.java)
    }

    // Read once from the launching intent; -1 when the extra is missing. Values 1, 2, 4 and 6 pick
    // special branches below, and any other value, -1 included, takes the default routes.
    private val mMarkFrom: Int by lazy {
        intent.getIntExtra("come_from", -1)
    }

    // Set from the field on each button tap, or from a scan result, before the lookup; the result
    // observer reads it when attaching codedContent, scanHardwareInfo or systemSn.
    var qrCodeStr: String = ""

    override fun initView() {
        setToolbarTitle(R.string.hardware_code)

        fv_hardware_code.right_et.requestFocus()
        initBaseView(viewModel, null)

        fv_hardware_code.right_et.addTextChangedListener(this)
        btn_sn_code.setOnClickListener {
            KeyboardUtils.hideSoftInput(fv_hardware_code.right_et)
            qrCodeStr = fv_hardware_code.right_et.text.toString()
            // For come_from 6 no lookup happens: the raw field text goes back as codedContent with
            // RESULT_OK.
            if (mMarkFrom != 6) {
                viewModel.getHardwareInfo(qrCodeStr)
            } else {
                val intent1 = Intent()
                intent1.putExtra("codedContent", qrCodeStr)
                setResult(RESULT_OK, intent1)
                finish()
            }
        }
    }

    override fun loadData() {
        viewModel.mHardwareDetailBean.observe(this, Observer {
            it?.let {
                // isBind 1 with isOwn 1 shows a message and closes. isBind 1 otherwise either
                // returns the code and equipmentName (come_from 1) or opens HardwareBindActivity
                // for every other come_from value.
                if (it.isBind == 1) {
                    if (it.isOwn == 1) {
                        showToast(this, getString(R.string.no_hardware_premissions))
                        finish()
                    } else {
                        if (mMarkFrom == 1) {
                            // Reuses the launching intent as the result, so its original extras
                            // travel back to the caller together with codedContent and
                            // hardwareName.
                            val intent = intent
                            intent.putExtra("codedContent", qrCodeStr)
                            intent.putExtra("hardwareName", it.equipmentName)
                            setResult(RESULT_OK, intent)
                            finish()

                        } else {
                            //绑定
                            val intent = Intent(this, HardwareBindActivity::class.java)
                            intent.putExtra("scanHardwareInfo", ScanHardwareInfoBean(qrCodeStr, it.equipmentName, it.equipmentModel, it.equipmentPic))
                            // storeId falls back to 0 when absent, and come_from is forwarded so
                            // the bind screen sees the same origin value.
                            intent.putExtra("storeId", getIntent().getIntExtra("storeId", 0))
                            intent.putExtra("storeName", getIntent().getStringExtra("storeName"))
                            intent.putExtra("come_from", mMarkFrom)
                            startActivity(intent)
                            finish()
                        }
                    }
                } else {
                    // For any isBind value other than 1, come_from 1, 2 or 4 ends with a message.
                    // Others, for example -1 or 3, open HardwareInfoActivity with the code as
                    // systemSn.
                    if (mMarkFrom == 1
                            || mMarkFrom == 2
                            || mMarkFrom == 4) {
                        showToast(this, getString(R.string.hardware_is_bind))
                        finish()
                    } else {
                        val intent = Intent(this, HardwareInfoActivity::class.java)
                        intent.putExtra("systemSn", qrCodeStr)
                        startActivity(intent)
                        finish()
                    }
                }

            }
        })

        viewModel.mGetScanInfoBean.observe(this, Observer {
            it?.let {
                // qrCodeStr must be updated before the lookup so the detail observer attaches the
                // scanned code rather than earlier typed text.
                qrCodeStr = it.qrCodeStr
                viewModel.getHardwareInfo(it.qrCodeStr)
            }

        })
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The button follows the field: any non-empty text enables it, and clearing the field to
        // zero characters disables it.
        btn_sn_code.isEnabled = (s != null && s.isNotEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    override fun getLayoutId(): Int {

        return R.layout.activity_hardware_code
    }

}

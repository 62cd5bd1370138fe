/*
 * Binds a scanned shop code to a store the user picks. The code arrives as the "storeCode" extra
 * and is shown read-only. Tapping the store row opens BindStoreListActivity with request code 1,
 * whose result fills the store fields and updates the bind button. The bind button asks for
 * confirmation in a CommonDialog, then sends the code and storeId to ShopCodeModel. When
 * isBindSuccess emits, a success screen opens with bindType 2 and this screen finishes.
 */
package com.meltara.quickpush.ui.scan.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityShopCodeBinding
import com.meltara.quickpush.ui.scan.viewmodel.ShopCodeModel
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.widge.dialog.CommonDialog
import com.meltara.quickpush.widge.view.SelectedFormView
import kotlinx.android.synthetic.main.activity_shop_code.*

class ShopCodeActivity : BaseActivity<ActivityShopCodeBinding>(), Presenter {

    // Read lazily, on first use, by which point the launching intent is attached.
    private val qrCodeStrDelegate = lazy { intent.getStringExtra("storeCode") }
    private val qrCodeStr by qrCodeStrDelegate

    // Built on first access through ViewModelProviders; it is only touched from lifecycle and
    // click callbacks, so no locking mode is used.
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(ShopCodeModel::class.java) }
    private val viewModel: ShopCodeModel by viewModelDelegate


    private val dialogDelegate = lazy { CommonDialog(mContext) }
    private val dialog: CommonDialog by dialogDelegate

    // Store fields stay 0 or empty until a store is picked; onActivityResult treats 0 as "no store
    // chosen".
    private var storeId = 0
    private var merchantId = 0
    private var storeName = ""
    private var userName = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_shop_code
    }

    override fun initView() {
        setToolbarTitle(R.string.stop_code_title)
        initBaseView(viewModel, null)
        flv_shop_code.setNoEditRightText(qrCodeStr)

        // Any emitted value counts as success; the value itself is not read.
        viewModel.isBindSuccess.observe(this, Observer {
            var intent: Intent = Intent(this@ShopCodeActivity, ShopCodeBindSuccessActivity::class.java)
            intent.putExtra("bindType", 2)
            intent.putExtra("storeName", storeName)
            intent.putExtra("userName", userName)
            intent.putExtra("storeCode", qrCodeStr)
            startActivity(intent)
            finish()
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_shop_shop_bind -> {
                showSureDialog()
            }
            R.id.sfv_shop_selected_shop -> {
                startActivityForResult(Intent(this, BindStoreListActivity::class.java), 1)
            }
        }
    }


    private fun updateBindButton() {
        val binButton = findViewById<Button>(R.id.btn_shop_shop_bind)

        // Enabled only while the selected-store row shows non-empty text, so the bind button stays
        // off until a named store has been picked.
        binButton.isEnabled = !TextUtils.isEmpty(findViewById<SelectedFormView>(R.id.sfv_shop_selected_shop).getRightText())
    }

    private fun showSureDialog() {
        dialog.initDialog(mContext, getString(R.string.dialog_title_hint), getString(R.string.dialog_shop_code_msg), getString(R.string.dialog_cancel), getString(R.string.bind_btn))
        // Confirming dismisses the dialog first and then starts the bind request.
        dialog.setText(object : CommonDialog.OnConfirmListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()
                bindShopCode()
            }

        })
        dialog.show()
    }

    private fun bindShopCode() {

        // storeId is whatever the last store pick returned.
        viewModel.bindShopCode(qrCodeStr, storeId)
    }


    override fun loadData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1 -> {
                if (data != null) {
                    // The fields are overwritten even when the check below fails. For example, a
                    // result with merchantId 0 and storeId 5 leaves the row showing the previous
                    // name while storeId becomes 5.
                    storeName = data.getStringExtra("storeName")
                    userName = data.getStringExtra("userName")
                    merchantId = data.getIntExtra("merchantId", 0)
                    storeId = data.getIntExtra("storeId", 0)

                    if (storeName.length > 0 && merchantId != 0 && storeId != 0) {
                        findViewById<SelectedFormView>(R.id.sfv_shop_selected_shop).setRightText(storeName)
                    }
                    // Runs whether or not the row was updated, so the button follows whatever text
                    // the row currently shows.
                    updateBindButton()
                }
            }
        }

    }
}

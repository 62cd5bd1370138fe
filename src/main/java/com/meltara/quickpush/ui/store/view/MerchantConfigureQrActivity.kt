/*
 * Fetches the store's configuration url and shows it both as text and as a QR code. The observer
 * is registered before the request, so the reply fills the screen when it arrives; the back arrow
 * only finishes.
 */
package com.meltara.quickpush.ui.store.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.store.viewmodel.MerchantConfQrViewModel
import com.meltara.quickpush.widge.QrCodeEncoder

/**
 * The QR code a merchant scans to configure the store's device itself: the server's url for the
 * store (storeId), for a device type when one is given (deviceType).
 */
class MerchantConfigureQrActivity : AppCompatActivity() {

    private val viewModel: MerchantConfQrViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MerchantConfQrViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_configure_qr)
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { finish() }
        viewModel.mQrUrlBean.observe(this, Observer {
            // A null reply is skipped.
            it ?: return@Observer
            findViewById<TextView>(R.id.tv_merchant_qr_url).text = it.url
            // Drawn black on white into iv_merchant_qr from the same url shown as text.
            QrCodeEncoder.builder(it.url)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_black))
                    .into(findViewById(R.id.iv_merchant_qr))
        })
        // deviceType is null when the extra is absent, so an explicitly sent 0 stays distinct from
        // none.
        val deviceType = if (intent.hasExtra("deviceType")) intent.getIntExtra("deviceType", 0) else null
        // A missing storeId is sent as 0.
        viewModel.getMerchantQrCodeResult(intent.getIntExtra("storeId", 0), deviceType)
    }
}

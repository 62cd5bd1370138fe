/*
 * Hosts a single device fragment for a store. The store id and name travel in intent extras set by
 * startActivity. initView puts terminal info (for paid users) or hardware info into
 * fl_merchant_device with a matching toolbar title. loadData is empty.
 */
package com.meltara.quickpush.ui.merchant.view

import android.content.Context
import android.content.Intent

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ActivityMerchantDeviceBinding
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.utils.UserTypeUtil

/**
 * @ClassName:     MerchantDeviceActivity
 * @PackageName:   com.meltara.quickpush.ui.merchant.view
 * @Description:     商户详情-关联设备
 */
class MerchantDeviceActivity : BaseActivity<ActivityMerchantDeviceBinding>() {

    companion object {
        /**
         * The "storeId" and "storeName" keys must match the lazy reads below; a missing id reads
         * as 0.
         */
        fun startActivity(context: Context, storeId: Int, storeName: String) {
            val language = Intent(context, MerchantDeviceActivity::class.java)
            language.putExtra("storeId", storeId)
            language.putExtra("storeName", storeName)
            context.startActivity(language)
        }
    }

    /**
     * 商户id
     */
    private val mStoreId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("storeId", 0) }

    /**
     * 商户名称
     */
    private val mStoreName by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("storeName") }

    override fun initView() {
        // The transaction uses replace, so exactly one of the two fragments occupies the
        // container.
        val transaction = supportFragmentManager.beginTransaction()
        //确保硬件信息和终端密钥显示互斥
        if (UserTypeUtil.isPaidUser()) {
            setToolbarTitle(R.string.terminal_info)
            transaction.replace(R.id.fl_merchant_device, MerchantTerminalInfoFragment.newInstance(mStoreId, false, mStoreName))
        } else {
            setToolbarTitle(R.string.hardware_info_title)
            transaction.replace(R.id.fl_merchant_device, MerchantDeviceInfoFragment.newInstance(mStoreId, false))
        }
        // commit schedules the transaction, so the fragment attaches after initView returns.
        transaction.commit()
    }

    override fun getLayoutId() = R.layout.activity_merchant_device

    override fun loadData() {
    }
}

/*
 * Builds a TerminalInfoFragment subclass whose store id, store name and HTML flag travel in the
 * arguments bundle under the keys that newInstance writes.
 */
package com.meltara.quickpush.ui.merchant.view

import android.os.Bundle
import com.meltara.quickpush.ui.store.view.TerminalInfoFragment

class MerchantTerminalInfoFragment : TerminalInfoFragment() {

    companion object {

        fun newInstance(storeId: Int, isHtml: Boolean, storeName: String)
            : TerminalInfoFragment {
            val bundle = Bundle().apply {
                putInt("storeId", storeId)
                putString("storeName", storeName)
                putBoolean("isHtml", isHtml)
            }
            return MerchantTerminalInfoFragment().apply { arguments = bundle }
        }

    }

    override fun initView() {
        super.initView()
        // Lazy loading is turned off. The store name is read back from the arguments into the
        // inherited mStoreName, or set to an empty string when it is absent.
        setLazyLoad(false)
        mStoreName = arguments?.getString("storeName") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

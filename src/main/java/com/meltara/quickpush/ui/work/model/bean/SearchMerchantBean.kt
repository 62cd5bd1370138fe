package com.meltara.quickpush.ui.work.model.bean

/**
 * One page of the workbench merchant search; each row is an unsubmitted merchant (submitStatus 1) or a store.
 */
class SearchMerchantBean(val list: List<X>) {

    /**
     * One search row: submitStatus 1 uses unsubmitMerchantResult, anything else storeInfoResult.
     */
    open class SearchMerchantItem(
            val submitStatus: Int,
            val unsubmitMerchantResult: UnsubmitMerchantResult,
            val storeInfoResult: SearchStoreBean.X
    )

    /**
     * The list element type named by SearchViewModel; it is a SearchMerchantItem so ViewTypeAdapter takes the list as is.
     */
    class X(
            submitStatus: Int,
            unsubmitMerchantResult: UnsubmitMerchantResult,
            storeInfoResult: SearchStoreBean.X
    ) : SearchMerchantItem(submitStatus, unsubmitMerchantResult, storeInfoResult)

    /**
     * A merchant whose onboarding is not submitted yet; statuses as in StoreListBean.X.
     */
    class UnsubmitMerchantResult(
            val merchantId: Int,
            val accountType: Int,
            val userName: String,
            val createTime: String,
            val identityStatus: Int,
            val bindCardStatus: Int,
            val storeStatus: Int
    )
}

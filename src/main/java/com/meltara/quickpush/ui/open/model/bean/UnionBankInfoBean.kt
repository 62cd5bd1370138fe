package com.meltara.quickpush.ui.open.model.bean

/**
 * Branch bank list; each entry carries the branch name and its union-pay line number.
 */
class UnionBankInfoBean(
    val list: List<X>
) {
    /**
     * One branch of the list.
     */
    class X(
        val branchName: String,
        val unionpayCode: String
    )
}

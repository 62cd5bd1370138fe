/*
 * Bundles visit-record and operation-history counts with store, visit-record and operation-history
 * info objects.
 */
package com.meltara.quickpush.ui.clue.model.bean

class ClueDetailsBean(
        val visitRecordCount: Int,
        val operationHistoryCount: Int,
        val storeInfo: StoreInfoBean,
        val visitRecordInfo: VisitRecordInfoBean,
        val operationHistoryInfo: OperationHistoryInfoBean
)

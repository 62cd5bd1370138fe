package com.meltara.quickpush.ui.businessAssistant.model.response

/**
 * One page of assistant stores with the header counters (firstCount / manyCount are shown as sent).
 */
class BusinessAssResponse(
        val totalCount: Int,
        val firstCount: String,
        val manyCount: String,
        val list: List<BusinessAssDetailResponse>
)

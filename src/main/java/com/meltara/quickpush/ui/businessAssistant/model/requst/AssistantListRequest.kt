package com.meltara.quickpush.ui.businessAssistant.model.requst

/**
 * Mutable paging and filter state of the assistant list; unset filters (null) are left out of the JSON.
 */
class AssistantListRequest(
        var page: Int = 1,
        var pageSize: Int = 10,
        var status: Int? = null,
        var subid: String? = null,
        var other: Int? = null,
        var keyword: String? = null
)

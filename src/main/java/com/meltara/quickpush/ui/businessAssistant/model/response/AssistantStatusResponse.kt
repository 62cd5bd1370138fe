package com.meltara.quickpush.ui.businessAssistant.model.response

/**
 * Options of the open-status filter, each a value with its display name.
 */
class AssistantStatusResponse(val statusList: List<StatusBean>) {

    /**
     * One filter option; value is what AssistantListRequest.status is set to.
     */
    class StatusBean(val value: Int, val name: String)
}

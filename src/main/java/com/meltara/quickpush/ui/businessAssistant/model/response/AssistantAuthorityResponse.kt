package com.meltara.quickpush.ui.businessAssistant.model.response

/**
 * Agent's assistant and flagship-store rights; the entries on the "mine" page follow the two flags, the counts are quotas left.
 */
class AssistantAuthorityResponse(
        val openFlag: Boolean,
        val remainingCount: Int,
        val youdianOpenFlag: Boolean,
        val youdianRemainingCount: Int
) {

    fun isShowBusinessAss(): Boolean = openFlag

    fun isShowFlagship(): Boolean = youdianOpenFlag

    fun remainingAssistantCount(): String = remainingCount.toString()

    fun youdianFlagshipCount(): String = youdianRemainingCount.toString()
}

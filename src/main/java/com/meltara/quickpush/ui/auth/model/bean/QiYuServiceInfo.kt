package com.meltara.quickpush.ui.auth.model.bean

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * What the customer-service (QiYu) session needs: the user's id and profile rows plus the source/dialogue titles and group ids.
 */
class QiYuServiceInfo(
        val id: String?,
        val realName: String?,
        val mobile: String?,
        val quickUsername: String?,
        val departmentName: String?,
        val companyName: String?,
        val roleName: String?,
        val agentName: String?,
        val sourceTitle: String?,
        val groupId: Long,
        val dialogueTitle: String?,
        val faqGroupId: Long
) {

    /**
     * The profile as the SDK's user-data JSON array: one {index, key, label, value} object per row;
     * real_name and mobile_phone are the SDK's reserved keys, the rest are shown in order.
     */
    fun qiYuServiceData(): String {
        val rows = JsonArray()
        rows.add(row(-1, "real_name", "姓名", realName))
        rows.add(row(-1, "mobile_phone", "手机", mobile))
        val extra = listOf(
                "quick_username" to ("账号" to quickUsername),
                "department_name" to ("部门" to departmentName),
                "company_name" to ("公司" to companyName),
                "role_name" to ("角色" to roleName),
                "agent_name" to ("代理商" to agentName)
        )
        extra.forEachIndexed { index, (key, labelValue) ->
            rows.add(row(index, key, labelValue.first, labelValue.second))
        }
        return rows.toString()
    }

    private fun row(index: Int, key: String, label: String, value: String?): JsonObject {
        val row = JsonObject()
        if (index >= 0) row.addProperty("index", index)
        row.addProperty("key", key)
        row.addProperty("label", label)
        row.addProperty("value", value ?: "")
        return row
    }
}

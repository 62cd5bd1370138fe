/*
 * Holds one merchant's product subscription detail in properties with private setters, and turns
 * openStatus and remainDay into display text, drawable and colour resources. The time and name
 * getters share one rule, isOpenTimeMsg, so trial start time and trial name are shown together,
 * and otherwise the open values are. Status codes outside 1 to 3 are treated like 1 by every
 * mapper.
 */
package com.meltara.quickpush.ui.businessAssistant.model.response

import com.meltara.quickpush.App
import com.meltara.quickpush.R
import org.apache.commons.lang3.StringUtils

class BusinessAssDetailResponse {
    /**
     * 商户号
     */
    var merchantId: Int = 0
        private set
    /**
     * 商户名称
     */
    var merchantName: String = ""
        private set
    /**
     * 商户账号
     */
    var merchantAccount: String = ""
        private set
    /**
     * 门店名称
     */
    var storeName: String = ""
        private set
    /**
     * 联系人名
     */
    var userName: String = ""
        private set
    /**
     * 是否绑定硬件
     */
    var isBindHardware: Int = 2
        private set

    /**
     * 开通产品名称
     */
    var openName: String = ""
        private set
    /**
     * 开通每个产品的时间
     */
    var openTime: String = ""
        private set
    /**
     * 试验升级产品名称
     */
    var trialName: String = ""
        private set
    /**
     * 试用升级 产品开始时间
     */
    var trialStartTime: String = ""
        private set
    /**
     * 试用升级 产品到期时间
     */
    var trialEndTime: String = ""
        private set
    /**
     * 状态 1-未开通 2-已开通 3-试用
     */
    var openStatus: Int = 1
        private set
    /**
     * 试用产品 试用剩余天数
     */
    var remainDay: Int = 0
        private set

    /**
     * 门店 ID
     */
    var storeId: Int = 0
        private set

    //------------------------------------ 自定义

    fun getTrialRemainDay(): String {
        // A positive count is formatted into the remaining-days string, for example 5 gives that
        // string with 5; zero or a negative count gives the expired string.
        if (remainDay > 0) {
            val string = App.getInstance()
                    .getString(R.string.business_ass_over_time)
            return String.format(string, remainDay)
        }
        return App.getInstance().getString(R.string.business_ass_expired_time)
    }

    fun getStatusText(): String {
        when (openStatus) {
            1 -> return "未开通"
            2 -> return "已开通"
            3 -> return "试用"
        }
        // Codes other than 1, 2 or 3 fall through to 未开通.
        return "未开通"
    }

    /**
     * 是否已开通
     */
    fun isOpen(): Boolean = openStatus == 2

    /**
     * 是否显示到期时间
     */
    fun isOpenTimeMsg(): Boolean = openStatus == 1 && remainDay == 0 || openStatus == 3

    /**
     * 是否显示取消按钮
     */
    fun isShowDialogCancelBtn(): Boolean = (openStatus != 1 || remainDay != 0) && openStatus != 3

    /**
     * 智能判断选择 展示时间
     */
    fun getSmartOpenTime(): String {
        // isOpenTimeMsg is true for status 3, or status 1 with remainDay 0; for status 2 openTime
        // is used even if trialStartTime is set.
        if (StringUtils.isNotEmpty(trialStartTime) && isOpenTimeMsg()) {
            return trialStartTime
        }
        // An empty openTime gives the dash placeholder instead of a blank field.
        return if (StringUtils.isNotEmpty(openTime)) {
            openTime
        } else "——"
    }

    /**
     * 智能判断选择 展示操作员
     */
    fun getSmartOpenName(): String {
        // Same rule as getSmartOpenTime, so the name shown matches the time shown.
        if (StringUtils.isNotEmpty(trialName) && isOpenTimeMsg()) {
            return trialName
        }
        return if (StringUtils.isNotEmpty(openName)) {
            openName
        } else "——"
    }

    fun getStatusBackground(): Int {
        when (openStatus) {
            1 -> return R.drawable.bg_work_status_wait
            2 -> return R.drawable.bg_work_status_success
            3 -> return R.drawable.bg_work_status_ing
        }
        // Unknown codes get the waiting background, matching status 1.
        return R.drawable.bg_work_status_wait
    }

    fun getStatusTextColor(): Int {
        // The default already covers status 1 and any unknown code.
        var colorId = R.color.common_color_999
        when (openStatus) {
            1 -> colorId = R.color.common_color_999
            2 -> colorId = R.color.open_success_text
            3 -> colorId = R.color.open_ing_text
        }
        return colorId
    }
}

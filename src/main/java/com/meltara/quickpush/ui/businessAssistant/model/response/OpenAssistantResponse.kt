package com.meltara.quickpush.ui.businessAssistant.model.response

/**
 * Result of opening the assistant: openFlag true means opened at once, otherwise amountList holds the pay QR codes (one or two).
 */
class OpenAssistantResponse(
        val openFlag: Boolean,
        val qrCodeMsg: String,
        val amountList: List<AmountBean>?
) {

    /**
     * One price option: the amount text, the QR content to pay it and the order number to query afterwards.
     */
    class AmountBean(val amount: String, val qrCode: String?, val merchantOrderSn: String?)
}

/*
 * Wraps a payment-type label. wrap maps codes 1 to 3 to Chinese labels for WeChat payment,
 * corporate bank transfer and offline payment.
 */
package com.meltara.quickpush.ui.hardware.model.bean;

public class PayTypeMsg {
    private String payType;

    public PayTypeMsg(String payType) {
        this.payType = payType;
    }

    public String getMsg() {
        return payType;
    }

    public static PayTypeMsg wrap(int type) {
        switch (type) {
            case 1:
                return new PayTypeMsg("微信支付");
            case 2:
                return new PayTypeMsg("对公打款");
            case 3:
                return new PayTypeMsg("线下支付");
            // Any other code yields an empty label rather than null, so setText in BaseViewModel
            // gets a non-null string from any wrap result.
            default:
                return new PayTypeMsg("");
        }
    }
}

/*
 * Phone helpers: one opens the dialer with a number filled in, the other masks a mobile number's
 * middle four digits.
 */
package com.meltara.quickpush.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object TelephoneUtil {

    /**
     * 拨打电话
     */
    fun callTelephone(phoneNum: String, context: Context) {
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        context.startActivity(dialIntent)
    }

    /**
     * 中间四位不显示电话号码（手机号码） 示例:130****0000
     */
    fun getPhoneNumMidGone(mobile: String?): String? {
        //为空处理
        if (mobile == null) {
            return ""
        }

        // 手机号码为空或者手机号码长度小于11位的时候直接返回
        if (TextUtils.isEmpty(mobile) || mobile.length < 11) {
            return mobile
        }

        val phoneReg = "(\\d{3})\\d{4}(\\d{4})"
        // Example: 13012345678 becomes 130****5678; text with no run of eleven digits comes back
        // unchanged.
        return mobile.replace(Regex(phoneReg), "$1****$2")
    }
}

/*
 * Holds one search keyword string, fixed when the object is constructed.
 */
package com.meltara.quickpush.ui.open.model.request

class WeChatBillRequest {

    constructor(keywords: String) {
        this.keywords = keywords
    }

    val keywords: String
}

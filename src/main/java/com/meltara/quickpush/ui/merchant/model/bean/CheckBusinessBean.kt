/*
 * Holds one non-null string field, qrcodeUrl, for business check data.
 */
package com.meltara.quickpush.ui.merchant.model.bean

class CheckBusinessBean(val qrcodeUrl: String)

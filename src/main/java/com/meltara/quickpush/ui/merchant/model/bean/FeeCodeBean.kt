/*
 * Pairs a fee code string with its fee project name.
 */
package com.meltara.quickpush.ui.merchant.model.bean

class FeeCodeBean(
    val feeCode: String,
    val feeProjectName: String
)

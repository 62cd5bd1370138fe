package com.meltara.quickpush.ui.open.model.request

/**
 * Bank list search; an empty keywords string asks for every bank.
 */
class BankSearchRequest(
    val keywords: String
)

package com.meltara.quickpush.ui.store.model.bean

/**
 * One uploaded remark picture; url is the object URL without its query string.
 */
class StoreRemarksPic(val url: String?)

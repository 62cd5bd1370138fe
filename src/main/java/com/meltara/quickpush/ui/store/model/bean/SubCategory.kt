package com.meltara.quickpush.ui.store.model.bean

/**
 * One tab of the store details pager: type keys the page ("store", "merchant", "device",
 * "terminal"), title is the tab text.
 */
class SubCategory(val type: String, val title: String)

package com.meltara.quickpush.ui.main.model.bean

import android.view.View

/**
 * The "current / total" counter under the merchant list; curCount follows the first visible row.
 */
class ItemCountBean(val totalCount: Int, var curCount: Int) {

    /**
     * The counter shows only while there is something to count.
     */
    fun countViewVisibility(): Int = if (totalCount > 0) View.VISIBLE else View.GONE
}

package com.meltara.quickpush.ui.work.model.request

/**
 * Page of the unsubmitted-merchant list.
 */
class WaitPageRequest(val page: Int)

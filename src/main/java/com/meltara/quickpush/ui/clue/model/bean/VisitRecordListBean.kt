package com.meltara.quickpush.ui.clue.model.bean

/**
 * One page of a clue's visit records, newest first.
 */
class VisitRecordListBean(val list: List<VisitRecordBean>)

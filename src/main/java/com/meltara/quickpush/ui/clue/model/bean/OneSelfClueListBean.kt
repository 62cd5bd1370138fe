package com.meltara.quickpush.ui.clue.model.bean

/**
 * One page of the caller's own clues.
 */
class OneSelfClueListBean(val list: List<ClueBean>)

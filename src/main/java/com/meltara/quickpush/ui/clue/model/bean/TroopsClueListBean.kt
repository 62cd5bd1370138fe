package com.meltara.quickpush.ui.clue.model.bean

/**
 * One page of the clues of the caller's team.
 */
class TroopsClueListBean(val list: List<ClueBean>)

package com.meltara.quickpush.ui.clue.model.bean

/**
 * The members of the caller's team.
 */
class TeamMemberListBean(val list: List<TeamMemberBean>)

package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * The people equipment can be handed to.
 */
class SelectPersonInfos(val list: List<SelectPersonBean>)

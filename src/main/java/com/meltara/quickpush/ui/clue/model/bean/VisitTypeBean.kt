package com.meltara.quickpush.ui.clue.model.bean

/**
 * The visit types to pick from; code is sent as AddVisitRequest.visitType (0 = none picked).
 */
class VisitTypeBean(val list: List<VisitType>) {

    /**
     * One visit type: its code and display name.
     */
    class VisitType(val code: Int, val name: String)
}

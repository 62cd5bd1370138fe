package com.meltara.quickpush.ui.businessAssistant.contact

import com.meltara.quickpush.base.mvp.IPresenter
import com.meltara.quickpush.http.BaseView
import com.meltara.quickpush.ui.businessAssistant.model.requst.AssistantListRequest
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.OpenAssistantResponse
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView

/**
 * The business-assistant list screens and their shared presenter: the list screen also shows the
 * filter popups and the position counter; the search screen shows the list alone.
 */
interface BusinessAssistantContact {

    interface View : BaseView

    interface BusinessView : View {
        /** Fills the filter popup of the type (1 status, 2 person, 3 store) and selects its first entry. */
        fun setPopupData(result: ArrayList<TeamMemberBean>, type: Int)

        /** Shows the 1-based position of the first visible row. */
        fun updateScrollView(index: Int)
    }

    interface SearchView : View

    interface Presenter : IPresenter {
        fun getAssistantListRequest(): AssistantListRequest

        fun initRecyclerViewAdapter(recyclerView: LuRecyclerView)

        fun getListData()

        fun showOpenDialog(model: BusinessAssDetailResponse)

        fun showBuyDialog(model: OpenAssistantResponse)

        fun requestPersonList()

        fun requestStatusList()

        fun openAssistant(model: BusinessAssDetailResponse, openType: Int)

        fun showDataList(model: BusinessAssResponse)
    }
}

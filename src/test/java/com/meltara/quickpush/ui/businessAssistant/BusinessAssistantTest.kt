/*
 * Drives the business assistant screens under Robolectric against the test server from AppTest.
 * Each test signs a user in, launches an activity and waits for the list to fill. It then acts
 * through row taps, filter popups and dialog buttons, and checks both the views and the server's
 * recorded state. The helpers reach through the wrapping LuRecyclerViewAdapter to the
 * BusinessAssAdapter items and find the current dialog by its fragment tag. Every step that
 * depends on an asynchronous load polls with waitUntil before it acts.
 */
package com.meltara.quickpush.ui.businessAssistant

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.BusinessAssAdapter
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse
import com.meltara.quickpush.ui.businessAssistant.view.BusinessAssistantActivity
import com.meltara.quickpush.ui.businessAssistant.view.SearchAssistantActivity
import com.meltara.quickpush.ui.merchant.view.MerchantDetailsActivity
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The business assistant: list and filters, search, trial and formal opening, the unpaid order (J1-J5). */
class BusinessAssistantTest : AppTest() {

    /**
     * Reads the adapter's current items, so callers poll it inside waitUntil; the casts throw
     * ClassCastException unless the list holds a LuRecyclerViewAdapter wrapping a
     * BusinessAssAdapter.
     */
    private fun items(activity: FragmentActivity, listId: Int): List<BusinessAssDetailResponse> {
        val adapter = activity.findViewById<RecyclerView>(listId).adapter as LuRecyclerViewAdapter
        return (adapter.innerAdapter as BusinessAssAdapter).items
    }

    /**
     * Defaults to the main store list; the search screen passes R.id.rv_search.
     */
    private fun storeNames(activity: FragmentActivity, listId: Int = R.id.rv_store) = items(activity, listId).map { it.storeName }

    /** Taps the view with the id in the list's first row. */
    private fun tapInFirstRow(activity: FragmentActivity, viewId: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_store)
        // Position 0 has no view holder until the list has laid out its first row, and the !!
        // below depends on this wait.
        waitUntil("the first row") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Clicks the row itself when its root carries the id, as with R.id.cl_root, otherwise the
        // child view with that id.
        click(if (row.id == viewId) row else row.findViewById<View>(viewId))
    }

    /**
     * The opening dialog and the later buy dialog are both found under this one tag, so this
     * returns whichever is current, or null once none is attached.
     */
    private fun dialog(activity: FragmentActivity) =
            activity.supportFragmentManager.findFragmentByTag("showOpenDialog") as CommonDialogFragment?

    private fun tapDialog(activity: FragmentActivity, buttonId: Int) {
        // Waits until the fragment exists, its Dialog is built and it holds the button. The second
        // lookup then uses whichever dialog is current under the tag.
        waitUntil("the dialog") { dialog(activity)?.dialog?.findViewById<View>(buttonId) != null }
        click(dialog(activity)!!.dialog!!.findViewById<View>(buttonId))
    }

    /**
     * Depth-first search for a TextView whose text matches exactly, returning the first match in
     * child order or null.
     */
    private fun withText(v: View, text: String): TextView? = if (v is TextView && v.text.toString() == text) v
        else if (v is ViewGroup) (0 until v.childCount).mapNotNull { withText(v.getChildAt(it), text) }.firstOrNull() else null

    @Test
    fun listShowsVisibleStoresAndFiltersByStatus() {
        signedIn("zhangwei")
        // Builds the expected list from the fixture: stores with createdBy 10001 and storeStatus
        // 2, highest storeId first.
        val own = server.domain().stores.filter { it.get("createdBy").asInt == 10001 && it.get("storeStatus").asInt == 2 }
                .sortedByDescending { it.get("storeId").asInt }.map { it.get("storeName").asString }
        val activity = launch(BusinessAssistantActivity::class.java)
        // Compares the whole ordered list, so an extra, missing or reordered store keeps the wait
        // going.
        waitUntil("the list") { storeNames(activity) == own }
        // Checks the fixture itself: one store must be in the expected list and the other must
        // not.
        assertTrue(own.contains("西湖小吃(文三路店)") && !own.contains("南山茶饮(科技园店)"))
        waitUntil("the status options") { activity.findViewById<TextView>(R.id.tv_status).text.toString() == "全部" }

        click(activity.findViewById(R.id.ll_status))
        // Robolectric keeps the last shown popup; the cast requires the status filter to use
        // TeamMemberPopWindow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as TeamMemberPopWindow
        // Calls the popup's item handler directly with a null view instead of tapping a row.
        popup.onItemClick(null, popup.getData().first { it.ownerName == "已开通" })
        // The fixture has no store with this status for this user, so the list empties and the
        // empty layout must show.
        waitUntil("the opened-only list") { storeNames(activity).isEmpty() }
        assertEquals("已开通", activity.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun searchSendsKeywordAndShowsEmptyLayoutForNoText() {
        signedIn("zhangwei")
        val search = launch(SearchAssistantActivity::class.java)
        // Only the text is set and nothing is submitted, so the request follows from the text
        // change.
        search.findViewById<EditText>(R.id.et_search).setText("小吃")
        waitUntil("the results") { storeNames(search, R.id.rv_search) == listOf("西湖小吃(文三路店)") }
        // Asserted without waiting, so clearing the text must show the empty layout at once.
        search.findViewById<EditText>(R.id.et_search).setText("")
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.empty_layout).visibility)
        // the cleared search leaves no row under the cover for a tap to open
        layout(search)
        assertCoverClearOf(search, R.id.et_search)
    }

    @Test
    fun personFilterShowsTheMembersStores() {
        signedIn("zhangwei")
        // Reassigns store 3006 to creator 10002 while holding the server's monitor, since the
        // server reads the same domain.
        synchronized(server) { server.domain().store(3006)!!.addProperty("createdBy", 10002) }
        val activity = launch(BusinessAssistantActivity::class.java)
        waitUntil("the team's stores") { storeNames(activity).containsAll(listOf("嘉兴粽子(月河店)", "西湖小吃(文三路店)")) }
        // The label leaves its default string only after the members load, so the popup then has
        // entries to choose from.
        waitUntil("the members") { activity.findViewById<TextView>(R.id.tv_person_type).text.toString() != activity.getString(R.string.filter_person_type) }
        click(activity.findViewById(R.id.ll_person_type))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as TeamMemberPopWindow
        popup.onItemClick(null, popup.getData().first { it.ownerName == "李娜" })
        waitUntil("lina's store") { storeNames(activity) == listOf("嘉兴粽子(月河店)") }
        assertEquals("李娜", activity.findViewById<TextView>(R.id.tv_person_type).text.toString())
    }

    @Test
    fun trialOpensAtOnceOnTheAgentsQuota() {
        signedIn("zhangwei")
        val activity = launch(BusinessAssistantActivity::class.java)
        waitUntil("the list") { storeNames(activity).isNotEmpty() }
        // Captured before the tap so the server check targets this store even after the list
        // reloads.
        val storeId = items(activity, R.id.rv_store).first().storeId
        tapInFirstRow(activity, R.id.btn_open)
        // Cancel takes the trial path; confirm leads to the paid flow tested below.
        tapDialog(activity, R.id.dialog_fragment_cancel)
        waitUntil("the trial") { server.assistant().subscription(storeId).get("openStatus").asInt == 3 }
        // Checks the server first, then waits for the reloaded row to show the same status.
        waitUntil("the reloaded row") { items(activity, R.id.rv_store).first().openStatus == 3 }
        assertEquals("开通成功", toastText())
    }

    @Test
    fun formalOpeningWaitsForThePayment() {
        signedIn("wangfang")
        val activity = launch(BusinessAssistantActivity::class.java)
        waitUntil("the list") { storeNames(activity) == listOf("南山茶饮(科技园店)") }
        tapInFirstRow(activity, R.id.btn_open)
        waitUntil("the dialog") { dialog(activity)?.dialog?.isShowing == true }
        // Finds the label in the dialog's decor view; the value is the next sibling in the same
        // row.
        val storeLabel = withText(dialog(activity)!!.dialog!!.window!!.decorView, "门店名称")!!
        val storeRow = storeLabel.parent as ViewGroup
        assertEquals("南山茶饮(科技园店)", shownText(storeRow.getChildAt(storeRow.indexOfChild(storeLabel) + 1) as TextView))
        tapDialog(activity, R.id.dialog_fragment_confirm)
        // cb_money_two exists only in the buy dialog, which tells it apart from the opening dialog
        // under the same tag.
        waitUntil("the buy dialog") { dialog(activity)?.dialog?.findViewById<View>(R.id.cb_money_two) != null }
        val buy = dialog(activity)!!.dialog!!
        click(buy.findViewById(R.id.cb_money_two))

        tapDialog(activity, R.id.dialog_fragment_confirm)
        // This confirm leaves an order the server reports as unpaid, so the subscription stays at
        // openStatus 1.
        waitUntil("the unpaid answer") { toastText() == "商户尚未支付" }
        assertEquals(1, server.assistant().subscription(3003).get("openStatus").asInt)

        val order = server.assistant().lastOrder(3003)
        assertEquals("688元/2年", order.get("amount").asString)
        // After the order is marked paid, the same confirm button is pressed again. This time the
        // store must reach openStatus 2 and the dialog must close.
        server.assistant().markPaid(order.get("merchantOrderSn").asString)
        tapDialog(activity, R.id.dialog_fragment_confirm)
        waitUntil("the opening") { server.assistant().subscription(3003).get("openStatus").asInt == 2 }
        waitUntil("the buy dialog to close") { dialog(activity) == null }
    }

    @Test
    fun rowOpensTheMerchantDetail() {
        signedIn("zhangwei")
        val activity = launch(BusinessAssistantActivity::class.java)
        waitUntil("the list") { storeNames(activity).isNotEmpty() }
        tapInFirstRow(activity, R.id.cl_root)
        // Takes the intent started from the activity, or null if none was started.
        val next = started(activity)
        assertNotNull(next)
        assertEquals(MerchantDetailsActivity::class.java.name, next!!.component!!.className)
        // Checks only that extras were passed, not their keys or values.
        assertTrue(next.extras!!.keySet().isNotEmpty())
    }
}

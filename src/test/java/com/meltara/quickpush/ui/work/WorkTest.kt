package com.meltara.quickpush.ui.work

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.open.view.OpenStepActivity
import com.meltara.quickpush.ui.store.view.StoreAddActivity
import com.meltara.quickpush.ui.store.view.StoreAuditActivity
import com.meltara.quickpush.ui.work.view.SearchMoreActivity
import com.meltara.quickpush.ui.work.view.WorkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The work bench: store tabs by status, draft merchants, deleting a draft, merchant and store search (B1-B5). Text is measured as drawn, so long names wrap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkTest : AppTest() {

    /** The work bench in a plain host activity, as the main screen's first tab. */
    private fun host(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkFragment()).commitNow()
        return activity
    }

    /** The work bench's page at the position (0 drafts, 1..4 store statuses). */
    private fun page(host: AppCompatActivity, position: Int): Fragment {
        val work = host.supportFragmentManager.fragments.first { it is WorkFragment }
        waitUntil("page $position") { work.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_work}:$position")?.view != null }
        return work.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_work}:$position")!!
    }

    /** Taps the work bench's tab at the position, as the user does, and runs the frames that slide its page in (the test host draws none). */
    private fun selectTab(host: AppCompatActivity, position: Int) {
        click((host.findViewById<ViewGroup>(R.id.tl_work).getChildAt(0) as ViewGroup).getChildAt(position))
        val pager = host.findViewById<ViewPager>(R.id.vp_work)
        waitUntil("page $position in view") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            pager.computeScroll()
            pager.scrollX == position * pager.width
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list's rows that show the text, laid out at a phone's size. */
    private fun rows(list: RecyclerView, text: String): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { row -> texts(row).any { it.contains(text) } }
    }

    /** The text that follows the label in the label's row. */
    private fun nextTo(row: View, label: String): TextView {
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == label) v
            else if (v is ViewGroup) (0 until v.childCount).mapNotNull { find(v.getChildAt(it)) }.firstOrNull() else null
        val name = find(row)!!
        val parent = name.parent as ViewGroup
        return parent.getChildAt(parent.indexOfChild(name) + 1) as TextView
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** Fails unless the row's long store name wraps whole beside its reject label, the date below it and the account below the date. */
    private fun assertDateBelowName(row: View) {
        val name = row.findViewById<TextView>(R.id.tv_store_name)
        val date = row.findViewById<TextView>(R.id.tv_update_time)
        wholeText(name)
        assertTrue("${name.text} wraps", name.lineCount > 1)
        assertTrue("the date below the name", top(date) >= top(name) + name.height)
        assertTrue("the account below the date", top(nextTo(row, "商户账号")) >= top(date) + date.height)
    }

    /** A store name of 32 characters, as the review's long names run. */
    private val longName = "示例便利店(滨江区江南大道与长河路交叉口东北角西侧二号门旗舰店)"

    private fun names(list: RecyclerView): List<String> = rows(list, "").flatMap { texts(it) }

    /** A draft merchant of zhangwei (10001) as onboarding leaves it: identity passed, no card yet. */
    private fun draft(username: String): Int {
        val id = server.domain().nextId("merchantId")
        val m = JsonObject()
        m.addProperty("merchantId", id)
        m.addProperty("merchantName", username)
        m.addProperty("username", username)
        m.addProperty("phone", username)
        m.addProperty("accountType", 2)
        m.addProperty("createdBy", 10001)
        m.addProperty("createTime", "2026-12-01 10:00:00")
        m.addProperty("submitStatus", 1)
        m.addProperty("identityStatus", 2)
        m.addProperty("bindCardStatus", 0)
        server.domain().merchants.add(m)
        return id
    }

    @Test
    fun storeTabsListByStatusAndATappedRowOpensByItsStatus() {
        signedIn("zhangwei")
        server.domain().store(3005)!!.addProperty("storeStatus", 3)
        // an open store with a long name whose bank card the review sent back
        server.domain().store(3001)!!.addProperty("storeName", "西湖小吃(文三路与学院路交叉口旗舰店)")
        server.domain().merchant(2001)!!.addProperty("bindCardStatus", 3)
        // stores not yet open for business: one under review with a long name and a two-line address
        server.domain().store(3001)!!.addProperty("online", 0)
        server.domain().store(3002)!!.run {
            addProperty("online", 0)
            addProperty("storeName", longName)
            addProperty("storeAddress", "浙江省杭州市滨江区江南大道1088号星耀城A座一层东侧101-103室")
        }
        val host = host()
        val auditing = page(host, 1).view!!.findViewById<RecyclerView>(R.id.ryc_main)
        waitUntil("the auditing stores") { rows(auditing, longName).isNotEmpty() }
        assertTrue(rows(auditing, "西湖小吃").isEmpty())
        val rejected = page(host, 3).view!!.findViewById<RecyclerView>(R.id.ryc_main)
        waitUntil("the rejected stores") { rows(rejected, "嘉兴粽子(秀洲店)").isNotEmpty() }
        assertEquals(1, rows(rejected, "嘉兴粽子").size)

        selectTab(host, 1)
        val auditingRow = rows(auditing, longName).first()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the row's constraint transition
        auditing.requestLayout()
        layout(host)
        assertEquals("13900000002", shownText(nextTo(auditingRow, "商户账号")))
        assertEquals("待营业", wholeText(auditingRow.findViewById(R.id.tv_wait_business_state)))
        assertTrue(auditingRow.findViewById<TextView>(R.id.tv_address).lineCount > 1)
        assertApart(auditingRow)
        assertDateBelowName(auditingRow)
        click(auditingRow)
        var next = shadowOf(host).nextStartedActivity
        assertEquals(StoreAuditActivity::class.java.name, next.component!!.className)
        assertEquals(3002, next.getIntExtra("storeId", 0))
        selectTab(host, 3)
        click(rows(rejected, "嘉兴粽子(秀洲店)").first())
        next = shadowOf(host).nextStartedActivity
        assertEquals(StoreAddActivity::class.java.name, next.component!!.className)

        selectTab(host, 2)
        val open = page(host, 2).view!!.findViewById<RecyclerView>(R.id.ryc_main)
        val row = rows(open, "西湖小吃(").first()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the row's constraint transition
        open.requestLayout()
        layout(host)
        assertEquals("绑卡驳回", wholeText(row.findViewById(R.id.tv_auth_bind_status)))
        assertEquals("待营业", wholeText(row.findViewById(R.id.tv_wait_business_state)))
        assertApart(row)
        assertDateBelowName(row)
    }

    /** Fails unless the space between the list's first two rows is wider than any band with no text inside either row. */
    private fun assertRowsApart(list: RecyclerView) {
        fun boxes(v: View): List<Rect> = if (v is TextView) listOfNotNull(v.takeIf { it.isShown && it.text.isNotEmpty() }
                ?.let { IntArray(2).also { at -> v.getLocationInWindow(at) }.let { at -> Rect(at[0], at[1], at[0] + v.width, at[1] + v.height) } })
            else if (v is ViewGroup) (0 until v.childCount).flatMap { boxes(v.getChildAt(it)) } else emptyList()
        val first = boxes(list.getChildAt(0)).sortedBy { it.top }
        val second = boxes(list.getChildAt(1)).sortedBy { it.top }
        val between = second.first().top - first.maxOf { it.bottom }
        for (row in listOf(first, second)) {
            var bottom = row.first().bottom
            for (box in row) {
                assertTrue("a gap of ${box.top - bottom} px inside a row, ${between} px between rows", box.top - bottom < between)
                bottom = maxOf(bottom, box.bottom)
            }
        }
    }

    @Test
    fun aStoresLinesStandCloserToItsNameThanToTheNextStore() {
        signedIn("zhangwei")
        val host = host()
        selectTab(host, 2)
        val open = page(host, 2).view!!.findViewById<RecyclerView>(R.id.ryc_main)
        waitUntil("the open stores") { rows(open, "嘉兴粽子(秀洲店)").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows' constraint transition
        open.requestLayout() // the rows helper left it wider than the window
        layout(host)
        assertRowsApart(open)

        val search = search("嘉兴粽子", R.id.tv_search_store)
        val list = search.findViewById<RecyclerView>(R.id.ryc_search)
        waitUntil("the stores found") { rows(list, "嘉兴粽子(").size == 3 }
        list.requestLayout()
        layout(search)
        assertRowsApart(list)
    }

    @Test
    fun draftMerchantsAreListedAndATapResumesTheirOnboarding() {
        signedIn("zhangwei")
        val id = draft("13900000011")
        val host = host()
        val drafts = page(host, 0).view!!.findViewById<RecyclerView>(R.id.ryc_main)
        waitUntil("the draft") { rows(drafts, "13900000011").isNotEmpty() }
        assertTrue(rows(drafts, "13900000001").isEmpty())

        click(rows(drafts, "13900000011").first())
        val next = shadowOf(host).nextStartedActivity
        assertEquals(OpenStepActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getIntExtra("merchantId", 0))
        assertEquals(2, next.getIntExtra("accountType", 0))
    }

    @Test
    fun aDraftIsDeletedOnlyAfterConfirming() {
        signedIn("zhangwei")
        val id = draft("13900000012")
        val host = host()
        val drafts = page(host, 0).view!!.findViewById<RecyclerView>(R.id.ryc_main)
        waitUntil("the draft") { rows(drafts, "13900000012").isNotEmpty() }

        rows(drafts, "13900000012").first().performLongClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.dialog_cancel).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(server.domain().merchant(id))

        rows(drafts, "13900000012").first().performLongClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.dialog_confirm).performClick()
        waitUntil("the draft gone") { rows(drafts, "13900000012").isEmpty() }
        assertEquals(null, server.domain().merchant(id))
    }

    /** Types the keyword on the work bench, taps the search and opens the search screen it starts. */
    private fun search(keyword: String, buttonId: Int): SearchMoreActivity {
        val host = host()
        host.findViewById<EditText>(R.id.et_work_search).setText(keyword)
        click(host.findViewById(buttonId))
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(SearchMoreActivity::class.java.name, intent.component!!.className)
        return launch(SearchMoreActivity::class.java, intent)
    }

    /** Twelve more stores under review (status 1), 自测门店10 to 自测门店21, newer than the seeded ones. */
    private fun twelveStores() = synchronized(server) {
        for (n in 10..21) server.domain().stores.add(server.domain().store(3002)!!.deepCopy().apply {
            addProperty("storeId", server.domain().nextId("storeId"))
            addProperty("storeName", "自测门店$n")
            addProperty("createTime", "2026-12-15 10:00:00")
        })
    }

    /** Drags the list to its end twice, as a user reaching its last page does: it then ends at 没有更多了, each of the 12 rows of the prefix shown once. */
    private fun scrollThrough(host: Activity, list: RecyclerView, prefix: String) {
        repeat(2) {
            list.requestLayout() // the rows helper left it taller than the window
            layout(host)
            scrollToEnd(list)
            waitUntil("the next page") { rows(list, "正在加载...").none { it.isShown } }
        }
        val names = rows(list, prefix).flatMap { texts(it) }.filter { it.startsWith(prefix) }
        assertEquals(12, names.distinct().size)
        assertEquals(names.distinct(), names)
        assertTrue(rows(list, "没有更多了").any { it.isShown })
    }

    /** Pulls the list at its top, as a user does to reload it, and waits for its first page. */
    private fun pullFromTop(host: Activity, list: RecyclerView, prefix: String) {
        list.scrollToPosition(0)
        list.requestLayout()
        layout(host)
        pull(list)
        waitUntil("the first page again") { rows(list, prefix).size == 10 }
    }

    @Test
    fun aTabPulledAfterItsEndPagesToItsEndAgain() {
        signedIn("zhangwei")
        for (n in 10..21) draft("139001000$n")
        twelveStores()
        val host = host()
        for ((position, prefix) in listOf(0 to "139001000", 1 to "自测门店")) {
            selectTab(host, position)
            val list = page(host, position).view!!.findViewById<RecyclerView>(R.id.ryc_main)
            waitUntil("the first page") { rows(list, prefix).size == 10 }
            scrollThrough(host, list, prefix)
            pullFromTop(host, list, prefix)
            scrollThrough(host, list, prefix)
        }
    }

    @Test
    fun aStoreSearchPulledOrSentAgainAfterItsEndPagesToItsEndAgain() {
        signedIn("zhangwei")
        twelveStores()
        val search = search("自测门店", R.id.tv_search_store)
        val list = search.findViewById<RecyclerView>(R.id.ryc_search)
        waitUntil("the first page") { rows(list, "自测门店").size == 10 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the answer to the first page asked for again on resume
        scrollThrough(search, list, "自测门店")
        pullFromTop(search, list, "自测门店")
        scrollThrough(search, list, "自测门店")
        search.findViewById<EditText>(R.id.et_search).setText("自测")
        click(search.findViewById(R.id.tv_search))
        waitUntil("the new search's first page") { rows(list, "自测门店").size == 10 }
        scrollThrough(search, list, "自测门店")
    }

    @Test
    fun merchantSearchFindsDraftsAndStoresAndAnEmptyKeywordIsRefused() {
        signedIn("zhangwei")
        val id = draft("13900000013")
        val search = search("1390000001", R.id.tv_search_merchant)
        val list = search.findViewById<RecyclerView>(R.id.ryc_search)
        waitUntil("the draft found") { rows(list, "13900000013").isNotEmpty() }
        assertEquals("13900000013", shownText(nextTo(rows(list, "13900000013").first(), "商户账号")))
        assertTrue(rows(list, "13900000001").isEmpty())
        click(rows(list, "13900000013").first().findViewById(R.id.cl_merchant_root))
        val next = shadowOf(search).nextStartedActivity
        assertEquals(OpenStepActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getIntExtra("merchantId", 0))

        // the first page is asked for on create and again on resume: both answers land before the next search
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // an identity the review sent back: each store row says so beside its name
        server.domain().merchant(2008)!!.addProperty("identityStatus", 3)
        server.domain().store(3005)!!.addProperty("storeName", "嘉兴粽子(秀洲区洪兴路二十号旗舰店)")
        server.domain().store(3005)!!.addProperty("online", 0)
        server.domain().store(3004)!!.addProperty("online", 1)
        search.findViewById<EditText>(R.id.et_search).setText("嘉兴粽子")
        click(search.findViewById(R.id.tv_search))
        waitUntil("the merchant's stores") { rows(list, "嘉兴粽子(").size == 3 }
        assertTrue(rows(list, "13900000013").isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows' constraint transition
        list.requestLayout() // the rows helper left it wider than the window
        layout(search)
        val store = (0 until list.childCount).map { list.getChildAt(it) }.first { "嘉兴粽子(秀洲区洪兴路二十号旗舰店)" in texts(it) }
        assertEquals("实名绑卡驳回", wholeText(store.findViewById(R.id.tv_auth_bind_status)))
        assertDateBelowName(store)
        assertEquals("待营业", wholeText(store.findViewById(R.id.tv_wait_business_state)))
        assertApart(store)
        val open = (0 until list.childCount).map { list.getChildAt(it) }.first { "嘉兴粽子(南湖店)" in texts(it) }
        assertFalse(open.findViewById<View>(R.id.tv_wait_business_state).isShown)
        assertEquals("13900000008", shownText(nextTo(store, "商户账号")))
        assertTrue(shownText(nextTo(store, "门店电话")).startsWith("05738800000"))

        search.findViewById<EditText>(R.id.et_search).setText("")
        click(search.findViewById(R.id.tv_search))
        assertEquals("请输入搜索关键字", toastText() ?: ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storeSearchFindsStoresAndATapOpensByStatus() {
        signedIn("zhangwei")
        server.domain().store(3002)!!.addProperty("online", 0)
        server.domain().store(3002)!!.addProperty("storeName", longName)
        val search = search("滨江", R.id.tv_search_store)
        val list = search.findViewById<RecyclerView>(R.id.ryc_search)
        waitUntil("the store found") { rows(list, longName).isNotEmpty() }
        assertEquals(1, rows(list, "店").size)
        val row = rows(list, longName).first()
        list.requestLayout()
        layout(search)
        assertEquals("13900000002", shownText(nextTo(row, "商户账号")))
        assertEquals("057188000002", shownText(nextTo(row, "门店电话")))
        assertEquals(" 浙江省杭州市滨江区江南大道200号", shownText(row.findViewById(R.id.tv_address)))
        assertEquals("待营业", wholeText(row.findViewById(R.id.tv_wait_business_state)))
        assertApart(row)

        click(row)
        val next = shadowOf(search).nextStartedActivity
        assertEquals(StoreAuditActivity::class.java.name, next.component!!.className)
        assertEquals(3002, next.getIntExtra("storeId", 0))
    }

    /** Drawn as on a phone, so the pull's spinner settles and starts the refresh. */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPullOnAShortMerchantResultShowsAStoreAddedSince() {
        signedIn("zhangwei")
        server.domain().merchant(2001)!!.addProperty("merchantName", "嘉兴粽子西湖店")
        val search = search("嘉兴粽子", R.id.tv_search_merchant)
        val list = search.findViewById<RecyclerView>(R.id.ryc_search)
        // four rows, the last one peeking in at the bottom
        waitUntil("the four stores") { rows(list, "(").size == 4 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the answer to the first page asked for again on resume
        synchronized(server) { server.domain().merchant(2002)!!.addProperty("merchantName", "嘉兴粽子便利店") }
        list.requestLayout() // the rows helper left it wider than the window
        layout(search)
        pull(list)
        waitUntil("the store added") { rows(list, "示例便利店(滨江店)").isNotEmpty() }
    }
}

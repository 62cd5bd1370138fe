/*
 * Drives the clue and visit screens under Robolectric against the test server. Each test signs a
 * fixture account in and launches a screen, either directly or from the intent another screen
 * started. It then waits for server data to appear, taps views, and checks the next intent started
 * or the records the server then holds. The private helpers read the view tree: texts gathers
 * visible strings, lists finds visible RecyclerViews, scrollTo forces rows to bind, and shows
 * combines them. Every read or write of the server's clue and visit lists happens inside
 * synchronized(server), and returned records are deepCopy copies, so assertions never hold the
 * live JsonObjects.
 */
package com.meltara.quickpush.ui.clue

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.event.RefreshClueDetailsEvent
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean
import com.meltara.quickpush.ui.clue.view.AddClueActivity
import com.meltara.quickpush.ui.clue.view.ClueActivity
import com.meltara.quickpush.ui.clue.view.ClueDetailsActivity
import com.meltara.quickpush.ui.clue.view.ClueStoreSearchActivity
import com.meltara.quickpush.ui.main.view.GuideClueActivity
import com.meltara.quickpush.ui.open.view.OpenAccountActivity
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.ui.clue.view.AddVisitActivity
import com.meltara.quickpush.ui.clue.view.ClueStoreDetailActivity
import com.meltara.quickpush.ui.clue.view.ClueStoreDetailUpdateActivity
import com.meltara.quickpush.ui.clue.view.MyTeamDetailActivity
import com.meltara.quickpush.ui.clue.view.ProductListActivity
import com.meltara.quickpush.ui.clue.view.VisitRecordActivity
import com.meltara.quickpush.ui.store.view.CategoryActivity
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Clues and visits (L1-L11): my and the team's clue lists, search, the guide, the clue detail, adding clues and visits, the store detail and its edit, the visit timeline, the team board. */
class ClueTest : AppTest() {

    /** Every text the view tree shows (list rows included). */
    private fun texts(view: View): List<String> {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, so nothing under it is
        // collected. Only the view's own flag is checked, because the recursion never descends
        // into hidden parents.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        // Depth-first, with a view's own text before its children's, in child-index order. For
        // example, a layout holding TextView "A" and then a layout with TextView "B" gives ["A",
        // "B"]. A RecyclerView contributes only its attached rows, which is why shows also scrolls
        // each list.
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /** Whether the screen shows the text, each list scrolled through its rows as the user would. */
    private fun shows(activity: Activity, text: String): Boolean =
            texts(activity.window.decorView).any { it.contains(text) } || lists(activity.window.decorView).any { scrollTo(it, text) != null }

    /**
     * Stops at the first RecyclerView on each path and does not look inside it for nested lists;
     * hidden branches are skipped as in texts.
     */
    private fun lists(view: View): List<RecyclerView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the list row by row until a row shows the text: that row, or null. */
    private fun scrollTo(list: RecyclerView, text: String): View? {
        // With no adapter the count is 0, so the loop never runs and the result is null.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            // scrollToPosition only requests the scroll; the exact measure and layout at the
            // list's current size make it bind the rows around that position immediately, without
            // a drawn frame.
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }?.let { return it }
        }
        // Reached only after every position was tried with no bound row containing the text.
        return null
    }

    private fun waitFor(activity: Activity, text: String) {
        try {
            // shows is polled until it holds or waitUntil gives up with an AssertionError.
            waitUntil("\"$text\" on screen") { shows(activity, text) }
        } catch (e: AssertionError) {
            // On a timeout the message gains every visible text and an indented dump of the view
            // tree, so a failed wait shows what the screen did display.
            throw AssertionError(e.message + " " + texts(activity.window.decorView) + " " + dump(activity.window.decorView, ""))
        }
    }

    /**
     * Writes one line per view with its class, size in pixels and visibility constant, each child
     * level indented one more space. For example, a FrameLayout holding one TextView gives two
     * lines, the second starting with a space.
     */
    private fun dump(v: View, p: String): String = p + v.javaClass.simpleName + "(" + v.width + "x" + v.height + "," + v.visibility + ")\n" +
            (if (v is ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), "$p ") } else "")

    /**
     * Throws NoSuchElementException when no clue has that id. The copy is taken under the lock, so
     * later changes by the app don't alter what the test asserts.
     */
    private fun clue(id: String): JsonObject = synchronized(server) { server.clue().clues.first { it.get("clueId").asString == id }.deepCopy() }

    /**
     * Returns the matching visits in the server's list order; a clue with none gives an empty
     * list.
     */
    private fun visitsOf(id: String) = synchronized(server) { server.clue().visits.filter { it.get("clueId").asString == id }.map { it.deepCopy() } }

    /**
     * These are the two extras the clue screens read. The tests pass 1 for the signed-in agent's
     * own clue and 2 for a team clue opened by the manager.
     */
    private fun clueIntent(type: Class<*>, id: String, sea: Int) =
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtra("clue_id", id).putExtra("private_Sea", sea)

    /** Lets the app's calls in flight come back (a second). */
    private fun settle() {
        // A fixed second rather than a condition: it is used where the test checks that something
        // did not happen, so there is no state to wait for.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) {
            // Each round drains the main looper's queued tasks, then sleeps 20 ms so replies from
            // other threads can post back. That is about 50 rounds per call.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * isFinishing turns true as soon as the activity has called finish(), before it is destroyed.
     */
    private fun finish(activity: Activity) = waitUntil("the screen to close") { activity.isFinishing }

    /**
     * Types into the line's EditText with id right_et; findViewById returns null and setText fails
     * if the line has none.
     */
    private fun FormLineView.type(text: String) = findViewById<EditText>(R.id.right_et).setText(text)

    /**
     * A wheel dialog is recognised by its dialog_finish view. The last such dialog still showing
     * is taken, so an older one left open is not picked.
     */
    private fun wheel() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_finish) != null }

    /** Confirms the wheel dialog on its first item. */
    private fun confirmWheel() {
        waitUntil("the wheel dialog") { wheel() != null }
        // The dialog is found again after the wait. Its finish button confirms the selected item,
        // which is the first one since nothing was scrolled.
        wheel()!!.findViewById<View>(R.id.dialog_finish).performClick()
    }

    /** The clue screen as the Mine tab's row opens it (with the tab's activity as context). */
    private fun clueScreen(): ClueActivity {
        // A plain Activity is the context handed to startActivity. The intent it records is then
        // launched, so ClueActivity gets exactly the extras the start call put in.
        val mine = launch(Activity::class.java)
        ClueActivity.startActivity(mine)
        return launch(ClueActivity::class.java, shadowOf(mine).nextStartedActivity)
    }

    /** The list row that shows the text. */
    private fun row(activity: Activity, listId: Int, text: String): View {
        // A RecyclerView is searched by scrolling, and the !! throws if no row matches. Any other
        // ViewGroup is searched only through its current children, and first throws
        // NoSuchElementException on a miss.
        val list = activity.findViewById<ViewGroup>(listId)
        if (list is RecyclerView) return scrollTo(list, text)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }
    }

    @Test
    fun myCluesListOnlyMineAndOpenTheDetail() {
        // This account's list should show its own two stores but not the third, which belongs to
        // another team member.
        signedIn("lina")
        val screen = clueScreen()
        waitFor(screen, "滨江便利店")
        assertTrue(shows(screen, "西湖小面馆"))
        assertTrue(!shows(screen, "拱墅水果铺"))
        // The clue screen starts the guide first, so that intent must be consumed before the row's
        // intent can be read.
        assertEquals(GuideClueActivity::class.java.name, nextScreen(screen))
        row(screen, R.id.rv_one_self_clue, "西湖小面馆").performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(ClueDetailsActivity::class.java.name, detail.component!!.className)
        // The tapped row's clue id and the private_Sea value 1 both travel in the detail intent.
        assertEquals("C1001", detail.getStringExtra("clue_id"))
        assertEquals(1, detail.getIntExtra("private_Sea", 0))
        click(screen.findViewById(R.id.tv_clue_add))
        assertEquals(AddClueActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun myCluesFilterByIndustry() {
        signedIn("lina")
        val screen = clueScreen()
        waitFor(screen, "滨江便利店")
        pickCategory(screen, "面馆")
        // The filtered list arrives from a new server call, so the test waits for the other store
        // to leave the screen instead of checking at once.
        waitUntil("the filtered list") { !shows(screen, "滨江便利店") }
        assertTrue(shows(screen, "西湖小面馆"))
        assertTrue(shows(screen, "面馆"))
    }

    @Test
    fun guideShowsOnceAndClosesOnTap() {
        signedIn("lina")
        val screen = clueScreen()
        val guide = launch(GuideClueActivity::class.java, shadowOf(screen).nextStartedActivity)
        // Opening the guide sets the preference that isShowClueGuide reads.
        assertTrue(PreferenceMangerUtil.isShowClueGuide())
        click(guide.findViewById(R.id.rl_guide))
        assertTrue(guide.isFinishing)
        // A second opening of the clue screen starts no screen, because the guide's flag is now
        // set.
        assertEquals(null, started(clueScreen()))
    }

    /** Picks a kind of shop in the category filter's popup. */
    private fun pickCategory(screen: Activity, name: String) {
        // The popup is not part of the activity's view tree, so it is reached through the
        // application's latest PopupWindow.
        click(screen.findViewById(R.id.clue_bd_category))
        waitUntil("the category popup") { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val subs = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.item_sublist_right)
        // The sub-category list fills asynchronously. contains here is a whole-string match on the
        // list of texts, unlike shows, which matches substrings.
        waitUntil("the sub categories") { texts(subs).contains(name) }
        (0 until subs.childCount).map { subs.getChildAt(it) }.first { texts(it).contains(name) }.findViewById<View>(R.id.tv_subtype).performClick()
    }

    @Test
    fun aManagersOwnCluesFilterByIndustry() {
        signedIn("zhangwei")
        val screen = clueScreen()
        // The guide's intent is consumed and dropped.
        shadowOf(screen).nextStartedActivity // the guide
        waitFor(screen, "上城咖啡馆")
        // a kind of shop with none of his clues: the filter and the search stay in view, and no row is left under the cover
        pickCategory(screen, "面馆")
        // With no clue of the picked kind, the empty cover appears. assertCoverClearOf then checks
        // that the category filter and the search row stay uncovered.
        waitUntil("the empty cover") { emptyCover(screen) != null }
        assertCoverClearOf(screen, R.id.clue_bd_category, R.id.rl_one_self_clue_search)
        // idleFor advances the looper's clock by 500 ms, past the window in which the filter
        // ignores taps after closing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // the filter takes taps again 500 ms after it closes
        pickCategory(screen, "咖啡")
        waitUntil("his coffee shop again") { emptyCover(screen) == null }
        assertTrue(shows(screen, "上城咖啡馆"))
    }

    @Test
    fun teamCluesOfAManagerFilterByMember() {
        signedIn("zhangwei")
        val screen = clueScreen()
        shadowOf(screen).nextStartedActivity
        waitFor(screen, "上城咖啡馆")
        // A TabLayout's first child is its tab strip, and child 1 of that strip is the second tab,
        // the team page.
        click((screen.findViewById<ViewGroup>(R.id.tl_clue_bdm).getChildAt(0) as ViewGroup).getChildAt(1))
        // the frames that slide the team page in (the test host draws none)
        val pager = screen.findViewById<android.support.v4.view.ViewPager>(R.id.vp_clue_bdm)
        waitUntil("the team page") {
            // Each round advances the clock by 16 ms and calls computeScroll, which steps the
            // pager's scroller as a drawn frame would. The second page has arrived when scrollX
            // equals one pager width, for example 1080 on a 1080-pixel pager.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            pager.computeScroll()
            pager.scrollX == pager.width
        }
        waitFor(screen, "拱墅水果铺")
        assertTrue(shows(screen, "西湖小面馆"))
        click(screen.findViewById(R.id.clue_bdm_troops_team_member))
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // The test waits for both the popup to show and the member list to be filled from the
        // server.
        waitUntil("the team members") { app.latestPopupWindow?.isShowing == true && texts(app.latestPopupWindow.contentView).contains("王芳") }
        val members = app.latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.team_member_list)
        val wangfang = (0 until members.childCount).map { members.getChildAt(it) }.first { texts(it).contains("王芳") }
        // The row's first child carries the click handler, so it is clicked instead of the row.
        click((wangfang as ViewGroup).getChildAt(0))
        waitUntil("王芳's clues only") { !shows(screen, "西湖小面馆") }
        // A count of 1 checks that the remaining store is not listed twice after the list reloads.
        assertEquals(1, texts(screen.window.decorView).count { it.contains("拱墅水果铺") })
        // The toolbar's right action opens the team board.
        click(screen.findViewById(R.id.tv_toolbar_right))
        assertEquals(MyTeamDetailActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun searchMyCluesByStoreNameSkipsEmptyKeyword() {
        signedIn("lina")
        // user_type 2 searches the agent's own clues; the team search below passes 1.
        val screen = launch(ClueStoreSearchActivity::class.java,
                Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClueStoreSearchActivity::class.java).putExtra("user_type", 2))
        val search = screen.findViewById<EditText>(R.id.et_search)
        // A single character is enough to trigger a search.
        search.setText("便")
        waitFor(screen, "滨江便利店")
        search.setText("便利")
        settle()
        // After the longer keyword and a settled second, the store must appear once, not once per
        // search reply.
        assertEquals(1, texts(screen.window.decorView).count { it.contains("滨江便利店") })
        assertTrue(!shows(screen, "西湖小面馆"))
        // no match: the cover (it reads 网络异常) hides no clue that a tap could open
        search.setText("火锅城")
        val cover = screen.findViewById<View>(R.id.ll_net_error_layout)
        waitUntil("the cover") { cover.isShown }
        // The layout pass gives the cover its bounds before its overlap with the search box is
        // checked.
        layout(screen)
        assertCoverClearOf(screen, R.id.et_search, cover = cover)
        // An empty keyword sends nothing: the server would answer every clue of the agent.
        search.setText("")
        settle()
        assertTrue(!shows(screen, "西湖小面馆"))
    }

    @Test
    fun theTeamSearchPagesOnToEveryMatchingClue() {
        signedIn("zhangwei")
        // twelve of lina's clues match, newest first: a first page of 10 and a second of 2
        synchronized(server) {
            val seed = server.clue().clues.first { it.get("clueId").asString == "C1001" }
            for (n in 10..21) server.clue().clues.add(seed.deepCopy().apply {
                addProperty("clueId", "C90$n")
                addProperty("storeName", "九堡自测茶铺$n")
            })
        }
        val screen = launch(ClueStoreSearchActivity::class.java,
                Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClueStoreSearchActivity::class.java).putExtra("user_type", 1))
        screen.findViewById<EditText>(R.id.et_search).setText("九堡自测茶铺")
        val list = screen.findViewById<RecyclerView>(R.id.clue_ryc_search)
        // The newest, suffix 21, heads the first page of 10. scrollToEnd then asks for the second
        // page, which holds suffixes 11 and 10.
        waitFor(screen, "九堡自测茶铺21")
        layout(screen)
        scrollToEnd(list)
        waitFor(screen, "九堡自测茶铺10")
        // Each position is scrolled to and laid out, and its row's texts are read; a row that is
        // not bound contributes nothing. The prefix filter drops every other text on the row.
        val shown = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            layout(screen)
            list.layoutManager!!.findViewByPosition(position)?.let { texts(it) } ?: emptyList()
        }.filter { it.startsWith("九堡自测茶铺") }
        // Twelve names from 21 down to 10 check that the page boundary loses or repeats no clue.
        assertEquals((21 downTo 10).map { "九堡自测茶铺$it" }, shown)
    }

    @Test
    fun clueDetailShowsLatestVisitAndOpensItsScreens() {
        signedIn("lina")
        val photo = server.baseUrl() + "files/visit.jpg"
        val third = server.baseUrl() + "files/visit3.jpg"
        // Visit 1 gets a first and a third picture but no second.
        synchronized(server) { server.clue().visits.first { it.get("visitId").asInt == 1 }.run { addProperty("visitPicOne", photo); addProperty("visitPicThree", third) } }
        val screen = launch(ClueDetailsActivity::class.java, clueIntent(ClueDetailsActivity::class.java, "C1001", 1))
        waitFor(screen, "介绍了收款产品，老板有兴趣")
        assertTrue(shows(screen, "西湖小面馆"))
        click(screen.findViewById(R.id.iv_clue_jurisdiction_img_one))
        val browse = shadowOf(screen).nextStartedActivity
        assertEquals(JBrowseImgActivity::class.java.name, browse.component!!.className)
        // The viewer receives only the pictures that exist, in order.
        assertEquals(listOf(photo, third), browse.getStringArrayListExtra("imgs"))
        // the second picture is missing: the third thumbnail opens the viewer on the third picture
        click(screen.findViewById(R.id.iv_clue_jurisdiction_img_three))
        // With the second picture missing, the list is [first, third], so the third thumbnail
        // opens index 1.
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("index", -1))
        click(screen.findViewById(R.id.tv_clue_visit_record_more))
        assertEquals(VisitRecordActivity::class.java.name, nextScreen(screen))
        click(screen.findViewById(R.id.rl_clue_write_visit_record))
        assertEquals(AddVisitActivity::class.java.name, nextScreen(screen))
        click(screen.findViewById(R.id.rl_clue_open_merchant))
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(OpenAccountActivity::class.java.name, open.component!!.className)
        // The open-account screen receives the phone number of the clue's contact.
        assertEquals("13900000011", open.getStringExtra("phone"))
        click(screen.findViewById(R.id.iv_clue_call_phone))
        val dial = shadowOf(screen).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000011", dial.data.toString())
        // No map app on this device: the navigation tap says so.
        click(screen.findViewById(R.id.iv_clue_location))
        // The Robolectric device has no map app installed, so the tap only shows this toast.
        assertEquals(screen.getString(R.string.no_map), toastText())
    }

    @Test
    fun clueDetailLoadsAgainAfterAFailedLoadAndCopesWithNoContact() {
        signedIn("lina")
        // apply returns the live server object, not a copy. Renaming its id makes the screen's
        // lookup of C1001 fail, and the reference is kept to restore it.
        val clue = synchronized(server) { server.clue().clues.first { it.get("clueId").asString == "C1001" }.apply { addProperty("clueId", "C1001-gone") } }
        val screen = launch(ClueDetailsActivity::class.java, clueIntent(ClueDetailsActivity::class.java, "C1001", 1))
        val cover = screen.findViewById<View>(R.id.ll_net_error_layout)
        waitUntil("the error cover") { cover.isShown }
        // The id is restored with an empty contacts array, so the reload returns a clue that has
        // no contact.
        synchronized(server) { clue.addProperty("clueId", "C1001"); clue.add("contacts", com.google.gson.JsonArray()) }
        click(screen.findViewById(R.id.btn_load_again))
        waitFor(screen, "西湖小面馆")
        assertTrue(!cover.isShown)
        // an edit of the store still reaches the screen
        synchronized(server) { clue.addProperty("storeName", "西湖小面馆二店") }
        // The event is posted on the default EventBus, and the detail screen reloads from the
        // server.
        EventBus.getDefault().post(RefreshClueDetailsEvent(true))
        waitFor(screen, "西湖小面馆二店")
        click(screen.findViewById(R.id.iv_clue_call_phone))
        // With no contact, the phone icon starts nothing.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun visitTimelineShowsTheClueVisitsNewestFirst() {
        signedIn("lina")
        val screen = launch(VisitRecordActivity::class.java, clueIntent(VisitRecordActivity::class.java, "C1001", 1))
        waitFor(screen, "介绍了收款产品，老板有兴趣")
        assertTrue(shows(screen, "上门拜访"))
        click(screen.findViewById(R.id.tv_toolbar_right))
        assertEquals(AddVisitActivity::class.java.name, nextScreen(screen))
        // a clue with no visits yet: the bar and its 新增 stay in view
        val none = launch(VisitRecordActivity::class.java, clueIntent(VisitRecordActivity::class.java, "C1002", 1))
        waitUntil("the empty cover") { emptyCover(none) != null }
        // For a clue with no visits, the cover must leave the back button and the toolbar action
        // uncovered.
        assertCoverClearOf(none, R.id.toolbar_back, R.id.tv_toolbar_right)
    }

    @Test
    fun addVisitStoresTextTypeAndReturnsReload() {
        signedIn("lina")
        val screen = launch(AddVisitActivity::class.java, clueIntent(AddVisitActivity::class.java, "C1001", 1))
        // The type label fills once the visit types have loaded, and the wheel needs them.
        waitUntil("the visit types") { screen.findViewById<TextView>(R.id.tv_clue_address_type).text.isNotEmpty() }
        click(screen.findViewById(R.id.ll_visit_type))
        confirmWheel()
        screen.findViewById<EditText>(R.id.et_remarks_clue).setText("第二次上门，约定下周签约")
        click(screen.findViewById(R.id.tv_submit_right))
        finish(screen)
        // The new visit is appended, so it is the last for this clue.
        val stored = visitsOf("C1001").last()
        assertEquals("第二次上门，约定下周签约", stored.get("visitContent").asString)
        // The wheel's first item is stored as type 1.
        assertEquals(1, stored.get("visitType").asInt)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The caller reads isLoadData from the result to reload its data.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("isLoadData", false))
    }

    @Test
    fun addVisitRefusesBlankTextAndCutsAt300() {
        signedIn("lina")
        val screen = launch(AddVisitActivity::class.java, clueIntent(AddVisitActivity::class.java, "C1001", 1))
        waitUntil("the visit types") { screen.findViewById<TextView>(R.id.tv_clue_address_type).text.isNotEmpty() }
        val text = screen.findViewById<EditText>(R.id.et_remarks_clue)
        // Whitespace alone counts as blank.
        text.setText("   ")
        click(screen.findViewById(R.id.tv_submit_right))
        assertEquals(screen.getString(R.string.please_input_visit), toastText())
        // Typing 301 characters raises the toast and the text is cut to 300.
        text.setText("字".repeat(301))
        assertEquals(screen.getString(R.string.edit_is_exceed), toastText())
        assertEquals(300, text.text.length)
        // The counter is split across two views, and their texts joined read 300/300.
        assertEquals("300/300", shownText(screen.findViewById(R.id.tv_limit_number_left)) + shownText(screen.findViewById(R.id.tv_limit_number_right)))
        // Backing out with text in the box asks first; cancel closes the screen without saving.
        click(screen.findViewById(R.id.visit_back))
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.dialog_input_content), ask.findViewById<TextView>(R.id.tv_content).text.toString())
        click(ask.findViewById(R.id.tv_cancel))
        assertTrue(screen.isFinishing)
        // The fixture's single visit is still the only one, so nothing was stored.
        assertEquals(1, visitsOf("C1001").size)
    }

    @Test
    fun storeDetailShowsCompetitorsAndOpensTheEditScreen() {
        signedIn("lina")
        val screen = launch(ClueStoreDetailActivity::class.java, clueIntent(ClueStoreDetailActivity::class.java, "C1001", 1))
        waitFor(screen, "收款码")
        assertTrue(shows(screen, "聚合收款A"))
        click(screen.findViewById(R.id.tv_toolbar_right))
        val edit = started(screen)!!
        assertEquals(ClueStoreDetailUpdateActivity::class.java.name, edit.component!!.className)
        // The edit screen receives the detail as a Serializable bean.
        assertEquals("西湖小面馆", (edit.getSerializableExtra("clue_store_detail") as ClueStoreDetailBean).name)
    }

    @Test
    fun teamClueStoreDetailOffersNoEdit() {
        signedIn("zhangwei")
        val screen = launch(ClueStoreDetailActivity::class.java, clueIntent(ClueStoreDetailActivity::class.java, "C1003", 2))
        waitFor(screen, "拱墅水果铺")
        assertTrue(screen.findViewById<View>(R.id.tv_toolbar_right).visibility != View.VISIBLE)
    }

    /**
     * Exact equality with no visibility check, unlike texts; the first match is taken in
     * depth-first order.
     */
    private fun withText(view: View, text: String): View? =
            if (view is TextView && view.text.toString() == text) view
            else if (view is ViewGroup) (0 until view.childCount).asSequence().mapNotNull { withText(view.getChildAt(it), text) }.firstOrNull()
            else null

    /** The form line whose left label reads the given text. */
    private fun lineLabelled(root: View, label: String): FormLineView {
        // Climbs from the label to the enclosing FormLineView. It throws if the label is missing,
        // or if the walk reaches a parent that is not a View.
        var v = withText(root, label)!!
        while (v !is FormLineView) v = v.parent as View
        return v
    }

    /** The edit screen as the store detail opens it. */
    private fun editScreen(id: String): ClueStoreDetailUpdateActivity {
        val detail = launch(ClueStoreDetailActivity::class.java, clueIntent(ClueStoreDetailActivity::class.java, id, 1))
        // The wait is for an address of the fixture store before the toolbar's edit action is
        // tapped.
        waitUntil("the store detail") { shows(detail, "文三路100号") }
        click(detail.findViewById(R.id.tv_toolbar_right))
        return launch(ClueStoreDetailUpdateActivity::class.java, started(detail)!!)
    }

    @Test
    fun editStoreSavesContactAndCompetitorChoice() {
        signedIn("lina")
        val screen = editScreen("C1001")
        val page = screen.findViewById<View>(android.R.id.content)
        assertEquals("陈老板", shownText(lineLabelled(page, "联系人").findViewById(R.id.right_et)))
        lineLabelled(page, "联系人").type("陈先生")
        lineLabelled(page, "联系电话").type("13900000099")
        click(withText(page, "未使用竞品")!!)
        click(withText(page, "提交")!!)
        finish(screen)
        val stored = clue("C1001")
        val contact = stored.getAsJsonArray("contacts")[0].asJsonObject
        assertEquals("陈先生", contact.get("contactName").asString)
        assertEquals("13900000099", contact.get("contactTel").asString)
        // Choosing no competitor stores useCompFlag 1 and an empty product list.
        assertEquals(1, stored.get("useCompFlag").asInt)
        assertEquals(0, stored.getAsJsonArray("products").size())
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("isLoadData", false))
    }

    @Test
    fun addClueWithItsCategoryDoorPictureAndCompetitorProduct() {
        signedIn("lina")
        val screen = launch(AddClueActivity::class.java)
        screen.findViewById<FormLineView>(R.id.storeName).type("余杭面包房")
        screen.findViewById<FormLineView>(R.id.formLineContactName).type("林老板")
        screen.findViewById<FormLineView>(R.id.formLinePhone).type("13900000021")
        screen.findViewById<FormLineView>(R.id.formLineAddress).type("良渚路1号")
        click(screen.findViewById(R.id.formLinePos))
        // Confirming the position wheel's first item fills the contact's position.
        confirmWheel()
        assertTrue(shows(screen, "老板"))

        click(screen.findViewById(R.id.formLineCategory))
        val pickCategory = started(screen)!!
        // category_type 1 is what the add screen passes to the category picker.
        assertEquals(1, pickCategory.getIntExtra("category_type", 0))
        val categories = launch(CategoryActivity::class.java, pickCategory)
        waitFor(categories, "零售")
        click(row(categories, R.id.item_list_left, "零售").findViewById(R.id.tv_type))
        waitFor(categories, "便利店")
        click(row(categories, R.id.item_sublist_right, "便利店").findViewById(R.id.tv_subtype))
        // The two activities were launched separately, so the picker's result is handed back to
        // the add screen by hand.
        shadowOf(screen).receiveResult(pickCategory, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)
        assertTrue(shows(screen, "零售-便利店"))

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Both permissions are granted up front so the camera opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(screen.findViewById(R.id.upload_title_pic))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_camera))
        val camera = started(screen)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the camera app writes the picture where it was asked to
        File(File(app.cacheDir, "photos"), camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
                .writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 4, 0xFF.toByte(), 0xD9.toByte()))
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent())
        val door = screen.findViewById<ImageUploadView>(R.id.upload_title_pic)
        // The upload is done once upLoadUrl is non-empty.
        waitUntil("the door picture's upload") { door.upLoadUrl.isNotEmpty() }

        click(screen.findViewById(R.id.formLineProduct))
        val pick = started(screen)!!
        val products = launch(ProductListActivity::class.java, pick)
        waitFor(products, "扫码盒子")
        // The first child whose texts include the product's exact name is taken.
        val row = products.findViewById<ViewGroup>(R.id.categories_recycler_view)
        val box = (0 until row.childCount).map { row.getChildAt(it) }.first { texts(it).contains("扫码盒子") }
        click(box)
        click(products.findViewById(R.id.tv_product_sure))
        finish(products)
        // As with the category, the product screen's result is handed back by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(products).resultCode, shadowOf(products).resultIntent)
        assertTrue(shows(screen, "扫码盒子"))

        click(screen.findViewById(R.id.btn_clue_submit))
        finish(screen)
        // The new clue is taken as the last in the server's list.
        val stored = synchronized(server) { server.clue().clues.last().deepCopy() }
        assertEquals("余杭面包房", stored.get("storeName").asString)
        assertEquals(10002, stored.get("ownerId").asInt)
        assertEquals("良渚路1号", stored.get("storeAddress").asString)
        val contact = stored.getAsJsonArray("contacts")[0].asJsonObject
        assertEquals("林老板", contact.get("contactName").asString)
        assertEquals("老板", contact.get("positionName").asString)
        assertEquals("P0201", stored.getAsJsonArray("products")[0].asString)
        assertEquals(2, stored.get("pcode").asInt)
        assertEquals(201, stored.get("code").asInt)
        // The stored door picture is the URL the upload returned.
        assertEquals(door.upLoadUrl, stored.get("doorHeaderPic").asString)
    }

    @Test
    fun addClueNeedsStoreNameAndAValidPhone() {
        signedIn("lina")
        val screen = launch(AddClueActivity::class.java)
        val before = synchronized(server) { server.clue().clues.size }
        click(screen.findViewById(R.id.btn_clue_submit))
        // With nothing filled, the store name is checked first.
        assertEquals(screen.getString(R.string.input_store_name), toastText())
        screen.findViewById<FormLineView>(R.id.storeName).type("余杭面包房")
        screen.findViewById<FormLineView>(R.id.formLinePhone).type("1390000")
        click(screen.findViewById(R.id.btn_clue_submit))
        // The short phone number passes the app's own checks, and the refusal shown comes from the
        // server.
        waitUntil("the server's refusal") { toastText() == "联系电话格式错误" }
        // The server's clue count is unchanged after the refusal.
        assertEquals(before, synchronized(server) { server.clue().clues.size })
    }

    @Test
    fun teamBoardCountsEachMembersCluesAndVisits() {
        signedIn("zhangwei")
        val screen = launch(MyTeamDetailActivity::class.java)
        // The board loads asynchronously; both members' rows must show.
        waitFor(screen, "李娜")
        assertTrue(shows(screen, "王芳"))
        assertTrue(shows(screen, "3"))
    }
}

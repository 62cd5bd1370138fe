/*
 * Exercises the merchant area against the fake server from AppTest: the team list with its member
 * and status filters, search, the detail screen's copy and dial rows, the SMS-then-scan
 * authorization flows, withdrawal records, commissions, and the store, device and shop pages. Each
 * test signs in a seeded account, launches a screen with the extras it reads, and waits with
 * waitUntil for server data to bind. After each tap it reads the next started intent from the
 * activity's shadow and launches that screen itself. Rows come through adapter positions after the
 * clock moves a frame, and views are found by their shown text with withText and the label
 * helpers. Server state is changed in synchronized(server) blocks or through merchants(), and
 * merchant(id) reads it back to check what a tap sent.
 */
package com.meltara.quickpush.ui.merchant

import android.arch.lifecycle.ViewModelProviders
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.main.view.MerchantFragment
import com.meltara.quickpush.ui.main.viewmodel.BdmMerchantFragmentModel
import com.meltara.quickpush.ui.merchant.view.AgentOperationAuthActivity
import com.meltara.quickpush.ui.merchant.view.AlipayOperationAuthorizationActivity
import com.meltara.quickpush.ui.merchant.view.AuthorizationConfirmActivity
import com.meltara.quickpush.ui.merchant.view.CheckBusinessActivity
import com.meltara.quickpush.ui.merchant.view.DragonflyBountyActivity
import com.meltara.quickpush.ui.merchant.view.DragonflyBountyDetailActivity
import com.meltara.quickpush.ui.merchant.view.MerchantDetailsActivity
import com.meltara.quickpush.ui.merchant.view.MerchantDeviceActivity
import com.meltara.quickpush.ui.merchant.view.MerchantDeviceInfoFragment
import com.meltara.quickpush.ui.merchant.view.MerchantStoreInfoActivity
import com.meltara.quickpush.ui.merchant.view.MerchantTerminalInfoFragment
import com.meltara.quickpush.ui.merchant.view.MerchantSearchActivity
import com.meltara.quickpush.ui.merchant.view.WithdrawDetailActivity
import com.meltara.quickpush.ui.merchant.view.WithdrawRecordActivity
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.view.ShowRightDivisionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Merchant management: list, search, detail, authorizations, withdrawals and commissions (C1-C11). */
class MerchantTest : AppTest() {

    /** Hosts a tab fragment the way the main screen does, shown to the user. */
    private fun <F : Fragment> showTab(fragment: F): Pair<AppCompatActivity, F> {
        // setup() takes the plain host through create, start and resume, so the fragment added
        // below is resumed straight away.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // generateViewId gives the container a unique id for the transaction to target.
        val tab = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(tab)
        // commitNow runs the add synchronously, so the fragment's view exists when this returns.
        host.supportFragmentManager.beginTransaction().add(tab.id, fragment).commitNow()
        // The hint is set after the add, the way a pager marks its selected page.
        fragment.userVisibleHint = true
        return host to fragment
    }

    /** Moves the clock on a frame, so bindings and layouts waiting for it run. */
    private fun frame() {
        // 20 ms is about one frame at 60 Hz; idleFor runs every task due within it, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The list's rows as laid out, without its load-more footer (the clock moves a frame so new rows lay out). */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Positions come from the inner adapter, so the wrapper's extra footer row is never
        // counted; positions with no laid-out holder yet are dropped by mapNotNull instead of
        // failing. The cast throws if the list is not wrapped in LuRecyclerViewAdapter.
        return (0 until (list.adapter as LuRecyclerViewAdapter).innerAdapter.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Texts are collected depth-first in child order, so callers can match on membership or
     * position.
     */
    private fun texts(view: View): List<String> =
            if (view is TextView) listOf(view.text.toString())
            else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else emptyList()

    /**
     * Counts rows that are laid out, not the adapter's item count, so rows off the laid-out area
     * do not count.
     */
    private fun rowCount(list: RecyclerView) = rows(list).size

    /**
     * Callers that want the store list put currentTab again as 1; a later putExtra with the same
     * key replaces this one.
     */
    private fun detailIntent(merchantId: Int) = Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity::class.java)
            .putExtra("merchantId", merchantId).putExtra("accountType", 1).putExtra("currentTab", 0).putExtra("has_add_store", true)

    /**
     * The fake server's stored JSON for the merchant, which reflects every change the screens have
     * sent.
     */
    private fun merchant(id: Int) = server.domain().merchant(id)

    @Test
    fun merchantListShowsTheTeamsMerchantsAndFiltersByStatus() {
        signedIn("zhangwei")
        val (host, fragment) = showTab(MerchantFragment())
        val list = host.findViewById<RecyclerView>(R.id.rv_bdm_merchant)
        waitUntil("the merchant list") { rowCount(list) == 2 }
        // first throws if no row shows the shop name, failing at this point.
        val xihu = rows(list).first { texts(it).contains("杭州西湖小吃店") }
        assertEquals("张伟", shownText(nextTo(xihu, "拓展人员")))
        assertEquals("陈明", shownText(nextTo(xihu, "负责人")))
        val page = host.findViewById<android.view.ViewGroup>(R.id.ll_bdm_merchant_bottom_page)
        // The page indicator is split over several TextViews, so their texts are joined in child
        // order before the compare.
        assertEquals("1/7", (0 until page.childCount).joinToString("") { shownText(page.getChildAt(it) as TextView) })

        // Both headers tapped before either list has come: the header whose popup the second one
        // replaces gets its tap back.
        click(host.findViewById(R.id.ll_bdm_merchant_member))
        click(host.findViewById(R.id.ll_bdm_merchant_states))
        // ViewModelProviders.of(fragment) returns the fragment's own model instance, so its
        // LiveData shows when both popup lists have loaded.
        val model = ViewModelProviders.of(fragment).get(BdmMerchantFragmentModel::class.java)
        waitUntil("both lists") { model.merchantMembersData.value != null && model.merchantStatesData.value != null }
        // The popup still showing is closed by hand; the 400 ms idle then runs whatever the
        // dismissal schedules before the listeners are checked.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(host.findViewById<View>(R.id.ll_bdm_merchant_member).hasOnClickListeners())
        assertTrue(host.findViewById<View>(R.id.ll_bdm_merchant_states).hasOnClickListeners())

        click(host.findViewById(R.id.ll_bdm_merchant_states))
        waitUntil("the status options") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as TeamMemberPopWindow
        // Calls the popup's item handler directly with the option whose ownerName matches, as a
        // tap on it would, with a null view.
        pop.onItemClick(null, pop.getData().first { it.ownerName == "审核中" })
        waitUntil("the filtered list") { rowCount(list) == 1 }
        assertTrue(texts(list).contains("杭州示例便利店有限公司"))
        assertEquals("审核中", shownText(host.findViewById(R.id.tv_bdm_merchant_states)))

        // The filtered list's single row must open the detail with that merchant's id.
        rows(list)[0].performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MerchantDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(2002, opened.getIntExtra("merchantId", 0))
    }

    @Test
    fun searchFindsMerchantsByNameAndClearingSendsNothing() {
        signedIn("zhangwei")
        val search = launch(MerchantSearchActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rv_merchant_ryc_search)
        // Setting the text alone starts the search; no button is tapped.
        search.findViewById<EditText>(R.id.et_search).setText("西湖")
        waitUntil("the search result") { rowCount(list) == 1 }
        assertTrue(texts(list).contains("杭州西湖小吃店"))

        search.findViewById<EditText>(R.id.et_search).setText("")
        waitUntil("the empty layout") { search.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        // The real-time sleep gives a request on a background thread time to return before the
        // looper drains its results; the count must still be one, so the empty query changed
        // nothing in the list.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rowCount(list))
        assertCoverClearOf(search, R.id.et_search, R.id.iv_back)
        tap(search.findViewById(R.id.iv_back))
        assertTrue(search.isFinishing)
    }

    /**
     * Returns the typed row, or null if the activity's layout has no such id.
     */
    private fun row(activity: android.app.Activity, id: Int) = activity.findViewById<ShowRightDivisionView>(id)

    /** The value on the row whose left label reads the given text. */
    private fun valueBeside(root: View, label: String): TextView {
        // The label's parent is its row; the value is looked for as right_text first and then as
        // tv_middle_text, and the !! fails if no view shows the label.
        val name = withText(root, label)!!.parent as View
        return name.findViewById(R.id.right_text) ?: name.findViewById(R.id.tv_middle_text)
    }

    /** The text that follows the label in the label's row. */
    private fun nextTo(root: View, label: String): TextView {
        // Fails if the label is the last child or the child after it is not a TextView.
        val name = withText(root, label)!!
        val row = name.parent as android.view.ViewGroup
        return row.getChildAt(row.indexOfChild(name) + 1) as TextView
    }

    @Test
    fun merchantDetailShowsTheMerchantAndCopiesItsAccount() {
        signedIn("zhangwei")
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2001))
        // middleText equals the account only once the detail has bound, so this wait stands in for
        // the detail load.
        waitUntil("the merchant detail") { row(detail, R.id.srv_merchant_account_name)?.middleText == "13900000001" }
        assertEquals("13900000001", shownText(valueBeside(content(detail), "商户账号")))
        assertEquals("QPM0000002001", shownText(valueBeside(content(detail), "商户号")))
        assertEquals("陈明", shownText(valueBeside(content(detail), "负责人姓名")))

        click(row(detail, R.id.srv_merchant_account_name).rightItem)
        assertEquals("13900000001", clipboard(detail))
        assertEquals(detail.getString(R.string.account_has_copy), toastText())
        click(row(detail, R.id.srv_merchant_phone).rightItem)
        // The phone row's icon dials the merchant's contact number.
        assertDials(detail, "13800000001")
    }

    /**
     * primaryClip!! fails if nothing was copied; only the first clip item is read.
     */
    private fun clipboard(activity: android.app.Activity) =
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The dialler opened with the number filled in, for the user to place the call. */
    private fun assertDials(activity: android.app.Activity, number: String) {
        // ACTION_DIAL only fills in the dialler, so it needs no call permission and starts no
        // call.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$number", dial.dataString)
    }

    /** The view showing exactly the text, anywhere under the root. */
    private fun withText(root: View, text: String): View? {
        // The root itself is checked first, then children depth-first, and the first match in
        // child order wins.
        if (root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Depth-first like withText, so the first field met in layout order is returned.
     */
    private fun firstEditText(root: View): EditText? {
        if (root is EditText) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) firstEditText(root.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * android.R.id.content is the frame holding the activity's set content view.
     */
    private fun content(activity: android.app.Activity): View = activity.findViewById(android.R.id.content)

    @Test
    fun campusSwitchTurnsTheCollegeOnAndOff() {
        signedIn("zhangwei")
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2001))
        waitUntil("the merchant detail") { row(detail, R.id.srv_merchant_account_name)?.middleText == "13900000001" }
        click(detail.findViewById(R.id.iv_open_college))
        // The first tap must open the college, so the server's hasOpenCollege goes from 1 to 2.
        waitUntil("the college opened") { merchant(2001).get("hasOpenCollege").asInt == 2 }
        // The second tap waits until no dialog is showing, so it does not land while a dialog
        // still covers the screen.
        waitUntil("the answer to reach the screen") { ShadowDialog.getShownDialogs().none { it.isShowing } }
        click(detail.findViewById(R.id.iv_open_college))
        waitUntil("the college closed") { merchant(2001).get("hasOpenCollege").asInt == 1 }
    }

    @Test
    fun businessCheckNeedsTheBindCardMobile() {
        signedIn("zhangwei")
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2002))
        waitUntil("the merchant detail") { row(detail, R.id.srv_merchant_account_name)?.middleText == "13900000002" }
        // Merchant 2002's detail has no bind-card mobile, so the check entry only shows a toast
        // and starts nothing.
        click(detail.findViewById(R.id.fv_merchant_alipay_school))
        assertEquals(detail.getString(R.string.bind_card_phone_empty), toastText())
        assertNull(started(detail))
    }

    @Test
    fun businessAuthorizationIsCheckedBySmsThenConfirmedAfterTheMerchantScans() {
        signedIn("zhangwei")
        val check = launch(CheckBusinessActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CheckBusinessActivity::class.java)
                .putExtra("phone", "13900000001").putExtra("merchantId", 2001))
        assertEquals("13900000001", shownText(nextTo(content(check), "手机号")))
        click(withText(content(check), check.getString(R.string.send_sms_code))!!)
        waitUntil("the SMS code") { server.smsCode("13900000001") != null }
        val code = server.smsCode("13900000001")!!
        // Picks a code that cannot equal the sent one: 111111 if the server sent 000000, otherwise
        // 000000.
        firstEditText(content(check))!!.setText(if (code == "000000") "111111" else "000000")
        // A frame passes after typing so the text's effects reach the screen before the tap.
        frame()
        click(withText(content(check), "下一步")!!)
        waitUntil("the wrong code refused") { toastText() == "验证码错误" }
        // A refused code must leave the user on this screen.
        assertNull(started(check))

        firstEditText(content(check))!!.setText(code)
        frame()
        click(withText(content(check), "下一步")!!)
        waitUntil("the QR screen") { started(check) != null }
        val opened = shadowOf(check).nextStartedActivity
        assertEquals(AuthorizationConfirmActivity::class.java.name, opened.component!!.className)
        // The QR screen must get exactly the authorizationQr the server holds for the merchant.
        assertEquals(merchant(2001).get("authorizationQr").asString, opened.getStringExtra("qrcodeUrl"))

        val confirm = launch(AuthorizationConfirmActivity::class.java, opened)
        click(withText(content(confirm), "我已完成授权")!!)
        waitUntil("not yet authorized") { toastText() == "商户尚未完成授权" }
        // Until the server marks the merchant authorized, confirming keeps the screen open.
        assertFalse(confirm.isFinishing)
        server.merchants().completeBusinessAuthorization(2001)
        click(withText(content(confirm), "我已完成授权")!!)
        waitUntil("the confirmation") { confirm.isFinishing }
        // After completeBusinessAuthorization the same tap finishes the screen and the server's
        // authorized field reads 2.
        assertEquals(2, merchant(2001).get("authorized").asInt)
    }

    @Test
    fun alipayOperationAuthorizationListsSmidsAndOpensTheAgentAuthorization() {
        signedIn("zhangwei")
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2001))
        waitUntil("the merchant detail") { row(detail, R.id.srv_merchant_account_name)?.middleText == "13900000001" }
        // The status and action are searched only inside this row, so the same texts elsewhere on
        // the screen do not match.
        val authRow = withText(content(detail), "代运营授权")!!.parent as View
        assertEquals("未授权", shownText(withText(authRow, "未授权") as TextView))
        click(withText(authRow, "去授权")!!)
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(AlipayOperationAuthorizationActivity::class.java.name, opened.component!!.className)

        val auth = launch(AlipayOperationAuthorizationActivity::class.java, opened)
        val list = auth.findViewById<RecyclerView>(R.id.rv_smid_list)
        waitUntil("the smid list") { rowCount(list) == 2 }
        // Rows come in the server's smid order, so index 0 is the first smid.
        assertEquals("2088000000002001", shownText(rows(list)[0].findViewById(R.id.tv_smid)))
        assertEquals("未授权", shownText(rows(list)[0].findViewById(R.id.tv_smid_status)))
        click(rows(list)[0].findViewById(R.id.tv_alipay_authorization_operation))
        val agent = shadowOf(auth).nextStartedActivity
        assertEquals(AgentOperationAuthActivity::class.java.name, agent.component!!.className)
        assertEquals(2001, agent.getIntExtra("merchantId", 0))
        assertEquals("2088000000002001", agent.getStringExtra("smid"))
    }

    /**
     * Reads the smid's bizStatus from merchant 2001; first throws if the smid is missing.
     */
    private fun smidStatus(smid: String) =
            merchant(2001).getAsJsonArray("smids").map { it.asJsonObject }.first { it.get("smid").asString == smid }.get("bizStatus").asInt

    @Test
    fun agentOperationAuthorizationShowsTheQrAndQueriesTheResult() {
        signedIn("zhangwei")
        val agent = launch(AgentOperationAuthActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AgentOperationAuthActivity::class.java)
                .putExtra("merchantId", 2001).putExtra("smid", "2088000000002001"))
        waitUntil("the QR code") { withText(content(agent), "请商户使用支付宝扫码授权") != null }
        // Once the QR has shown, the server holds bizStatus 2 for this smid.
        assertEquals(2, smidStatus("2088000000002001"))
        click(withText(content(agent), "已完成授权")!!)
        waitUntil("not yet authorized") { toastText() == "商户尚未完成授权" }

        // Only after the server completes the authorization does the same tap finish the screen
        // with the success toast.
        server.merchants().completeOperationAuthorization(2001, "2088000000002001")
        click(withText(content(agent), "已完成授权")!!)
        waitUntil("the authorization done") { agent.isFinishing }
        assertEquals("授权成功", toastText())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withdrawalRecordsOpenFromTheDetailAndShowOneRecord() {
        signedIn("zhangwei")
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2001))
        waitUntil("the merchant detail") { row(detail, R.id.srv_merchant_account_name)?.middleText == "13900000001" }
        // performClick is used directly, with no helper in between, and the tap must open the
        // record list.
        detail.findViewById<View>(R.id.fv_merchant_withdraw_record).performClick()
        val recordsIntent = shadowOf(detail).nextStartedActivity
        assertEquals(WithdrawRecordActivity::class.java.name, recordsIntent.component!!.className)

        val records = launch(WithdrawRecordActivity::class.java, recordsIntent)
        val list = records.findViewById<RecyclerView>(R.id.rv_withdraw_record)
        waitUntil("the records") { rowCount(list) == 2 }
        // the second record's bank line wraps, each line below the one before
        rows(list).forEach { assertApart(it) }
        rows(list)[0].performClick()
        val detailIntent = shadowOf(records).nextStartedActivity
        assertEquals(WithdrawDetailActivity::class.java.name, detailIntent.component!!.className)
        // The first row opens the detail keyed by its withdrawal number.
        assertEquals("W202407010001", detailIntent.getStringExtra("withdrawNo"))

        val withdraw = launch(WithdrawDetailActivity::class.java, detailIntent)
        // The detail is ready once any shown text carries the record's amount.
        waitUntil("the withdrawal") { texts(content(withdraw)).any { it.contains("1200.00") } }
    }

    @Test
    fun noWithdrawalsLeaveTheRecordEntryClosed() {
        signedIn("wangfang")
        // Merchant 2003 has no withdrawals, so the record entry must start nothing.
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2003))
        waitUntil("the merchant detail") { row(detail, R.id.srv_merchant_account_name)?.middleText == "13900000003" }
        detail.findViewById<View>(R.id.fv_merchant_withdraw_record).performClick()
        assertNull(started(detail))
    }

    @Test
    fun commissionsFilterByFeeTypeAndDateAndOpenTheirDetail() {
        signedIn("zhangwei")
        val bounty = launch(DragonflyBountyActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), DragonflyBountyActivity::class.java).putExtra("merchantId", 2001))
        val list = bounty.findViewById<RecyclerView>(R.id.rv_merchant_dragonfly)
        waitUntil("the commissions") { rowCount(list) == 2 }

        click(bounty.findViewById(R.id.ll_dragonfly_type))
        waitUntil("the fee types") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as TeamMemberPopWindow
        // Choosing the device-reward type must narrow the list to one row and show the choice in
        // the header.
        pop.onItemClick(null, pop.getData().first { it.ownerName == "设备奖励" })
        waitUntil("the device bounties") { rowCount(list) == 1 && texts(list).contains("设备奖励") }
        assertEquals("设备奖励", shownText(bounty.findViewById(R.id.tv_dragonfly_type)))
        rows(list)[0].performClick()
        val detailIntent = shadowOf(bounty).nextStartedActivity
        assertEquals(DragonflyBountyDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = launch(DragonflyBountyDetailActivity::class.java, detailIntent)
        waitUntil("the bounty detail") { texts(content(detail)).contains("B20240605001") }

        click(bounty.findViewById(R.id.ll_dragonfly_time))
        // The date filter starts the calendar for a result; receiveResult hands back the start and
        // end extras the way the calendar would.
        val calendar = shadowOf(bounty).nextStartedActivityForResult
        shadowOf(bounty).receiveResult(calendar.intent, android.app.Activity.RESULT_OK,
                Intent().putExtra("start_time", "2024-07-01").putExtra("end_time", "2024-07-31"))
        waitUntil("the empty July device list") { bounty.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        // The range shows as start and end joined by " - " in the header's first child.
        assertEquals("2024-07-01 - 2024-07-31", shownText(bounty.findViewById<android.view.ViewGroup>(R.id.ll_dragonfly_time).getChildAt(0) as TextView))
        // The calendar intent also sits in the started queue; it is popped here so a later read
        // does not get it.
        shadowOf(bounty).nextStartedActivity // the calendar
        assertCoverClearOf(bounty, R.id.ll_dragonfly_type, R.id.ll_dragonfly_time, R.id.toolbar_back)
    }

    @Test
    fun storeTabListsTheMerchantsStores() {
        signedIn("zhangwei")
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2001).putExtra("currentTab", 1))
        val list = detail.findViewById<RecyclerView>(R.id.rv_merchant_store)
        waitUntil("the stores") { rowCount(list) == 1 }
        // nextTo searches under the list, so the label must appear in the single store row.
        assertEquals("西湖小吃(文三路店)", shownText(nextTo(list, "门店名称")))
        assertEquals("057188000001", shownText(nextTo(list, "门店电话")))
    }

    /**
     * Needs an account signed in first; starts from the store tab, checks the row opens store
     * 3001, and returns once the store's name has bound.
     */
    private fun storeInfo(): MerchantStoreInfoActivity {
        val detail = launch(MerchantDetailsActivity::class.java, detailIntent(2001).putExtra("currentTab", 1))
        val list = detail.findViewById<RecyclerView>(R.id.rv_merchant_store)
        waitUntil("the stores") { rowCount(list) == 1 }
        rows(list)[0].performClick()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(MerchantStoreInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(3001, opened.getIntExtra("storeId", 0))
        val info = launch(MerchantStoreInfoActivity::class.java, opened)
        waitUntil("the store info") { texts(content(info)).contains("西湖小吃(文三路店)") }
        return info
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun storeInfoOpensFromTheStoreTabAndLeadsToTheStoresTerminals() {
        signedIn("zhangwei")
        val licence = server.baseUrl() + "files/licence.jpg"
        val address = "浙江省杭州市西湖区文三路100号东部软件园科技大厦一楼临街"
        // Store fields change under the server's lock so a concurrent request never reads them
        // half-set; the licence URL points at the fake server.
        synchronized(server) { server.domain().store(3001).run { addProperty("licensePic", licence); addProperty("storeAddress", address) } }
        val info = storeInfo()
        // the two-line address ends before its map icon, and the info scrolls within the window
        val place = row(info, R.id.sdv_merchant_store_address)
        val text = place.findViewById<TextView>(R.id.tv_middle_text)
        assertEquals(address, wholeText(text))
        // Window x of the text's right edge, which must not pass the left edge of the map icon.
        val at = IntArray(2).also { text.getLocationInWindow(it) }[0] + text.width
        assertTrue("the address ends before its icon", at <= IntArray(2).also { place.rightItem.getLocationInWindow(it) }[0])
        // The scroll container is two levels above the equipment row; its globally visible height
        // equals its own height only if the window shows it whole.
        val scroll = info.findViewById<View>(R.id.flv_merchant_equipment_info).parent.parent as View
        assertEquals(scroll.height, android.graphics.Rect().also { scroll.getGlobalVisibleRect(it) }.height())
        assertEquals("西湖小吃(文三路店)", shownText(valueBeside(content(info), "门店名称")))
        assertEquals("3001", shownText(valueBeside(content(info), "门店编号")))
        click(row(info, R.id.srv_merchant_store_id).rightItem)
        assertEquals("3001", clipboard(info))
        click(row(info, R.id.sdv_merchant_store_phone).rightItem)
        assertDials(info, "057188000001")
        // In this run, the address icon's tap ends in the no-map toast and starts no screen.
        click(row(info, R.id.sdv_merchant_store_address).rightItem)
        assertEquals(info.getString(R.string.no_map), toastText())

        // The label's parent is tapped to reveal the further images, so the first one can be
        // tapped next.
        click(withText(content(info), "查看更多")!!.parent as View)
        click(info.findViewById(R.id.iv_merchant_other_img0))
        val photo = shadowOf(info).nextStartedActivity
        assertEquals(JBrowseImgActivity::class.java.name, photo.component!!.className)
        // Only the licence picture set above is passed to the image browser.
        assertEquals(listOf(licence), photo.getStringArrayListExtra("imgs"))

        click(info.findViewById(R.id.flv_merchant_equipment_info))
        val devices = shadowOf(info).nextStartedActivity
        assertEquals(MerchantDeviceActivity::class.java.name, devices.component!!.className)
        assertEquals(3001, devices.getIntExtra("storeId", 0))

        val device = launch(MerchantDeviceActivity::class.java, devices)
        // For this account the device screen hosts the terminal fragment; the unpaid account below
        // gets the device fragment instead.
        assertTrue(device.supportFragmentManager.findFragmentById(R.id.fl_merchant_device) is MerchantTerminalInfoFragment)
        // frame() runs inside the block, so every poll moves the clock and lets new rows lay out.
        waitUntil("the terminal list") { frame(); texts(content(device)).any { it.contains("QP100000001") } }
    }

    @Test
    fun unpaidAgentSeesTheStoresDevices() {
        signedIn("lina")
        val device = launch(MerchantDeviceActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MerchantDeviceActivity::class.java)
                .putExtra("storeId", 3001).putExtra("storeName", "西湖小吃(文三路店)"))
        assertTrue(device.supportFragmentManager.findFragmentById(R.id.fl_merchant_device) is MerchantDeviceInfoFragment)
        waitUntil("the device list") { frame(); texts(content(device)).any { it.contains("QP100000001") } }
    }

    @Test
    fun alipayShopPageOpensWithTheStoreUnlessTheServerHasANotice() {
        signedIn("zhangwei")
        val info = storeInfo()
        click(info.findViewById(R.id.srv_ants_store))
        val page = shadowOf(info).nextStartedActivity
        assertEquals(Html5Activity::class.java.name, page.component!!.className)
        // The shop page URL is built from AppConfig's h5Host, with the store sent in the data
        // extra.
        assertTrue(page.getStringExtra("web_url")!!.startsWith(AppConfig.instance.h5Host + "/merchantManger/antsStore?"))
        assertTrue(page.getStringExtra("data")!!.contains("西湖小吃(文三路店)"))

        // With antShopToast set on the store, a freshly opened store screen shows that text and
        // starts no page.
        synchronized(server) { server.domain().store(3001).addProperty("antShopToast", "门店信息审核中，请稍后再试") }
        val again = storeInfo()
        click(again.findViewById(R.id.srv_ants_store))
        assertEquals("门店信息审核中，请稍后再试", toastText())
        assertNull(started(again))
    }
}

/*
 * Robolectric tests for the hardware screens: the hub and its three counts, the waiting list, the
 * sold and leased lists, store search, the QR bind step and a store's device tab. Tests seed or
 * change the mock server's device and merchant records inside synchronized(server). They drive the
 * screens by clicks, by answering the scanner and QR intents recorded for a result, and by
 * confirming the dialogs that follow, then wait for the toast and the list change. Server checks
 * read a deep copy taken under the same lock, so no record is read half changed. Rows are found by
 * serial, and empty lists are checked through their cover view.
 */
package com.meltara.quickpush.ui.hardware

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.hardware.view.HardwareManageActivity
import com.meltara.quickpush.ui.hardware.view.LeaseHardwareActivity
import com.meltara.quickpush.ui.hardware.view.QRCodeActivity
import com.meltara.quickpush.ui.hardware.view.SaleHardwareActivity
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.widge.dialog.ChangeHardwareDialog
import com.meltara.quickpush.adapter.SaleHardwareAdapter
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import com.meltara.quickpush.ui.hardware.view.SearchStoreActivity
import com.meltara.quickpush.ui.hardware.view.UnBindHardwareActivity
import com.meltara.quickpush.ui.store.view.DeviceInfoFragment
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog
import com.meltara.quickpush.widge.view.SingleClickButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My hardware: the hub, accepting and refusing, the sold list with replacing and unbinding, the leased list, search and a store's device tab (H1-H8). */
class HardwareTest : AppTest() {

    /**
     * Copies the record while holding the server lock. The copy is consistent, and later server
     * changes do not alter what the test asserts on.
     */
    private fun device(systemSn: String) = synchronized(server) { server.domain().device(systemSn).deepCopy() }

    /**
     * Finds the hub's views once, since the tests read the counts repeatedly while waiting.
     */
    private class Hub(hub: Activity) {
        val countOne: TextView = hub.findViewById(R.id.count_one)
        val countTwo: TextView = hub.findViewById(R.id.count_two)
        val countThree: TextView = hub.findViewById(R.id.count_three)
        val statsRow: View = hub.findViewById(R.id.stats_row)
        val leftCard: View = hub.findViewById(R.id.left_card)
        val rightCard: View = hub.findViewById(R.id.right_card)
    }

    @Test
    fun hubShowsTheCountsAndOpensTheLists() {
        signedIn("zhangwei")
        val hub = launch(HardwareManageActivity::class.java)
        val b = Hub(hub)
        // countOne reaching 2 marks the hub's data as loaded; the other two counts are then
        // checked once.
        waitUntil("the counts") { b.countOne.text.toString() == "2" }
        assertEquals("2", b.countTwo.text.toString())
        assertEquals("1", b.countThree.text.toString())
        // The stats row opens the waiting list, the left card the sold list and the right card the
        // leased list.
        click(b.statsRow)
        assertEquals(UnBindHardwareActivity::class.java.name, nextScreen(hub))
        click(b.leftCard)
        assertEquals(SaleHardwareActivity::class.java.name, nextScreen(hub))
        click(b.rightCard)
        assertEquals(LeaseHardwareActivity::class.java.name, nextScreen(hub))
    }

    @Test
    fun emptyHardwareListsKeepTheirToolbarInView() {
        // This account has no devices, so each of the three lists ends on its empty cover.
        signedIn("wangfang")
        for (type in listOf(UnBindHardwareActivity::class.java, SaleHardwareActivity::class.java, LeaseHardwareActivity::class.java)) {
            val screen = launch(type)
            waitUntil("the empty cover of ${type.simpleName}") { emptyCover(screen) != null }
            // The cover must not hide the toolbar's back button and title.
            assertCoverClearOf(screen, R.id.toolbar_back, R.id.toolbar_title)
        }
    }

    /** Drawn as on a phone, so the pull's spinner settles and starts the refresh. */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPullOnTheEmptiedSoldListShowsTheDevicesThatCameBack() {
        signedIn("zhangwei")
        val screen = launch(SaleHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_sale_hardware)
        waitUntil("the sold devices") { row(list, "QP100000004") != null }
        // Every device is handed to user 10003, so the next refresh finds no sold devices for this
        // account.
        synchronized(server) { server.domain().devices.forEach { it.addProperty("holderUserId", 10003) } }
        list.requestLayout() // row() laid the list out at its own size; back to the window's
        // Laying out the screen gives the list a real size, so the pull below has room to move the
        // spinner.
        layout(screen)
        // The pull starts a refresh, which now returns nothing and brings up the empty cover.
        pull(list)
        waitUntil("the empty cover") { emptyCover(screen) != null }
        layout(screen)
        // The cover is checked after a fresh layout, so its final position is what gets compared.
        assertCoverClearOf(screen, R.id.toolbar_back, R.id.toolbar_title)
        // One device is given back to 10001, so a refresh now has one row to show.
        synchronized(server) { server.domain().device("QP100000004").addProperty("holderUserId", 10001) }
        // The second pull lands on the cover itself, since the list under it is empty; it must
        // still start a refresh.
        pull(emptyCover(screen)!!)
        waitUntil("the device back") { row(list, "QP100000004") != null }
        // Once the device is back, the cover is gone.
        assertNull("the cover is gone", emptyCover(screen))
    }

    private fun confirmDialog() {
        // The latest dialog must still be showing, so a dismissed dialog from earlier is never
        // confirmed by mistake.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        click(dialog.findViewById(R.id.dialog_confirm))
    }

    @Test
    fun acceptingAndRefusingHardwareUpdatesTheListAndTheHub() {
        signedIn("zhangwei")
        val hub = launch(HardwareManageActivity::class.java)
        val b = Hub(hub)
        waitUntil("the counts") { b.countOne.text.toString() == "2" }
        val screen = launch(UnBindHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_unbind_hardware)
        // QP100000003 and QP100000006 are waiting for acceptance; QP100000002 has already been
        // received.
        waitUntil("the waiting devices") { row(list, "QP100000003") != null && row(list, "QP100000006") != null }
        // a device already received offers no buttons
        assertEquals(View.GONE, row(list, "QP100000002")!!.findViewById<View>(R.id.btn_unbind_hardware_accept).visibility)

        click(row(list, "QP100000003")!!.findViewById(R.id.btn_unbind_hardware_accept))
        confirmDialog()
        waitUntil("the accept") { toastText() == "接收成功" }
        // Accepting sets receiveStatus to 2 on the server.
        assertEquals(2, device("QP100000003").get("receiveStatus").asInt)
        // The accepted row stays in the list but loses its buttons.
        waitUntil("the row to show it received") {
            row(list, "QP100000003")!!.findViewById<View>(R.id.btn_unbind_hardware_accept).visibility == View.GONE
        }
        // The hub, still alive under the list, moves its count from 2 to 1 without being
        // relaunched.
        waitUntil("the hub's count") { b.countOne.text.toString() == "1" }

        click(row(list, "QP100000006")!!.findViewById(R.id.btn_unbind_hardware_refuse))
        confirmDialog()
        waitUntil("the refusal") { toastText() == "已拒绝" }
        // Refusing hands the device back to holder 10003.
        assertEquals(10003, device("QP100000006").get("holderUserId").asInt)
        // The refused row leaves the list.
        waitUntil("the row to go") { row(list, "QP100000006") == null }
        // After the accept and the refusal, the hub shows 0.
        waitUntil("the hub's count") { b.countOne.text.toString() == "0" }
    }

    /** Sold devices bound to store 3003, to fill more than one page. */
    private fun sellMore(count: Int) = synchronized(server) {
        // Serials are n padded to two digits, so 10 gives QP200000001 to QP200000010. Each record
        // is a received QB-1 held by 10001 and bound to store 3003.
        for (n in 1..count) {
            server.domain().devices.add(JsonParser().parse("""{"systemSn": "QP2000000${"%02d".format(n)}",
                "equipmentName": "扫码盒子", "equipmentModel": "QB-1", "holderUserId": 10001, "receiveStatus": 2,
                "storeId": 3003, "bindTime": "2024-08-01 10:00:00", "payType": 1}""").asJsonObject)
        }
    }

    /**
     * LuRecyclerViewAdapter wraps the list's own adapter. Counting the inner one leaves out
     * whatever rows the wrapper adds, so the count equals the devices shown.
     */
    private fun innerCount(list: RecyclerView) = ((list.adapter as LuRecyclerViewAdapter).innerAdapter).itemCount

    @Test
    fun soldHardwareIsListedPageByPage() {
        signedIn("zhangwei")
        sellMore(10)
        val screen = launch(SaleHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_sale_hardware)
        // The first page holds 10 devices.
        waitUntil("the first page") { innerCount(list) == 10 }
        // the user scrolls to the end of the list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        // The list is measured and laid out at a fixed 1080x1200 so it has a size to scroll in.
        list.layout(0, 0, 1080, 1200)
        // The scroll only takes effect on the next layout, hence the second measure and layout
        // pass.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        // IDLE sent by hand stands in for the scroll stopping at the end, which makes the list ask
        // for its next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // 12 is the 10 devices added here plus the account's 2 other sold devices, so the second
        // page adds 2.
        waitUntil("the second page") { innerCount(list) == 12 }
        val shown = ((list.adapter as LuRecyclerViewAdapter).innerAdapter as SaleHardwareAdapter).items.map { it.systemSn }
        // The set also having 12 members means no device was repeated across the two pages.
        assertEquals(12, shown.toSet().size)
        assertTrue("QP100000004" in shown && "QP200000010" in shown)

        // a device replaced after the second page came reloads the list from its first page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        list.scrollToPosition(0)
        // Scrolled back to the top and laid out, so QP100000001's row can be found.
        layout(screen)
        changeTo(screen, list, "QP100000001", "QP100000002")
        waitUntil("the change") { toastText() == "更换成功" }
        val items = { ((list.adapter as LuRecyclerViewAdapter).innerAdapter as SaleHardwareAdapter).items.map { it.systemSn } }
        // Both a first-page device and the replacement are shown, so the list was reloaded from
        // page one after the change.
        waitUntil("the first page again") { "QP100000002" in items() && "QP100000004" in items() }
    }

    /**
     * Runs the replace flow up to confirming: tap change on the old row, answer the scanner with
     * the scanned serial, check the dialog shows it, then confirm. The outcome is left to the
     * caller, because it either completes at once or goes through the QR step.
     */
    private fun changeTo(screen: SaleHardwareActivity, list: RecyclerView, old: String, scanned: String) {
        waitUntil("the sold devices") { row(list, old) != null }
        click(row(list, old)!!.findViewById(R.id.btn_sale_hardware_change))
        // The scanner may be started after the click returns, so the test peeks until it is
        // recorded before taking it.
        waitUntil("the scanner") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(NewScanActivity::class.java.name, scan.intent.component!!.className)
        // This flow sends come_from 1 to the scanner.
        assertEquals(1, scan.intent.getIntExtra("come_from", 0))
        // the scanner answers with the replacement it read
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK,
                Intent().putExtra("codedContent", scanned).putExtra("hardwareName", "扫码盒子"))
        // Earlier ChangeHardwareDialogs stay in the shown list after they are dismissed, so the
        // one still showing is picked.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ChangeHardwareDialog>().first { it.isShowing }
        assertEquals(scanned, dialog.findViewById<TextView>(R.id.tv_hardware_code).text.toString())
        click(dialog.findViewById(R.id.dialog_confirm))
    }

    @Test
    fun soldDeviceIsReplacedByTheScannedOne() {
        signedIn("zhangwei")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = launch(SaleHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_sale_hardware)
        changeTo(screen, list, "QP100000001", "QP100000002")
        waitUntil("the change") { toastText() == "更换成功" }
        // The new device takes the old one's store 3001, and the old one loses its storeId.
        assertEquals(3001, device("QP100000002").get("storeId").asInt)
        assertFalse(device("QP100000001").has("storeId"))
        waitUntil("the list to show the new device") { row(list, "QP100000002") != null && row(list, "QP100000001") == null }
    }

    @Test
    fun replacingAnOpenPlatformDeviceGoesThroughItsQrCode() {
        signedIn("zhangwei")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = launch(SaleHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_sale_hardware)
        // For this store the change does not complete at once but opens the QR step.
        changeTo(screen, list, "QP100000004", "QP100000002")
        waitUntil("the QR step") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val qr = shadowOf(screen).nextStartedActivityForResult
        assertEquals(QRCodeActivity::class.java.name, qr.intent.component!!.className)
        assertEquals("QP100000002", qr.intent.getStringExtra("systemSn"))
        // storeId is read through extras.get and compared as a boxed value, whatever type it was
        // put with.
        assertEquals(3002, qr.intent.extras!!.get("storeId"))
        assertTrue(qr.intent.getStringExtra("qrCodeContent")!!.contains("QP100000002"))
        // While the bind waits, the new device has syncStatus 1 on the server.
        assertEquals(1, device("QP100000002").get("syncStatus").asInt)

        // A QR result with codeBindSuccess true lets the change finish.
        shadowOf(screen).receiveResult(qr.intent, Activity.RESULT_OK, Intent().putExtra("codeBindSuccess", true))
        waitUntil("the change") { toastText() == "更换成功" }
        waitUntil("the list to show the new device") { row(list, "QP100000002") != null }
    }

    @Test
    fun soldDeviceIsUnboundOnlyForAValidMerchantMobile() {
        signedIn("zhangwei")
        val screen = launch(SaleHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_sale_hardware)
        waitUntil("the sold devices") { row(list, "QP100000001") != null }
        // the merchant of store 3001 has no valid mobile on record
        synchronized(server) { server.domain().merchant(2001).addProperty("phone", "0571-8800") }
        click(row(list, "QP100000001")!!.findViewById(R.id.btn_sale_hardware_unbinding))
        // The mobile is checked before the dialog opens; with the bad number only the toast
        // appears.
        waitUntil("the refusal") { toastText() == "商户手机号格式不正确" }
        assertTrue(ShadowDialog.getShownDialogs().none { it is HardwareUnbindingDialog && it.isShowing })

        // QP100000004's store has a merchant with a valid mobile, so its dialog opens.
        click(row(list, "QP100000004")!!.findViewById(R.id.btn_sale_hardware_unbinding))
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<HardwareUnbindingDialog>().firstOrNull { it.isShowing } }
        waitUntil("the unbind dialog") { shown() != null }
        val dialog = shown()!!
        click(dialog.findViewById(R.id.get_sms))
        // smsCode returns the code the mock server sent to that mobile, or null until the app has
        // asked for one.
        waitUntil("the code sent to the merchant") { server.smsCode("13900000002") != null }
        // the app's answer starts the countdown and clears the field: type after it
        waitUntil("the countdown") { !dialog.findViewById<View>(R.id.get_sms).isEnabled }
        dialog.findViewById<EditText>(R.id.edit_sms_code).setText(server.smsCode("13900000002"))
        // wholeText reads the field's full text, confirming nothing cleared it after typing.
        assertEquals(server.smsCode("13900000002"), wholeText(dialog.findViewById(R.id.edit_sms_code)))
        click(dialog.findViewById(R.id.tv_hardware_dialog_unbinding))
        waitUntil("the unbind") { toastText() == "解绑成功" }
        assertFalse(device("QP100000004").has("storeId"))
        // The unbound device leaves the sold list.
        waitUntil("the device to leave the list") { row(list, "QP100000004") == null }
    }

    @Test
    fun leasedHardwareIsListedAndReplacedByTheScannedOne() {
        signedIn("zhangwei")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = launch(LeaseHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_lease_hardware)
        waitUntil("the leased device") { row(list, "QP100000005") != null }
        // The leased row shows its lease type and its store's name.
        assertTrue("音箱免费租赁" in texts(row(list, "QP100000005")!!))
        assertTrue("南山茶饮(科技园店)" in texts(row(list, "QP100000005")!!))
        // This account has exactly one leased device.
        assertEquals(1, rows(list).size)

        click(row(list, "QP100000005")!!.findViewById(R.id.btn_lease_hardware_change))
        waitUntil("the scanner") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(NewScanActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK,
                Intent().putExtra("codedContent", "QP100000002").putExtra("hardwareName", "扫码盒子"))
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<ChangeHardwareDialog>().first { it.isShowing }
        // The confirm dialog shows the name and serial the scanner returned.
        assertEquals("扫码盒子", wholeText(confirm.findViewById(R.id.tv_hardware_name)))
        assertEquals("QP100000002", wholeText(confirm.findViewById(R.id.tv_hardware_code)))
        click(confirm.findViewById(R.id.dialog_confirm))
        waitUntil("the change") { toastText() == "更换成功" }
        // The replacement joins the leased device's store 3003.
        assertEquals(3003, device("QP100000002").get("storeId").asInt)
        // the old device stays a leased one, now in no store
        waitUntil("the list to show the new device in the store") { row(list, "QP100000002") != null }
        assertTrue("南山茶饮(科技园店)" in texts(row(list, "QP100000002")!!))
        // The old device keeps its row but no longer shows the store.
        assertTrue("南山茶饮(科技园店)" !in texts(row(list, "QP100000005")!!))
    }

    @Test
    fun searchFindsSoldHardwareByStoreAndReplacesIt() {
        signedIn("zhangwei")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // hardware_state 2 searches sold hardware, whose rows carry the same change and unbind
        // buttons as the sold list.
        val screen = launch(SearchStoreActivity::class.java, Intent().putExtra("hardware_state", 2))
        screen.findViewById<EditText>(R.id.et_search_store_keyword).setText("西湖")
        // The toolbar's right text starts the search for the keyword.
        click(screen.findViewById(R.id.tv_toolbar_right))
        val list = screen.findViewById<RecyclerView>(R.id.rv_search_store)
        waitUntil("the match") { row(list, "QP100000001") != null }
        // Only one sold device belongs to a store matching the keyword.
        assertEquals(1, rows(list).size)

        click(row(list, "QP100000001")!!.findViewById(R.id.btn_sale_hardware_change))
        waitUntil("the scanner") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("codedContent", "QP100000002").putExtra("hardwareName", "扫码盒子"))
        click(ShadowDialog.getShownDialogs().filterIsInstance<ChangeHardwareDialog>().first { it.isShowing }.findViewById(R.id.dialog_confirm))
        waitUntil("the change") { toastText() == "更换成功" }
        assertEquals(3001, device("QP100000002").get("storeId").asInt)
        waitUntil("the search to show the new device") { row(list, "QP100000002") != null && row(list, "QP100000001") == null }
        // After a change, the search screen's result carries result_handle true.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("result_handle", false))
    }

    @Test
    fun foundHardwareIsUnboundWithTheMerchantsSmsCode() {
        signedIn("zhangwei")
        val screen = launch(SearchStoreActivity::class.java, Intent().putExtra("hardware_state", 2))
        // A serial works as a search keyword too.
        screen.findViewById<EditText>(R.id.et_search_store_keyword).setText("QP100000004")
        click(screen.findViewById(R.id.tv_toolbar_right))
        val list = screen.findViewById<RecyclerView>(R.id.rv_search_store)
        waitUntil("the match") { row(list, "QP100000004") != null }
        click(row(list, "QP100000004")!!.findViewById(R.id.btn_sale_hardware_unbinding))
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<HardwareUnbindingDialog>().firstOrNull { it.isShowing } }
        waitUntil("the unbind dialog") { shown() != null }
        val dialog = shown()!!
        click(dialog.findViewById(R.id.get_sms))
        waitUntil("the code sent to the merchant") { server.smsCode("13900000002") != null }
        waitUntil("the countdown") { !dialog.findViewById<View>(R.id.get_sms).isEnabled }

        // a code that is not six digits is refused on the dialog
        dialog.findViewById<EditText>(R.id.edit_sms_code).setText("123")
        click(dialog.findViewById(R.id.tv_hardware_dialog_unbinding))
        // A short code shows the error tip, and the store is unchanged, so no unbind was sent.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_dialog_sms_error_tip).visibility)
        assertTrue(device("QP100000004").has("storeId"))

        dialog.findViewById<EditText>(R.id.edit_sms_code).setText(server.smsCode("13900000002"))
        click(dialog.findViewById(R.id.tv_hardware_dialog_unbinding))
        waitUntil("the unbind") { toastText() == "解绑成功" }
        assertFalse(device("QP100000004").has("storeId"))
        // The dialog closes after a successful unbind.
        assertFalse(dialog.isShowing)
        // searched again: nothing matches any more
        waitUntil("the empty results") { screen.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        // The empty results must leave the search field and the back button in view.
        assertCoverClearOf(screen, R.id.et_search_store_keyword, R.id.toolbar_back)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("result_handle", false))
    }

    @Test
    fun qrBindStepReturnsOnlyOnceTheDeviceIsBound() {
        signedIn("zhangwei")
        // storeId is put as a Serializable object rather than an int extra.
        val intent = Intent().putExtra("storeId", 3002 as java.io.Serializable)
                .putExtra("qrCodeContent", "http://127.0.0.1/open/bind?systemSn=QP100000004")
                .putExtra("systemSn", "QP100000004")
        // syncStatus 1 leaves the device not yet bound, so the first check is refused.
        synchronized(server) { server.domain().device("QP100000004").addProperty("syncStatus", 1) }
        val screen = launch(QRCodeActivity::class.java, intent)
        // The check button is found as the first SingleClickButton among the root layout's direct
        // children.
        val scan = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
                .let { root -> (0 until root.childCount).map { root.getChildAt(it) }.first { it is SingleClickButton } }
        click(scan)
        waitUntil("the not-yet answer") { toastText() == "设备尚未绑定，请扫码后重试" }
        // After the refusal the screen stays open for another try.
        assertFalse(screen.isFinishing)

        // the merchant scans the code on the open platform
        synchronized(server) { server.domain().device("QP100000004").addProperty("syncStatus", 2) }
        // With syncStatus 2 the same check succeeds.
        click(scan)
        waitUntil("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The screen closes with RESULT_OK and codeBindSuccess true, the result the replace flow
        // waits for.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("codeBindSuccess", false))
    }

    @Test
    fun storeDeviceTabReplacesAndUnbindsDevices() {
        signedIn("zhangwei")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A bare FragmentActivity hosts the store's device tab.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // isLazyLoad is set false before the tab is added, and the test then waits for rows
        // without making the tab visible in any other way.
        val tab = DeviceInfoFragment.newInstance(3001, false).apply { isLazyLoad = false }
        // commitNow attaches the tab synchronously, so its view and list exist right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.view!!.findViewById<RecyclerView>(R.id.rv_hardware_lease)
        waitUntil("the store's devices") { row(list, "QP100000001") != null }

        click(row(list, "QP100000001")!!.findViewById(R.id.btn_device_change))
        waitUntil("the scanner") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(host).nextStartedActivityForResult
        assertEquals(NewScanActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK,
                Intent().putExtra("codedContent", "QP100000002").putExtra("hardwareName", "扫码盒子"))
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ChangeHardwareDialog>().first { it.isShowing }
        click(dialog.findViewById(R.id.dialog_confirm))
        // The tab runs the same scan-and-confirm change as the sold list.
        waitUntil("the change") { toastText() == "更换成功" }
        waitUntil("the list to show the new device") { row(list, "QP100000002") != null && row(list, "QP100000001") == null }
        assertEquals(3001, device("QP100000002").get("storeId").asInt)

        click(row(list, "QP100000002")!!.findViewById(R.id.btn_device_unbind))
        // Unbinding from the tab needs only the plain dialog's confirm, with no SMS step.
        click((ShadowDialog.getLatestDialog() as Dialog).findViewById(R.id.tv_sure))
        waitUntil("the device to leave the list") { row(list, "QP100000002") == null }
        // The unbound device loses its storeId on the server.
        assertFalse(device("QP100000002").has("storeId"))
    }
}

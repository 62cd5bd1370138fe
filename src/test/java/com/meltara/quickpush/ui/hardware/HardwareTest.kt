package com.meltara.quickpush.ui.hardware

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
import com.meltara.quickpush.ui.hardware.view.SearchStoreActivity
import com.meltara.quickpush.ui.hardware.view.UnBindHardwareActivity
import com.meltara.quickpush.ui.store.view.DeviceInfoFragment
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog
import com.meltara.quickpush.widge.view.SingleClickButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My hardware: the hub, accepting and refusing, the leased list, search, the QR bind step and a store's device tab (H1, H2, H4, H6-H8). */
class HardwareTest : AppTest() {

    private fun device(systemSn: String) = synchronized(server) { server.domain().device(systemSn).deepCopy() }

    private class Hub(hub: Activity) {
        val countOne: TextView = hub.findViewById(R.id.count_one)
        val countTwo: TextView = hub.findViewById(R.id.count_two)
        val countThree: TextView = hub.findViewById(R.id.count_three)
        val statsRow: View = hub.findViewById(R.id.stats_row)
        val rightCard: View = hub.findViewById(R.id.right_card)
    }

    @Test
    fun hubShowsTheCountsAndOpensTheLists() {
        signedIn("zhangwei")
        val hub = launch(HardwareManageActivity::class.java)
        val b = Hub(hub)
        waitUntil("the counts") { b.countOne.text.toString() == "2" }
        assertEquals("2", b.countTwo.text.toString())
        assertEquals("1", b.countThree.text.toString())
        click(b.statsRow)
        assertEquals(UnBindHardwareActivity::class.java.name, nextScreen(hub))
        click(b.rightCard)
        assertEquals(LeaseHardwareActivity::class.java.name, nextScreen(hub))
    }

    private fun confirmDialog() {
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
        waitUntil("the waiting devices") { row(list, "QP100000003") != null && row(list, "QP100000006") != null }
        // a device already received offers no buttons
        assertEquals(View.GONE, row(list, "QP100000002")!!.findViewById<View>(R.id.btn_unbind_hardware_accept).visibility)

        click(row(list, "QP100000003")!!.findViewById(R.id.btn_unbind_hardware_accept))
        confirmDialog()
        waitUntil("the accept") { toastText() == "接收成功" }
        assertEquals(2, device("QP100000003").get("receiveStatus").asInt)
        waitUntil("the row to show it received") {
            row(list, "QP100000003")!!.findViewById<View>(R.id.btn_unbind_hardware_accept).visibility == View.GONE
        }
        waitUntil("the hub's count") { b.countOne.text.toString() == "1" }

        click(row(list, "QP100000006")!!.findViewById(R.id.btn_unbind_hardware_refuse))
        confirmDialog()
        waitUntil("the refusal") { toastText() == "已拒绝" }
        assertEquals(10003, device("QP100000006").get("holderUserId").asInt)
        waitUntil("the row to go") { row(list, "QP100000006") == null }
        waitUntil("the hub's count") { b.countOne.text.toString() == "0" }
    }

    @Test
    fun leasedHardwareIsListed() {
        signedIn("zhangwei")
        val screen = launch(LeaseHardwareActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_lease_hardware)
        waitUntil("the leased device") { row(list, "QP100000005") != null }
        assertTrue("音箱免费租赁" in texts(row(list, "QP100000005")!!))
        assertTrue("西湖小吃(文三路店)" in texts(row(list, "QP100000005")!!))
        assertEquals(1, rows(list).size)
    }

    @Test
    fun searchFindsSoldHardwareByStore() {
        signedIn("zhangwei")
        val screen = launch(SearchStoreActivity::class.java, Intent().putExtra("hardware_state", 2))
        screen.findViewById<EditText>(R.id.et_search_store_keyword).setText("滨江")
        click(screen.findViewById(R.id.tv_toolbar_right))
        val list = screen.findViewById<RecyclerView>(R.id.rv_search_store)
        waitUntil("the match") { row(list, "QP100000004") != null }
        assertEquals(1, rows(list).size)
    }

    @Test
    fun foundHardwareIsUnboundWithTheMerchantsSmsCode() {
        signedIn("zhangwei")
        val screen = launch(SearchStoreActivity::class.java, Intent().putExtra("hardware_state", 2))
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
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_dialog_sms_error_tip).visibility)
        assertTrue(device("QP100000004").has("storeId"))

        dialog.findViewById<EditText>(R.id.edit_sms_code).setText(server.smsCode("13900000002"))
        click(dialog.findViewById(R.id.tv_hardware_dialog_unbinding))
        waitUntil("the unbind") { toastText() == "解绑成功" }
        assertFalse(device("QP100000004").has("storeId"))
        assertFalse(dialog.isShowing)
        // searched again: nothing matches any more
        waitUntil("the empty results") { screen.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("result_handle", false))
    }

    @Test
    fun qrBindStepReturnsOnlyOnceTheDeviceIsBound() {
        signedIn("zhangwei")
        val intent = Intent().putExtra("storeId", 3002 as java.io.Serializable)
                .putExtra("qrCodeContent", "http://127.0.0.1/open/bind?systemSn=QP100000004")
                .putExtra("systemSn", "QP100000004")
        synchronized(server) { server.domain().device("QP100000004").addProperty("syncStatus", 1) }
        val screen = launch(QRCodeActivity::class.java, intent)
        val scan = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
                .let { root -> (0 until root.childCount).map { root.getChildAt(it) }.first { it is SingleClickButton } }
        click(scan)
        waitUntil("the not-yet answer") { toastText() == "设备尚未绑定，请扫码后重试" }
        assertFalse(screen.isFinishing)

        // the merchant scans the code on the open platform
        synchronized(server) { server.domain().device("QP100000004").addProperty("syncStatus", 2) }
        click(scan)
        waitUntil("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("codeBindSuccess", false))
    }

    @Test
    fun storeDeviceTabListsAndUnbindsDevices() {
        signedIn("zhangwei")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = DeviceInfoFragment.newInstance(3001, false).apply { isLazyLoad = false }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.view!!.findViewById<RecyclerView>(R.id.rv_hardware_lease)
        waitUntil("the store's devices") { row(list, "QP100000001") != null }

        click(row(list, "QP100000001")!!.findViewById(R.id.btn_device_unbind))
        click((ShadowDialog.getLatestDialog() as Dialog).findViewById(R.id.tv_sure))
        waitUntil("the device to leave the list") { row(list, "QP100000001") == null }
        assertFalse(device("QP100000001").has("storeId"))
    }
}

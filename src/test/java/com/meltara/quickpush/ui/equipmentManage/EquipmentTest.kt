/*
 * Robolectric tests for the equipment stock screens. They cover the menu, the distribute/recycle
 * screen (one activity switched by a type extra of 1 or 2), the pending-order list and an order's
 * accept screen. Scanning and person picking are simulated by answering the for-result intents the
 * screens record, and picker results are fed back by hand. After each action the tests wait for
 * the toast or for the screen to finish. They then read the mock server's device records to check
 * the holder, receive status or recycle code.
 */
package com.meltara.quickpush.ui.equipmentManage

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.DistributeEquipmentBinding
import com.meltara.quickpush.databinding.OrderCountBinding
import com.meltara.quickpush.ui.equipmentManage.view.DistributeAndRecycleEquipmentActivity
import com.meltara.quickpush.ui.equipmentManage.view.EquipmentAcceptActivity
import com.meltara.quickpush.ui.equipmentManage.view.EquipmentManageActivity
import com.meltara.quickpush.ui.equipmentManage.view.EquipmentOrderActivity
import com.meltara.quickpush.ui.equipmentManage.view.SelectPersonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Equipment stock: the menu, distributing and recycling scanned devices, accepting stock orders (I1-I5). */
class EquipmentTest : AppTest() {

    /**
     * Returns the server's own device record for the serial, read after each action. The !! makes
     * an unknown serial fail the test at once.
     */
    private fun device(sn: String) = server.domain().device(sn)!!

    /**
     * Waits until something was started from the screen, checks its class, then launches that
     * exact intent so the caller's extras reach the new screen.
     */
    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        waitUntil("the next screen") { started(from) != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return launch(type, intent)
    }

    /**
     * The type extra selects the mode: 1 distributes and 2 recycles, as the menu entries send it
     * in the first test.
     */
    private fun distribute(type: Int): DistributeAndRecycleEquipmentActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), DistributeAndRecycleEquipmentActivity::class.java)
        return launch(DistributeAndRecycleEquipmentActivity::class.java, intent.putExtra("type", type))
    }

    /** The screen's own binding (BaseActivity.mBinding). */
    private fun <T> bindingOf(activity: Activity): T {
        // mBinding is declared on BaseActivity, so it has to be looked up there and not on the
        // concrete screen class.
        val field = com.meltara.quickpush.base.BaseActivity::class.java.getDeclaredField("mBinding")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return field.get(activity) as T
    }

    private fun binding(activity: Activity): DistributeEquipmentBinding = bindingOf(activity)

    /** Taps the scan area and hands back what the scanner read. */
    private fun scan(activity: DistributeAndRecycleEquipmentActivity, code: String) {
        // The recycle container serves as the scan area in both modes.
        click(binding(activity).recycleContainer)
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.meltara.quickpush.ui.scan.view.NewScanActivity", scanner.intent.component!!.className)
        // The scanner is told which screen called it through come_from; this screen sends 7.
        assertEquals(7, scanner.intent.getIntExtra("come_from", 0))
        // The scanned code goes back in codedContent, the extra the screen reads from the scanner.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", code))
    }

    /**
     * RecyclerView only creates holders for rows it has laid out, so it scrolls first and waits
     * for the layout pass that makes the holder.
     */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The staff row as the user reads it: its label and the pick beside it. */
    private fun picked(screen: Activity) = binding(screen).staffForm.let {
        // Returns the row's left label paired with the chosen value on the right, ready to compare
        // against one expected pair.
        shownText(it.findViewById(R.id.selected_left_name)) to shownText(it.findViewById(R.id.selected_right_text))
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun menuOpensDistributeRecycleAndAccept() {
        signedIn("zhangwei")
        val menu = launch(EquipmentManageActivity::class.java)
        click(menu.findViewById(R.id.cl_equipment_distribute))
        // The distribute entry is checked only by its type extra. The recycle entry also checks
        // the target class.
        assertEquals(1, shadowOf(menu).nextStartedActivity.getIntExtra("type", 0))
        click(menu.findViewById(R.id.cl_equipment_recycle))
        val recycle = shadowOf(menu).nextStartedActivity
        assertEquals(DistributeAndRecycleEquipmentActivity::class.java.name, recycle.component!!.className)
        assertEquals(2, recycle.getIntExtra("type", 0))
        click(menu.findViewById(R.id.cl_equipment_accept))
        // The accept entry goes through open, which launches the started intent and so proves the
        // screen starts.
        open(menu, EquipmentAcceptActivity::class.java)
    }

    @Test
    fun distributeScannedDeviceToAChosenPerson() {
        signedIn("zhangwei")
        val screen = distribute(1)
        scan(screen, "QP100000002")
        // countView counts the scanned devices; 1 means the scan was accepted.
        waitUntil("the scanned device") { binding(screen).countView.text.toString() == "1" }
        val device = row(binding(screen).listView, 0).itemView as android.view.ViewGroup
        val snLabel = device.findViewById<TextView>(R.id.tv_equipment_sn_hint)
        // The serial value has no id of its own. It is the sibling right after its hint label, so
        // the test finds it by index.
        assertEquals("QP100000002", shownText(device.getChildAt(device.indexOfChild(snLabel) + 1) as TextView))

        click(binding(screen).staffForm)
        val pickerIntent = shadowOf(screen).nextStartedActivityForResult
        // The picker runs as a real activity. Robolectric does not route its result back, so the
        // result is handed to the distribute screen by hand below.
        val picker = launch(SelectPersonActivity::class.java, pickerIntent.intent)
        val list = picker.findViewById<RecyclerView>(R.id.rv_select_person)
        // This account can hand devices to two people.
        waitUntil("the grantees") { list.adapter!!.itemCount == 2 }
        row(list, 0).itemView.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(screen).receiveResult(pickerIntent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // After the pick, the staff row shows the receiving-person label next to the first
        // person's name.
        assertEquals("接收人员" to "李娜", picked(screen))

        click(binding(screen).confirmButton)
        waitUntil("the distribute to finish") { screen.isFinishing }
        assertEquals("下发成功", toastText())
        // Distribution moves the device to user 10002 with receiveStatus 1 on the server.
        assertEquals(10002, device("QP100000002").get("holderUserId").asInt)
        assertEquals(1, device("QP100000002").get("receiveStatus").asInt)
    }

    @Test
    fun distributeWithoutAPersonIsNotSent() {
        signedIn("zhangwei")
        val screen = distribute(1)
        scan(screen, "QP100000002")
        waitUntil("the scanned device") { binding(screen).countView.text.toString() == "1" }
        // Without a chosen person, confirm only shows a prompt. The screen stays open and the
        // device keeps its holder 10001.
        click(binding(screen).confirmButton)
        assertEquals("请选择接收人员", toastText())
        assertFalse(screen.isFinishing)
        assertEquals(10001, device("QP100000002").get("holderUserId").asInt)
    }

    @Test
    fun scanRefusesUnknownAndOthersDevices() {
        signedIn("zhangwei")
        val screen = distribute(1)
        // The first serial is unknown to the server and the second belongs to another holder. Each
        // is refused with a toast naming the serial.
        scan(screen, "QP999999999")
        waitUntil("the refusal") { toastText() == "设备不存在: QP999999999" }
        scan(screen, "QP200000005")
        waitUntil("the refusal") { toastText() == "设备不属于你: QP200000005" }
        // Neither refused serial reaches the list.
        assertEquals(0, binding(screen).listView.adapter!!.itemCount)
    }

    @Test
    fun recycleScannedDeviceWithAChosenReason() {
        signedIn("zhangwei")
        val screen = distribute(2)
        // In recycle mode the staff row opens a dialog listing reasons instead of the person
        // picker.
        click(binding(screen).staffForm)
        waitUntil("the recycle reasons") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("商户退还", dialog.listView.adapter.getItem(1))
        // performItemClick with the adapter's own view for position 1 fires the dialog's item
        // listener as a tap would.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(1, null, dialog.listView), 1, 1L)
        assertEquals("回收类型" to "商户退还", picked(screen))

        scan(screen, "QP100000002")
        waitUntil("the scanned device") { binding(screen).countView.text.toString() == "1" }
        click(binding(screen).confirmButton)
        waitUntil("the recycle to finish") { screen.isFinishing }
        assertEquals("已回收1台", toastText())
        // Reason position 1 is stored as recycleCode 2, and recycling removes holderUserId from
        // the record altogether.
        assertEquals(2, device("QP100000002").get("recycleCode").asInt)
        assertFalse(device("QP100000002").has("holderUserId"))
    }

    @Test
    fun acceptListOpensAnOrderAndReloadsAfterItsAccepted() {
        signedIn("zhangwei")
        val screen = launch(EquipmentAcceptActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // two orders: head, 2 models, foot; head, 1 model, foot
        waitUntil("the orders") { list.adapter!!.itemCount == 7 }
        assertTrue(texts(row(list, 0).itemView).contains("SO202412010001"))
        // Row 3 is the first order's foot (head, two models, foot), and its accept button opens
        // that order.
        val foot = row(list, 3) as com.meltara.quickpush.adapter.EquipmentAcceptAdapter.FootViewHolder
        click(foot.binding.acceptBtn)
        val order = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EquipmentOrderActivity::class.java.name, order.intent.component!!.className)
        assertEquals("SO202412010001", order.intent.getStringExtra("orderNo"))

        // Launched from the recorded intent, the order screen gets the same orderNo extra.
        val orderScreen = launch(EquipmentOrderActivity::class.java, order.intent)
        val action = bindingOf<OrderCountBinding>(orderScreen).actionText
        waitUntil("the order's devices") { bindingOf<OrderCountBinding>(orderScreen).orderList.adapter!!.itemCount == 5 }
        click(action)
        waitUntil("the accept to finish") { orderScreen.isFinishing }
        // The order screen's result is handed back by hand. On it the list reloads, and the
        // accepted order has dropped out.
        shadowOf(screen).receiveResult(order.intent, shadowOf(orderScreen).resultCode, shadowOf(orderScreen).resultIntent)
        // only the second order is left: head, one model, foot
        waitUntil("the list to reload") { list.adapter!!.itemCount == 3 }
        assertTrue(texts(row(list, 0).itemView).contains("SO202412020001"))
    }

    @Test
    fun noPendingOrdersShowsTheEmptyLayout() {
        signedIn("wangfang")
        val screen = launch(EquipmentAcceptActivity::class.java)
        // The empty layout shows once the server returns no pending orders for this account.
        waitUntil("the empty layout") { screen.findViewById<android.view.View>(R.id.empty_layout).visibility == android.view.View.VISIBLE }
        assertCoverClearOf(screen, R.id.toolbar_back, R.id.toolbar_title)
    }

    @Test
    fun orderShowsItsDevicesAndIsAccepted() {
        signedIn("zhangwei")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), EquipmentOrderActivity::class.java)
        val screen = launch(EquipmentOrderActivity::class.java, intent.putExtra("orderNo", "SO202412010001"))
        val binding: OrderCountBinding = bindingOf(screen)
        // QB-1 with two SNs, QS-2 with one
        waitUntil("the order's devices") { binding.orderList.adapter!!.itemCount == 5 }
        // The title shows the order's 3 devices. The list has 5 rows for its 2 models and 3
        // serials.
        assertEquals("3", binding.titleText.text.toString())
        click(binding.actionText)
        waitUntil("the accept to finish") { screen.isFinishing }
        assertEquals("接收成功", toastText())
        // Accepting gives every serial of the order to user 10001 with receiveStatus 2.
        for (sn in listOf("QP200000001", "QP200000002", "QP200000003")) {
            assertEquals(10001, device(sn).get("holderUserId").asInt)
            assertEquals(2, device(sn).get("receiveStatus").asInt)
        }
    }
}

/*
 * Exercises the scanning flows under Robolectric: a serial typed on the code screen, codes fed to
 * the scanner as if the camera had decoded them, and the bind, detail, store-code and payment
 * screens those lead to. Screens are not chained on their own. Each test reads the intent the
 * current screen started from its shadow, checks the target and launches that intent itself, and
 * results of screens started for a result are injected through answer. The test server's devices
 * and store QR codes are checked before or after each step to confirm what the app's requests
 * changed. Which screen the scanner opens depends on its come_from and comeType extras, on whether
 * the code is a device serial or a store code, and on whether it is already bound.
 */
package com.meltara.quickpush.ui.scan

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.scan.model.bean.ScanHardwareInfoBean
import com.meltara.quickpush.ui.scan.view.BindStoreListActivity
import com.meltara.quickpush.ui.scan.view.HardwareBindActivity
import com.meltara.quickpush.ui.scan.view.HardwareCodeActivity
import com.meltara.quickpush.ui.scan.view.HardwareInfoActivity
import com.meltara.quickpush.ui.scan.view.HardwarePayActivity
import com.meltara.quickpush.ui.scan.view.SearchBindStoreActivity
import com.meltara.quickpush.ui.scan.view.ShopCodeActivity
import com.meltara.quickpush.ui.scan.view.ShopCodeBindSuccessActivity
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.view.ChooseStoreCashierActivity
import com.meltara.quickpush.ui.store.view.StoreCodeConfigureActivity
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.ui.hardware.view.QRCodeActivity
import com.meltara.quickpush.widge.dialog.ChangeHardwareDialog
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.store.view.StoreDetailsActivity
import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.Manifest
import android.support.v7.app.AppCompatActivity
import com.meltara.quickpush.ui.work.view.WorkFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Scanning hardware and store codes: the work bench's general scan, typed SN, device bind and detail, store-code bind and configure, payment (E1-E7). */
class ScanTest : AppTest() {

    /**
     * An explicit intent built on the application context, so launch can start exactly that
     * activity class with the extras added to it.
     */
    private fun intent(type: Class<*>) = Intent(RuntimeEnvironment.getApplication(), type)

    private fun <T : Activity> T.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Answers the request the activity started last with the given result data. */
    private fun answer(activity: Activity, data: Intent) {
        // Taking the entry removes it from the shadow's list, so one request cannot be answered
        // twice; receiveResult delivers RESULT_OK against that request's intent, which is how the
        // activity's request code is matched.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun typedSerialOfAFreeDeviceOpensTheBindScreen() {
        signedIn("zhangwei")
        val screen = launch(HardwareCodeActivity::class.java)
        val confirm = screen.findViewById<TextView>(R.id.btn_sn_code)
        // The confirm button stays disabled until a serial has been typed.
        assertFalse(confirm.isEnabled)
        val code = screen.findViewById<FormLineView>(R.id.fv_hardware_code).findViewById<EditText>(R.id.right_et)
        code.setText("QP100000002")
        assertEquals("QP100000002", wholeText(code))
        click(confirm)
        // The check goes through the server first, so the test waits until a start is visible;
        // peek leaves the entry in place and nextStartedActivity then takes it.
        val next = shadowOf(screen).let { s -> waitUntil("the bind screen") { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(HardwareBindActivity::class.java.name, next.component!!.className)
        // The serial typed in is carried to the bind screen as systemSn inside the bean passed
        // under scanHardwareInfo.
        assertEquals("QP100000002", (next.getSerializableExtra("scanHardwareInfo") as ScanHardwareInfoBean).systemSn)
    }

    @Test
    fun typedSerialOfAnotherAgentsDeviceIsRefused() {
        // A different agent types the same free serial: the server refuses it for lack of rights,
        // and the screen shows the toast and closes.
        signedIn("lina")
        val screen = launch(HardwareCodeActivity::class.java)
        screen.findViewById<FormLineView>(R.id.fv_hardware_code).findViewById<EditText>(R.id.right_et).setText("QP100000002")
        click(screen.findViewById(R.id.btn_sn_code))
        waitUntil("the refusal") { toastText() == screen.getString(R.string.no_hardware_premissions) }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun bindingADeviceToTheStoreStoresIt() {
        signedIn("zhangwei")
        // The store id and name arrive as extras, so the submit button works at once without
        // picking a store.
        val screen = launch(HardwareBindActivity::class.java, intent(HardwareBindActivity::class.java)
                .putExtra("scanHardwareInfo", ScanHardwareInfoBean("QP100000002", "扫码盒子", "QB-1", ""))
                .putExtra("storeId", 3001)
                .putExtra("storeName", "西湖小吃(文三路店)"))
        click(screen.findViewById(R.id.submit_button))
        waitUntil("the bind") { screen.isFinishing }
        // The device record on the server now carries the store id that was passed in, 3001.
        assertEquals(3001, server.domain().device("QP100000002").get("storeId").asInt)
        assertEquals(screen.getString(R.string.binding_success), toastText())
    }

    @Test
    fun bindScreenWithoutStoreWaitsForAPickedOne() {
        signedIn("zhangwei")
        val screen = launch(HardwareBindActivity::class.java, intent(HardwareBindActivity::class.java)
                .putExtra("scanHardwareInfo", ScanHardwareInfoBean("QP100000002", "扫码盒子", "QB-1", "")))
        val submit = screen.findViewById<TextView>(R.id.submit_button)
        // Without a store extra the submit button starts disabled; tapping the store row starts a
        // picker for a result, and answering it with an id and name enables the submit button.
        assertFalse(submit.isEnabled)
        screen.findViewById<FormLineView>(R.id.tv_user_left).performClick()
        answer(screen, Intent().putExtra("storeId", 3001).putExtra("storeName", "西湖小吃(文三路店)"))
        click(submit)
        waitUntil("the bind") { screen.isFinishing }
        assertEquals(3001, server.domain().device("QP100000002").get("storeId").asInt)
    }

    /**
     * The work bench's scan entry, the camera allowed: it opens the general scanner (come_from 3,
     * comeType 3), which is fed the decoded code as the camera would.
     */
    private fun scanOnTheWorkBench(code: String): NewScanActivity {
        // The camera permission is granted up front, so the scan entry goes straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A bare AppCompatActivity hosts the work fragment; commitNow attaches it synchronously,
        // so its scan button exists as soon as the call returns.
        val bench = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        bench.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkFragment()).commitNow()
        click(bench.findViewById(R.id.tv_work_scan))
        val intent = shadowOf(bench).nextStartedActivity
        // The work bench's scan must open the scanner with both come_from and comeType set to 3; a
        // missing extra would read as 0 and fail here.
        assertEquals(3, intent.getIntExtra("come_from", 0))
        assertEquals(3, intent.getIntExtra("comeType", 0))
        val scanner = launch(NewScanActivity::class.java, intent)
        // handleDecode is called directly with a zxing Result that has no raw bytes or result
        // points, the same entry point a camera decode reaches.
        scanner.handleDecode(Result(code, null, null, BarcodeFormat.QR_CODE))
        return scanner
    }

    @Test
    fun keywordPickerWithNoMatchOrNoKeywordOffersNoStoreFoundBefore() {
        signedIn("zhangwei")
        val picker = launch(SearchBindStoreActivity::class.java)
        val search = picker.findViewById<EditText>(R.id.et_search)
        val stores = picker.findViewById<RecyclerView>(R.id.ryc_search)
        search.setText("嘉兴粽子")
        // Each poll lays the picker out first, so the RecyclerView binds the rows from the new
        // search before they are counted.
        waitUntil("the stores") { layout(picker); stores.childCount >= 3 }
        // A keyword with no stores brings up the empty cover; the search field must stay clear of
        // it and the picker must stay open.
        search.setText("火锅城")
        waitUntil("the empty cover") { emptyCover(picker) != null }
        layout(picker)
        assertCoverClearOf(picker, R.id.et_search)
        assertFalse("the picker stays open", picker.isFinishing)
        // stores again, then a cleared keyword: nothing hidden under the cover to pick
        search.setText("嘉兴粽子")
        waitUntil("the stores") { layout(picker); stores.childCount >= 3 }
        // A cleared keyword is checked the same way, with the layout run first so the cover's
        // position is current.
        search.setText("")
        layout(picker)
        assertCoverClearOf(picker, R.id.et_search)
        assertFalse("the picker stays open", picker.isFinishing)
    }

    @Test
    fun freeStoreCodeScannedOnTheWorkBenchBindsToThePickedStore() {
        signedIn("zhangwei")
        // The code arrives inside a URL whose code parameter names a free store code, which leads
        // the scanner to the store-code bind form.
        val scanner = scanOnTheWorkBench("https://qr.example/s?code=QPCODE0002")
        val next = shadowOf(scanner).let { s -> waitUntil("the bind form") { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(ShopCodeActivity::class.java.name, next.component!!.className)
        val screen = launch(ShopCodeActivity::class.java, next)
        val bind = screen.findViewById<TextView>(R.id.btn_shop_shop_bind)
        // Binding stays disabled until a store is picked from the store list, whose result carries
        // the store, merchant and user name.
        assertFalse(bind.isEnabled)
        click(screen.findViewById(R.id.sfv_shop_selected_shop))
        assertEquals(BindStoreListActivity::class.java.name, shadowOf(screen).peekNextStartedActivityForResult().intent.component!!.className)
        answer(screen, Intent().putExtra("storeId", 3001).putExtra("merchantId", 2001)
                .putExtra("storeName", "西湖小吃(文三路店)").putExtra("userName", "13900000001"))
        click(bind)
        // Bind asks for confirmation first; only the confirm button of that dialog sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_confirm).performClick()
        waitUntil("the success screen") {
            // The sequence drains every start recorded so far until null, and passes as soon as
            // any one of them is the success screen; drained entries are gone, so later polls see
            // only newer starts.
            generateSequence { shadowOf(screen).nextStartedActivity }.any { it.component!!.className == ShopCodeBindSuccessActivity::class.java.name }
        }
        assertEquals(3001, server.domain().storeQrCode("QPCODE0002").get("storeId").asInt)
    }

    @Test
    fun boundStoreCodeScannedOnTheWorkBenchOpensItsStore() {
        signedIn("zhangwei")
        // A store code that is already bound offers a bottom sheet of choices; the option tagged 1
        // opens that code's store with storeId 3001.
        val scanner = scanOnTheWorkBench("QPCODE0001")
        waitUntil("the choice") { scanner.supportFragmentManager.findFragmentByTag("CommonBottomDialogFragment") != null }
        val sheet = scanner.supportFragmentManager.findFragmentByTag("CommonBottomDialogFragment") as DialogFragment
        click(sheet.dialog!!.window!!.decorView.findViewWithTag<View>(1))
        val next = shadowOf(scanner).nextStartedActivity
        assertEquals(StoreDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(3001, next.getIntExtra("storeId", 0))
    }

    @Test
    fun deviceScannedOnTheWorkBenchShowsItsDetailAndIsUnbound() {
        signedIn("zhangwei")
        // A bound device's serial leads to its detail screen rather than the bind form.
        val scanner = scanOnTheWorkBench("QP100000001")
        val next = shadowOf(scanner).let { s -> waitUntil("the detail") { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(HardwareInfoActivity::class.java.name, next.component!!.className)
        val screen = launch(HardwareInfoActivity::class.java, next)
        val label = screen.findViewById<TextView>(R.id.tv_hardware_store_name_hint)
        // The store name is read as the second child of the label's parent, so this depends on
        // that row's child order.
        val store = (label.parent as ViewGroup).getChildAt(1) as TextView
        waitUntil("the store name") { store.text.toString() == "西湖小吃(文三路店)" }
        assertEquals("所属门店", shownText(label))
        assertEquals("西湖小吃(文三路店)", shownText(store))

        click(screen.button("解绑")!!)
        // The lambda queries the shown dialogs afresh on each call, so it finds a dialog shown
        // after it was made, and only one that is still showing.
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<HardwareUnbindingDialog>().firstOrNull { it.isShowing } }
        waitUntil("the unbind dialog") { shown() != null }
        val dialog = shown()!!
        click(dialog.findViewById(R.id.get_sms))
        // The server keeps the code it sent to the merchant's phone, which is then typed into the
        // dialog.
        waitUntil("the code sent to the merchant") { server.smsCode("13900000001") != null }
        // the app's answer starts the countdown and clears the field: type after it
        waitUntil("the countdown") { !dialog.findViewById<View>(R.id.get_sms).isEnabled }
        dialog.findViewById<EditText>(R.id.edit_sms_code).setText(server.smsCode("13900000001"))
        click(dialog.findViewById(R.id.tv_hardware_dialog_unbinding))
        waitUntil("the unbind") { toastText() == "解绑成功" }
        // Unbinding removes the storeId field from the device record instead of leaving an empty
        // value.
        assertFalse(server.domain().device("QP100000001").has("storeId"))
        // The detail refreshes: the store name is emptied and the unbind button is no longer
        // shown.
        waitUntil("the detail to show it free") { store.text.isEmpty() && screen.button("解绑") == null }
    }

    /** The detail's button of that label, while it is shown. */
    private fun Activity.button(label: String) =
            ArrayList<View>().also { window.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun typedSerialOfABoundDeviceShowsItsDetailWhereItIsReplaced() {
        signedIn("zhangwei")
        // The replacement step opens the scanner, so the camera permission is granted before the
        // detail screen is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val typing = launch(HardwareCodeActivity::class.java)
        typing.findViewById<FormLineView>(R.id.fv_hardware_code).findViewById<EditText>(R.id.right_et).setText("QP100000004")
        click(typing.findViewById(R.id.btn_sn_code))
        val next = shadowOf(typing).let { s -> waitUntil("the detail") { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        val screen = launch(HardwareInfoActivity::class.java, next)
        waitUntil("the change button") { screen.button("更换") != null }
        click(screen.button("更换")!!)
        // the detail screen's own start stays on the list of started screens: wait for the one named
        val opened = { type: Class<*> -> shadowOf(screen).peekNextStartedActivityForResult()?.intent?.component?.className == type.name }
        waitUntil("the scanner") { opened(NewScanActivity::class.java) }
        // The scanner's result names the replacement device; a ChangeHardwareDialog then asks for
        // confirmation before the swap is sent.
        answer(screen, Intent().putExtra("codedContent", "QP100000002").putExtra("hardwareName", "扫码盒子"))
        click(ShadowDialog.getShownDialogs().filterIsInstance<ChangeHardwareDialog>().first { it.isShowing }.findViewById(R.id.dialog_confirm))
        // bound on the open platform: the new device waits for its QR code there
        waitUntil("the QR step") { opened(QRCodeActivity::class.java) }
        // The QR step is opened with storeId 3002, the store of the device being replaced, not
        // 3001.
        assertEquals(3002, shadowOf(screen).peekNextStartedActivityForResult().intent.extras!!.get("storeId"))
        // Reporting the QR binding as done completes the change: the new device is stored under
        // store 3002 and the old one shows as free.
        answer(screen, Intent().putExtra("codeBindSuccess", true))
        waitUntil("the change") { toastText() == "更换成功" }
        assertEquals(3002, server.domain().device("QP100000002").get("storeId").asInt)
        waitUntil("the detail to show the old device free") { screen.button("解绑") == null }
    }

    @Test
    fun storeCodeGetsTheChosenCashier() {
        signedIn("zhangwei")
        val screen = launch(StoreCodeConfigureActivity::class.java, intent(StoreCodeConfigureActivity::class.java)
                .putExtra("storeId", 3001).putExtra("storeQrCode", "QPCODE0001"))
        // The screen fills its code value from the server after launch, so the test waits for it
        // before reading the title.
        waitUntil("the code's configuration") { screen.text(R.id.tv_code_value) == "QPCODE0001" }
        assertEquals(screen.getString(R.string.store_code), shownText(screen.findViewById(R.id.tv_code_title)))
        click(screen.findViewById<FormLineView>(R.id.line_code_info))
        assertEquals(ChooseStoreCashierActivity::class.java.name, shadowOf(screen).peekNextStartedActivityForResult().intent.component!!.className)
        // The chosen cashier comes back as a CashierBean under chooseCashier; its id, 4002, is
        // what the server must record.
        answer(screen, Intent().putExtra("chooseCashier", StoreCashierListBean.CashierBean(4002, "小李", "13700000002", true)))
        click(screen.findViewById(R.id.btn_submit))
        waitUntil("the binding") { screen.isFinishing }
        assertEquals(4002, server.domain().storeQrCode("QPCODE0001").get("cashierId").asInt)
    }

    @Test
    fun storeCodeUnbindsAfterConfirmation() {
        signedIn("zhangwei")
        val screen = launch(StoreCodeConfigureActivity::class.java, intent(StoreCodeConfigureActivity::class.java)
                .putExtra("storeId", 3001).putExtra("storeQrCode", "QPCODE0001"))
        click(screen.findViewById(R.id.btn_cancel))
        // Tapping cancel only opens a confirmation: the code is still bound until the dialog's
        // confirm is pressed.
        assertTrue(server.domain().storeQrCode("QPCODE0001").has("storeId"))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_confirm).performClick()
        waitUntil("the unbinding") { screen.isFinishing }
        assertFalse(server.domain().storeQrCode("QPCODE0001").has("storeId"))
    }

    @Test
    fun paymentScreenAsksBeforeCancellingAndOpensTheResult() {
        // No agent is signed in here; the toolbar's right button asks before closing, and the
        // screen keeps running until the dialog's confirm is pressed.
        val screen = launch(HardwarePayActivity::class.java, intent(HardwarePayActivity::class.java).putExtra("orderSn", "HW1"))
        click(screen.findViewById(R.id.tv_toolbar_right))
        assertFalse(screen.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_confirm).performClick()
        assertTrue(screen.isFinishing)
        // The finished activity's views can still be clicked; the result button then opens the
        // success screen.
        click(screen.findViewById(R.id.tv_pay_result))
        assertEquals(ShopCodeBindSuccessActivity::class.java.name, nextScreen(screen))
    }

    /** The scanner opened with the caller's extras, fed a decoded code as the camera would. */
    private fun scan(comeFrom: Int, comeType: Int, code: String): NewScanActivity {
        // Every scan made through this helper carries storeId 3001, so any screen it leads to
        // receives that store.
        val scanner = launch(NewScanActivity::class.java, intent(NewScanActivity::class.java)
                .putExtra("come_from", comeFrom).putExtra("comeType", comeType).putExtra("storeId", 3001))
        scanner.handleDecode(Result(code, null, null, BarcodeFormat.QR_CODE))
        return scanner
    }

    @Test
    fun storeCodeScannedForHardwareIsTheWrongKind() {
        signedIn("zhangwei")
        // With come_from 4 and comeType 1, a store code is refused as the wrong kind of code and
        // the scanner closes with hardware_code_error.
        val scanner = scan(4, 1, "QPCODE0002")
        waitUntil("the refusal") { scanner.isFinishing }
        assertEquals(scanner.getString(R.string.hardware_code_error), toastText())
    }

    @Test
    fun storeCodeBoundElsewhereIsRefusedToALevelOneAgent() {
        signedIn("lina")
        // With comeType 2, a store code bound elsewhere is refused to this agent with
        // store_code_is_bind.
        val scanner = scan(4, 2, "QPCODE0003")
        waitUntil("the refusal") { scanner.isFinishing }
        assertEquals(scanner.getString(R.string.store_code_is_bind), toastText())
    }

    @Test
    fun scannedFreeDeviceOpensItsBindScreenForTheStore() {
        signedIn("zhangwei")
        // A free device scanned this way goes to its bind screen, with the scanner's storeId
        // passed along.
        val scanner = scan(4, 1, "QP100000002")
        val next = shadowOf(scanner).let { s -> waitUntil("the bind screen") { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(HardwareBindActivity::class.java.name, next.component!!.className)
        assertEquals(3001, next.getIntExtra("storeId", 0))
    }
}

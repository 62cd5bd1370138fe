/*
 * Robolectric tests of the campus hardware screens, each driven against the shared test server as
 * a signed-in user. Each test launches one activity, waits for its network work with waitUntil,
 * then reads the screen and the server's records. Screens do not open each other here, so each
 * test checks the Intent a screen started and launches that Intent itself. A result from a child
 * screen is handed back to its parent with receiveResult. QR images are checked by decoding them
 * with zxing and comparing the text they carry.
 */
package com.meltara.quickpush.ui.schoolHardware

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import com.amap.api.location.AMapLocation
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.hardware.row
import com.meltara.quickpush.ui.hardware.rows
import com.meltara.quickpush.ui.hardware.texts
import com.meltara.quickpush.ui.scan.view.BindStoreListActivity
import com.meltara.quickpush.ui.schoolHardware.view.AddRelationHardwareActivity
import com.meltara.quickpush.ui.schoolHardware.view.PayQrActivity
import com.meltara.quickpush.ui.schoolHardware.view.SchoolHardwareSettingActivity
import com.meltara.quickpush.ui.schoolHardware.view.StoreHardwareDetailActivity
import com.meltara.quickpush.ui.schoolHardware.view.WifiInputActivity
import com.meltara.quickpush.ui.schoolHardware.view.WifiQrActivity
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.view.ChooseStoreCashierActivity
import com.meltara.quickpush.widge.view.SingleClickButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Campus hardware: a store's devices, linking, assigning, unbinding, and the Wi-Fi and pay QR codes (M1-M7). */
class SchoolHardwareTest : AppTest() {

    /**
     * Copies the device record while holding the server's lock, so an assertion reads a snapshot
     * that the server thread cannot change halfway through; the copy is taken only when device()
     * is called, so call it after the wait that proves the request landed.
     */
    private fun device(systemSn: String) = synchronized(server) { server.domain().device(systemSn).deepCopy() }

    /**
     * Opens the hardware list of store 3003, which the tests below expect to hold QPC00000001 and
     * nothing else.
     */
    private fun detail(): StoreHardwareDetailActivity = launch(StoreHardwareDetailActivity::class.java,
            Intent().putExtra("storeId", 3003).putExtra("storeName", "南山茶饮(科技园店)"))

    /** The text a QR code image shows, read back with zxing. */
    private fun qrText(image: ImageView): String {
        // Throws ClassCastException if the drawable is not a bitmap, so callers first wait until
        // hasQr is true.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // Holds one ARGB int per pixel, row after row, so pixel (x, y) is at index y * width + x.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // the encoder crops the quiet zone away: put a wide white border back for the reader
        val border = bitmap.width / 4
        val w = bitmap.width + 2 * border
        val h = bitmap.height + 2 * border
        // -1 is 0xFFFFFFFF, opaque white, so every pixel outside the copied code reads as
        // background.
        val framed = IntArray(w * h) { -1 }
        // Copies each source row into the framed array shifted down by border rows and right by
        // border columns, keeping the code's rows at the same width.
        for (y in 0 until bitmap.height) System.arraycopy(pixels, y * bitmap.width, framed, (y + border) * w + border, bitmap.width)
        // the image is a bare code, as the app draws it: the reader's finder misses about one in a hundred otherwise
        val hints = mapOf(DecodeHintType.PURE_BARCODE to true)
        // decode throws NotFoundException when no code is found, so a blank or half-drawn image
        // fails the test here rather than giving an empty string.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, framed))), hints).text
    }

    /**
     * A null drawable or a placeholder of another type gives false, so this reads as "the code has
     * been drawn".
     */
    private fun hasQr(image: ImageView) = image.drawable is BitmapDrawable

    @Test
    fun campusStoreIsChosenFromTheNearbyStores() {
        signedIn("zhangwei")
        val setting = launch(SchoolHardwareSettingActivity::class.java)
        // The first child of the content frame is the layout's root; its direct children are the
        // feature cards, chosen here by the label text they hold.
        val cards = (setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        click((0 until cards.childCount).map { cards.getChildAt(it) }.first { "门店设备管理" in texts(it) })
        val opened = shadowOf(setting).nextStartedActivity
        assertEquals(BindStoreListActivity::class.java.name, opened.component!!.className)

        // location refused: nothing to list
        val refused = launch(BindStoreListActivity::class.java, opened)
        waitUntil("the refusal") { toastText() == "获取定位权限失败" }
        assertEquals(View.VISIBLE, refused.findViewById<View>(R.id.include_empty).visibility)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The same Intent is launched again once both location permissions are granted, so this
        // second screen asks for a fix instead of refusing.
        val screen = launch(BindStoreListActivity::class.java, opened)
        // Hands the screen a fix directly, since the test host has no location source; the
        // nearby-store request is sent from this callback.
        screen.onLocationChanged(AMapLocation("gps").apply { latitude = 30.27; longitude = 120.13 })
        val list = screen.findViewById<RecyclerView>(R.id.ryc_search)
        val store = { rows(list, "西湖小吃(文三路店)") }
        waitUntil("the nearby stores") { store() != null }
        click(store()!!)
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(StoreHardwareDetailActivity::class.java.name, detail.component!!.className)
        // The row's store id and name travel to the detail screen as extras; 3001 is the store
        // behind that row.
        assertEquals(3001, detail.getIntExtra("storeId", 0))
        assertEquals("西湖小吃(文三路店)", detail.getStringExtra("storeName"))
    }

    /** The list row that shows the text, laid out at a phone's size. */
    private fun rows(list: RecyclerView, text: String): View? {
        // Lays the list out only for that side effect and ignores the rows it returns; only the
        // children attached after the layout are searched, so a row outside the laid-out area
        // gives null.
        rows(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    @Test
    fun storeHardwareIsListedWithItsEmployee() {
        signedIn("zhangwei")
        val screen = detail()
        val list = screen.findViewById<RecyclerView>(R.id.rv_store_hardware)
        waitUntil("the store's devices") { row(list, "QPC00000001") != null }
        assertTrue("小张" in texts(row(list, "QPC00000001")!!))
        // Store 3003 holds exactly this one device, so a second row would mean a stray or
        // duplicated entry.
        assertEquals(1, rows(list).size)
    }

    @Test
    fun linkingHardwareNeedsItsSerialAndReloadsTheStoreList() {
        signedIn("zhangwei")
        val screen = detail()
        val list = screen.findViewById<RecyclerView>(R.id.rv_store_hardware)
        waitUntil("the store's devices") { row(list, "QPC00000001") != null }
        click(screen.findViewById(R.id.btn_store_hardware_detail))
        // The detail screen starts the link screen for a result, which is why the new device shows
        // only after that result comes back.
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddRelationHardwareActivity::class.java.name, opened.intent.component!!.className)

        val add = launch(AddRelationHardwareActivity::class.java, opened.intent)
        // The submit button has no id of its own to look up, so it is found as the first
        // SingleClickButton among the root's direct children.
        val submit = (add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.first { it is SingleClickButton }
        }
        click(submit)
        // An empty serial stops at this toast before any request, so the screen stays open.
        assertEquals("请输入设备SN", toastText())

        add.findViewById<EditText>(R.id.et_sn_code_input).setText("QPC00000002")
        click(submit)
        // The screen finishes only after the server has accepted the link, so the device record
        // can be read right after this wait.
        waitUntil("the link") { add.isFinishing }
        assertEquals(3003, device("QPC00000002").get("storeId").asInt)

        // Robolectric does not carry the result from the finished link screen back to its parent
        // by itself, so it is handed over here, and that result is what starts the reload.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        waitUntil("the new device listed") { row(list, "QPC00000002") != null }
    }

    @Test
    fun assigningAnEmployeeUpdatesTheRow() {
        signedIn("zhangwei")
        val screen = detail()
        val list = screen.findViewById<RecyclerView>(R.id.rv_store_hardware)
        waitUntil("the store's devices") { row(list, "QPC00000001") != null }
        click(row(list, "QPC00000001")!!.findViewById(R.id.cl_relevance_employee))
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ChooseStoreCashierActivity::class.java.name, opened.intent.component!!.className)
        // The picker learns that it was opened from this screen and which cashier is current
        // (4003), so it can mark that cashier.
        assertEquals(2, opened.intent.getIntExtra("come_from", 0))
        assertEquals(4003, opened.intent.getIntExtra("cashierId", 0))

        // the employee picker answers with the chosen cashier
        val chosen = StoreCashierListBean.CashierBean(4004, "小赵", "13700000004", true)
        // The result goes straight to the detail screen, standing in for a real pick; the bind
        // request starts from this result.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent().putExtra("chooseCashier", chosen))
        waitUntil("the bind") { toastText() == "收银员绑定成功" }
        assertEquals(4004, device("QPC00000001").get("cashierId").asInt)
        assertTrue("小赵" in texts(row(list, "QPC00000001")!!))
    }

    @Test
    fun unbindingAsksFirstAndReloadsTheList() {
        signedIn("zhangwei")
        val screen = detail()
        val list = screen.findViewById<RecyclerView>(R.id.rv_store_hardware)
        waitUntil("the store's devices") { row(list, "QPC00000001") != null }
        click(row(list, "QPC00000001")!!.findViewById(R.id.tv_store_hardware_unbind))
        // The confirm dialog is added through a fragment transaction, so it may not be attached as
        // soon as the click returns.
        waitUntil("the confirm dialog") {
            (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("CommonDialogFragment") != null
        }
        val dialog = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("CommonDialogFragment") as DialogFragment
        click(dialog.dialog!!.findViewById(R.id.dialog_fragment_confirm))
        // The row leaves the list only after the unbind succeeds and the list is reloaded, so a
        // null row here shows that the unbind went through.
        waitUntil("the device to leave the list") { row(list, "QPC00000001") == null }
        assertEquals("硬件解绑成功", toastText())
        // Unbinding removes the storeId property from the server record rather than clearing its
        // value.
        assertFalse(device("QPC00000001").has("storeId"))
    }

    @Test
    fun wifiQrCodeIsMadeFromTheTypedNetworkPerBrand() {
        signedIn("zhangwei")
        val setting = launch(SchoolHardwareSettingActivity::class.java)
        val cards = (setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        click((0 until cards.childCount).map { cards.getChildAt(it) }
                .first { "设备配网" in texts(it) })
        assertEquals(WifiInputActivity::class.java.name, nextScreen(setting))

        val input = launch(WifiInputActivity::class.java)
        val next = (input.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.first { it is android.widget.Button }
        }
        click(next)
        // With the name empty, the screen shows this toast and starts nothing, which
        // started(input) checks right after.
        assertEquals("请输入WiFi名称", toastText())
        assertNull(started(input))
        // The semicolon in the name tests escaping, since both QR formats below treat a semicolon
        // as a special character.
        input.findViewById<EditText>(R.id.tv_input_line).setText("Campus;Net")
        input.findViewById<EditText>(R.id.tv_pwd_line).setText("pass1234")
        click(next)
        val qrIntent = shadowOf(input).nextStartedActivity
        assertEquals(WifiQrActivity::class.java.name, qrIntent.component!!.className)

        val qr = launch(WifiQrActivity::class.java, qrIntent)
        val image = qr.findViewById<ImageView>(R.id.iv_wifi_qr)
        waitUntil("the Wi-Fi code") { hasQr(image) }
        // In the WIFI: string the semicolon in the SSID is escaped with a backslash; the Kotlin
        // literal doubles it to "\\;".
        assertEquals("WIFI:S:Campus\\;Net;T:WPA;P:pass1234;;", qrText(image))
        // The label above the code shows the name exactly as typed, with no escaping.
        assertEquals("Campus;Net", shownText(qr.findViewById<ViewGroup>(R.id.cl_wifi_qr).getChildAt(0) as android.widget.TextView))
        click(qr.findViewById<RadioButton>(R.id.rb_equip_ytwl))
        // The brand switch redraws the image, so this waits for the new text instead of reading it
        // right after the click.
        waitUntil("the other brand's code") { qrText(image).startsWith("ytwl://") }
        // This brand carries the same network as a URL query, where the semicolon is
        // percent-encoded as %3B.
        assertEquals("ytwl://wifi?ssid=Campus%3BNet&pwd=pass1234", qrText(image))

        click(qr.findViewById(R.id.btn_add_equipment))
        assertEquals(PayQrActivity::class.java.name, nextScreen(qr))
    }

    @Test
    fun wifiQrCodeIsSavedOnLongPressOnlyWithStoragePermission() {
        signedIn("zhangwei")
        val intent = Intent(RuntimeEnvironment.getApplication(), WifiQrActivity::class.java)
                .putExtra("wifi_name", "Lab").putExtra("wifi_password", "pass1234")
        // Storage permission is not granted at this point, so the long press only shows the
        // refusal toast.
        val refused = launch(WifiQrActivity::class.java, intent)
        waitUntil("the Wi-Fi code") { hasQr(refused.findViewById(R.id.iv_wifi_qr)) }
        refused.findViewById<ImageView>(R.id.iv_wifi_qr).performLongClick()
        waitUntil("the refusal") { toastText() == "请开启存储权限" }

        // The permission is granted to the whole application, so the second launch of the same
        // Intent sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = launch(WifiQrActivity::class.java, intent)
        waitUntil("the Wi-Fi code") { hasQr(screen.findViewById(R.id.iv_wifi_qr)) }
        screen.findViewById<ImageView>(R.id.iv_wifi_qr).performLongClick()
        waitUntil("the save dialog") { screen.supportFragmentManager.findFragmentByTag("CommonDialogFragment") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as DialogFragment
        click(dialog.dialog!!.findViewById(R.id.dialog_fragment_confirm))
        assertEquals("图片已保存到相册", toastText())
        // The saved file is named from the Wi-Fi name and lies in the app's own pictures folder; a
        // size above zero shows that the image was written.
        assertTrue(File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Lab+_wifi.png").length() > 0)
    }

    @Test
    fun payQrCodeCarriesTheBrandAndTheGateway() {
        signedIn("zhangwei")
        val screen = launch(PayQrActivity::class.java)
        val image = screen.findViewById<ImageView>(R.id.pay_qr_image)
        waitUntil("the pay code") { hasQr(image) }
        // The default brand gives brand=2; the gateway is the test server's URL, so the code
        // points the device at this server, and the sign value is left unchecked because it is
        // computed.
        assertTrue(qrText(image).startsWith("brand=2&agentId=10001&gateway=" + server.gatewayUrl() + "&sign="))
        click(screen.findViewById<RadioButton>(R.id.rb_equip_ytwl))
        // Only the prefix is compared, because the sign that follows depends on the other fields.
        waitUntil("the other brand's code") { qrText(image).startsWith("brand=1&") }
    }
}

/*
 * Robolectric tests of a store's detail screen and the screens it opens, each run against the
 * shared test server as a signed-in user. Most tests open store 3001 through details(), bring up a
 * tab with tab(), which steps the pager animation frame by frame, and wait until the tab's list
 * has loaded. Results from child screens are passed straight to the fragment with answer(),
 * standing in for real pickers, and the effect is checked in the server's records. The store form
 * tests prepare a rejected store on the server first with rejectedStoreForm(), then edit and
 * resubmit it. Labels and lines on screen are found by walking the view tree for their text.
 */
package com.meltara.quickpush.ui.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreBean
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.view.ChooseStoreCashierActivity
import com.meltara.quickpush.ui.store.view.DeviceInfoFragment
import com.meltara.quickpush.ui.store.view.IotBindChooseStoreListActivity
import com.meltara.quickpush.ui.store.view.MerchantConfigureQrActivity
import com.meltara.quickpush.ui.store.view.StoreDetailsActivity
import com.meltara.quickpush.ui.store.view.TerminalInfoFragment
import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Assert.assertNull
import com.meltara.quickpush.widge.view.RoundCornerImageView
import com.meltara.quickpush.ui.store.view.StoreInfoFragment
import com.meltara.quickpush.ui.store.view.CategoryActivity
import android.widget.EditText
import com.meltara.quickpush.ui.store.view.StoreAddActivity
import com.meltara.quickpush.ui.store.view.StoreAuditActivity
import com.meltara.quickpush.ui.store.view.TextStoreAddFragment
import com.meltara.quickpush.widge.view.FormLineView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.meltara.quickpush.ui.store.view.MerchantInfoFragment
import com.meltara.quickpush.ui.store.view.StoreAddressActivity
import com.meltara.quickpush.widge.view.ShowRightDivisionView

/** A store's details, its merchant tab, its terminals and devices: list, add by scan, store code, configure QR, unbind, escape bill, cashier, Alipay IoT (D2, D3, D5, D7-D14). */
class StoreTest : AppTest() {

    /**
     * Store 3001 under merchant 2001 is the default; every other test store is passed in by id.
     */
    private fun details(storeId: Int = 3001): StoreDetailsActivity = launch(StoreDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity::class.java)
                    .putExtra("storeId", storeId).putExtra("merchantId", 2001).putExtra("storeType", 1))

    /** Taps the tab of the given fragment type, as the user does, and waits for its page; returns the fragment. */
    private fun <T : Fragment> tab(activity: AppCompatActivity, type: Class<T>): T {
        // The tab strip's children are assumed to be in the same order as the fragment manager's
        // list, so the fragment's index there is also the index of its tab.
        val fragments = activity.supportFragmentManager.fragments
        val index = fragments.indexOfFirst { type.isInstance(it) }
        // The TabLayout's first child holds one view per tab, so clicking the child at that index
        // is the same as tapping the tab.
        click((activity.findViewById<TabLayout>(R.id.store_tab_layout).getChildAt(0) as ViewGroup).getChildAt(index))
        // the frames that slide the page in (the test host draws none)
        val pager = activity.findViewById<ViewPager>(R.id.store_pager)
        waitUntil("the tab's page in view") {
            // Each pass moves the main looper on by one 16 ms frame and lets the pager scroll for
            // that frame, since nothing else drives the animation in the test host.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            pager.computeScroll()
            // The page is settled once the pager has scrolled a whole number of pages; for index 2
            // on a pager 1080 wide that is 2160.
            pager.scrollX == index * pager.width
        }
        // Returns the instance that was found before the click, so a fragment rebuilt during the
        // swipe would not be the one returned.
        return type.cast(fragments[index])!!
    }

    private fun rows(fragment: Fragment): RecyclerView = fragment.view!!.findViewById(R.id.rv_hardware_list)

    /** The terminal tab with its list loaded. */
    private fun terminals(activity: AppCompatActivity): TerminalInfoFragment {
        val fragment = tab(activity, TerminalInfoFragment::class.java)
        // At least two rows must appear: the tests below use row 0 for the escape-bill switch and
        // row 1 for the device.
        waitUntil("the terminal list") { layout(activity); rows(fragment).childCount >= 2 }
        return fragment
    }

    /** The view with the id in the list row at the position. */
    private fun rowView(fragment: Fragment, position: Int, id: Int): View =
            rows(fragment).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    private fun sheetItem(activity: AppCompatActivity, item: Int) {
        // Runs the queued main-thread work so that the bottom sheet's fragment is attached before
        // it is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("CommonBottomDialogFragment") as DialogFragment
        // The sheet items are tagged with boxed Ints and findViewWithTag compares with equals, so
        // an item number that matches no tag throws a NullPointerException here.
        sheet.dialog!!.window!!.decorView.findViewWithTag<View>(item).performClick()
    }

    private fun answer(fragment: Fragment, requestCode: Int, data: Intent) {
        // Goes straight to the fragment's own result handler with RESULT_OK; the request code must
        // be the one the fragment checks for, which the tests give as 1 for a scan, 54 for a
        // cashier and 70 for an Alipay shop.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    @Test
    fun detailsShowStoreMerchantAndTerminalTabsForLevelTwo() {
        signedIn("zhangwei")
        val activity = details()
        val tabs = activity.findViewById<TabLayout>(R.id.store_tab_layout)
        // This user is given three tabs, with the terminal tab third.
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.terminal_info), tabs.getTabAt(2)!!.text.toString())
        // the store tab: a photo slot the store has no picture for opens nothing
        val info = tab(activity, StoreInfoFragment::class.java).view!!
        waitUntil("the store's info") { texts(info).contains("西湖小吃(文三路店)") }
        // Collects every RoundCornerImageView below the view, shown or not, by walking the tree
        // depth first; the test then keeps only a shown one.
        fun photos(v: View): List<View> = if (v is RoundCornerImageView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { photos(v.getChildAt(it)) } else emptyList()
        click(photos(info).first { it.isShown })
        // A photo slot with no picture behind it starts no activity.
        assertNull(started(activity))
        terminals(activity)
    }

    @Test
    fun merchantTabCopiesTheAccountAndCallsTheStore() {
        signedIn("zhangwei")
        val activity = details()
        val fragment = tab(activity, MerchantInfoFragment::class.java)
        val account = { fragment.view!!.findViewById<ShowRightDivisionView>(R.id.srv_account_name) }
        // The merchant loads after the tab opens, so the wait is for the account value to arrive.
        waitUntil("the merchant") { account().getMiddleText() == "13900000001" }
        click(account().rightItem)
        // The copy goes to the system clipboard, read here through the platform ClipboardManager.
        val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals("13900000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.account_has_copy), toastText())
        // the merchant's phone, named as the merchant detail names it
        val phone = fragment.view!!.findViewById<ShowRightDivisionView>(R.id.srv_store_phone)
        assertEquals("联系电话", shownText(phone.findViewById(R.id.tv_left_hint)))
        click(phone.rightItem)
        // Tapping the phone line's right item starts a dial Intent with a tel: URI built from the
        // same number.
        assertEquals("tel:13900000001", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun addressPickerNeedsALocationBeforeItAnswers() {
        signedIn("zhangwei")
        // Every address field starts empty and no location has arrived, so the picker has nothing
        // to return.
        val picker = launch(StoreAddressActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StoreAddressActivity::class.java)
                .putExtra("address", "").putExtra("provinceName", "").putExtra("cityName", "").putExtra("districtName", ""))
        click(picker.findViewById(R.id.tv_toolbar_right))
        assertEquals("定位失败，请重新定位或手动输入", toastText())
        // The picker stays open after refusing, so the user can try the location again or type the
        // address.
        assertFalse(picker.isFinishing)
    }

    /** Two pulls in a row on the list, a device bound to the store on the server before each: each pull shows it, and its spinner stops. */
    private fun pullTwice(activity: AppCompatActivity, list: RecyclerView, refresh: SwipeRefreshLayout) {
        for (sn in listOf("QP100000002", "QP100000003")) {
            // The count is taken before the server changes, so the wait below looks for exactly
            // one new row.
            val rows = list.adapter!!.itemCount
            // The device is bound to store 3001 on the server behind the app's back, so only a
            // refresh can show it.
            synchronized(server) { server.domain().device(sn).addProperty("storeId", 3001) }
            list.requestLayout()
            // A fresh layout gives the list its size and position, which the pull gesture needs in
            // order to land on it.
            layout(activity)
            pull(list)
            waitUntil("$sn in the list") { list.adapter!!.itemCount == rows + 1 }
            // Waiting for the spinner to stop makes the second pull start a new refresh instead of
            // being ignored by one still running.
            waitUntil("the spinner to stop") { !refresh.isRefreshing }
        }
    }

    /** Drawn as on a phone, so the pulls' spinners settle and start the refreshes. */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun levelOneSeesTheStoresDevices() {
        signedIn("lina")
        val activity = details()
        val fragment = tab(activity, DeviceInfoFragment::class.java)
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rv_hardware_lease)
        // This user's list for store 3001 starts with a single device; the two pulls then add two
        // more.
        waitUntil("the device list") { layout(activity); list.childCount == 1 }
        pullTwice(activity, list, fragment.view!!.findViewById(R.id.srl_hardware_lease))
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun terminalListShowsTheStoresDevice() {
        signedIn("zhangwei")
        val activity = details()
        val fragment = terminals(activity)
        val texts = mutableListOf<String>()
        // Walks the whole tree depth first, hidden views included, so the serial only has to be
        // somewhere in the list.
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(rows(fragment))
        // The joined texts are the failure message, so a miss shows what the list did hold.
        assertTrue(texts.toString(), "QP100000001" in texts.joinToString())
        pullTwice(activity, rows(fragment), fragment.view!!.findViewById(R.id.srl_hardware_list_refresh))
    }

    @Test
    fun addingByScanAsksForTheCamera() {
        signedIn("zhangwei")
        val activity = details()
        terminals(activity)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Camera permission is denied first, so item 1 of the add sheet, the scan item, stops at a
        // refusal toast.
        app.denyPermissions(Manifest.permission.CAMERA)
        click(activity.findViewById(R.id.btn_add_terminal))
        sheetItem(activity, 1)
        waitUntil("the refusal") { toastText() != null }
        app.grantPermissions(Manifest.permission.CAMERA)
        // A second tap within that second would be dropped, so without the pause the sheet would
        // not open.
        Thread.sleep(1100) // the add button takes one tap a second
        click(activity.findViewById(R.id.btn_add_terminal))
        sheetItem(activity, 1)
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(NewScanActivity::class.java.name, scan.component!!.className)
        // The scan screen is told that the store detail screen opened it (come_from 4) and what
        // kind of scan this is (comeType 1).
        assertEquals(4, scan.getIntExtra("come_from", 0))
        assertEquals(1, scan.getIntExtra("comeType", 0))
    }

    @Test
    fun scannedFreeStoreCodeBindsToTheStore() {
        signedIn("zhangwei")
        val activity = details()
        val fragment = terminals(activity)
        // The fields of this scan result are given in order; the test treats them as a code that
        // no store owns yet.
        val free = StoreCodeBindInfoBean(1, 2, 2, 0, 0, 0, null, "", "", "", "", "")
        // Request code 1 is the one the terminal fragment handles as a scanned store code.
        answer(fragment, 1, Intent().putExtra("codedContent", "QPCODE0002").putExtra("requestCodeScan", free))
        // The test waits on the server record, because binding a free code shows nothing on screen
        // for it to wait on.
        waitUntil("the binding") { server.domain().storeQrCode("QPCODE0002").has("storeId") }
        assertEquals(3001, server.domain().storeQrCode("QPCODE0002").get("storeId").asInt)
    }

    @Test
    fun storeCodeBoundElsewhereShowsItsOwner() {
        signedIn("zhangwei")
        val activity = details()
        val fragment = terminals(activity)
        // This scan result names the code's current store and its owner, which the dialog is
        // expected to show.
        val bound = StoreCodeBindInfoBean(2, 1, 1, 3003, 2003, 1, 2, "南山茶饮(科技园店)", "门店名称：南山茶饮(科技园店)", "赵丽", "13800000003", "")
        answer(fragment, 1, Intent().putExtra("codedContent", "QPCODE0003").putExtra("requestCodeScan", bound))
        // Runs the main-thread work queued by the result, so the dialog's fragment is attached
        // before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as DialogFragment
        // Finds the label TextView by its exact text, depth first through the dialog's decor view;
        // the owner's value is the next child in the same parent.
        fun label(v: View): TextView? = if (v is TextView && v.text.toString() == "所属BDM") v
            else if (v is ViewGroup) (0 until v.childCount).mapNotNull { label(v.getChildAt(it)) }.firstOrNull() else null
        val owner = label(dialog.dialog!!.window!!.decorView)!!
        assertEquals("赵丽", shownText((owner.parent as ViewGroup).getChildAt(1) as TextView))
        // A code bound to another store stays with that store; the dialog only reports the owner
        // and does not rebind the code.
        assertEquals(3003, server.domain().storeQrCode("QPCODE0003").get("storeId").asInt)
    }

    @Test
    fun configureQrOpensWithTheStoresUrl() {
        signedIn("zhangwei")
        val activity = details()
        terminals(activity)
        click(activity.findViewById(R.id.btn_add_terminal))
        // Item 4 of the add sheet opens the configure QR screen directly, not for a result.
        sheetItem(activity, 4)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantConfigureQrActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("deviceType", 0))
        val qr = launch(MerchantConfigureQrActivity::class.java, intent)
        // The URL is fetched after launch, so the wait is for text carrying this store's id; the
        // deviceType passed in the Intent must appear in it too.
        waitUntil("the url") { qr.findViewById<TextView>(R.id.tv_merchant_qr_url).text.contains("storeId=3001") }
        assertTrue(qr.findViewById<TextView>(R.id.tv_merchant_qr_url).text.contains("deviceType=2"))
    }

    @Test
    fun terminalUnbindsAfterConfirmation() {
        signedIn("zhangwei")
        val fragment = terminals(details())
        rowView(fragment, 1, R.id.btn_device_unbind).performClick()
        // Checked before confirming: tapping unbind only opens the dialog and sends nothing to the
        // server.
        assertTrue(server.domain().device("QP100000001").has("storeId"))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sure).performClick()
        waitUntil("the unbinding") { !server.domain().device("QP100000001").has("storeId") }
    }

    @Test
    fun escapeBillTurnsOnAtOnceAndOffAfterConfirmation() {
        signedIn("zhangwei")
        val activity = details()
        val fragment = terminals(activity)
        rowView(fragment, 0, R.id.checkbox_terminal_escaping_order).performClick()
        // Turning the switch on sends the request at once, with no dialog; the server stores 2 for
        // on.
        waitUntil("the switch on") { server.domain().store(3001).has("escapeBill") }
        assertEquals(2, server.domain().store(3001).get("escapeBill").asInt)
        waitUntil("the screen to say so") { toastText() == activity.getString(R.string.escape_open_success) }
        rowView(fragment, 0, R.id.checkbox_terminal_escaping_order).performClick()
        // Turning it off asks first; only after the confirm does the server record change to 1.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sure).performClick()
        waitUntil("the switch off") { server.domain().store(3001).get("escapeBill").asInt == 1 }
    }

    @Test
    fun terminalGetsTheChosenCashier() {
        signedIn("zhangwei")
        val activity = details()
        val fragment = terminals(activity)
        rowView(fragment, 1, R.id.layout_choose_user_id).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChooseStoreCashierActivity::class.java.name, chooser.component!!.className)
        // The cashier picker is told it was opened from the terminal list (come_from 1).
        assertEquals(1, chooser.getIntExtra("come_from", 0))
        // Request code 54 is the fragment's code for a chosen cashier; the bean stands in for the
        // picker's answer.
        answer(fragment, 54, Intent().putExtra("chooseCashier", StoreCashierListBean.CashierBean(4002, "小李", "13700000002", true)))
        waitUntil("the cashier") { server.domain().device("QP100000001").has("cashierId") }
        assertEquals(4002, server.domain().device("QP100000001").get("cashierId").asInt)
    }

    @Test
    fun cashierChooserKeepsConfirmOffOnTheCurrentCashier() {
        signedIn("zhangwei")
        val chooser = launch(ChooseStoreCashierActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChooseStoreCashierActivity::class.java)
                .putExtra("storeId", 3001).putExtra("come_from", 1).putExtra("cashierId", 4001))
        val list = chooser.findViewById<RecyclerView>(R.id.rv_choose_role)
        waitUntil("the cashiers") { layout(chooser); list.childCount == 2 }
        val confirm = chooser.findViewById<TextView>(R.id.btn_confirm)
        // Row 0 is taken to be the current cashier, so picking it leaves confirm disabled, as the
        // test's name says.
        list.getChildAt(0).performClick()
        assertFalse(confirm.isEnabled)
        list.getChildAt(1).performClick()
        click(confirm)
        // Confirming sets the chosen cashier as the result extra under the same key the terminal
        // fragment reads.
        val result = shadowOf(chooser).resultIntent.getSerializableExtra("chooseCashier") as StoreCashierListBean.CashierBean
        assertEquals(4002, result.cashierId)
    }

    @Test
    fun alipaySyncAsksForTheShopThenSyncs() {
        signedIn("zhangwei")
        // Set on the server before the screen opens, so the row loads with this sync status, the
        // one that shows the bind button.
        server.domain().device("QP100000001").addProperty("syncStatus", 1)
        val activity = details()
        val fragment = terminals(activity)
        assertEquals("绑定支付宝", shownText(rowView(fragment, 1, R.id.btn_bind_alipay) as TextView))
        click(rowView(fragment, 1, R.id.btn_bind_alipay))
        // Tapping the button first fetches data and only then starts the chooser, so the test
        // waits for the start to be queued.
        waitUntil("the shop chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooserIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(IotBindChooseStoreListActivity::class.java.name, chooserIntent.component!!.className)
        val chooser = launch(IotBindChooseStoreListActivity::class.java, chooserIntent)
        val shops = chooser.findViewById<RecyclerView>(R.id.rv_iot_bind_choose_store)
        waitUntil("the shops") { layout(chooser); shops.childCount == 2 }
        // The second shop is picked, and the chooser sets it as its result as soon as it is
        // tapped.
        shops.getChildAt(1).performClick()
        val shop = shadowOf(chooser).resultIntent.getSerializableExtra("iotBindChooseStore") as IotBindChooseStoreBean
        // Request code 70 is the fragment's code for a chosen Alipay shop; the sync request starts
        // from this result.
        answer(fragment, 70, Intent().putExtra("iotBindChooseStore", shop))
        waitUntil("the sync") { server.domain().device("QP100000001").get("syncStatus").asInt == 2 }
        // The shop picked in the chooser is saved as the store's Alipay shop id.
        assertEquals("AS0002", server.domain().store(3001).get("alipayShopId").asString)
        // a merchant with no Alipay shop: the chooser's cover leaves its title and back in view
        shadowOf(activity).nextStartedActivity // the chooser opened above
        // A copy of the same Intent with another device's serial opens the chooser for a merchant
        // that has no shops.
        val none = launch(IotBindChooseStoreListActivity::class.java, Intent(chooserIntent).putExtra("systemSn", "QP100000005"))
        waitUntil("the empty cover") { emptyCover(none) != null }
        // Lays the screen out so the cover and the toolbar views have positions to compare.
        layout(none)
        assertCoverClearOf(none, R.id.toolbar_back, R.id.toolbar_title)
    }

    private fun texts(root: View): List<String> {
        // Takes every TextView's text in depth-first order, hidden views included, so a match does
        // not show that the text is visible.
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    /** Text is measured as drawn, so long values wrap beside their labels. */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun storeUnderReviewShowsItsDetail() {
        signedIn("zhangwei")
        // Very long values are stored so that they must wrap, which is the case this test looks
        // at.
        server.domain().store(3002)!!.addProperty("storeName", "嘉兴粽子(江南大道一零八八号星耀城A座旗舰店)")
        server.domain().store(3002)!!.addProperty("storeAddress", "浙江省杭州市滨江区江南大道1088号星耀城A座一层东侧")
        val audit = launch(StoreAuditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StoreAuditActivity::class.java)
                .putExtra("storeId", 3002).putExtra("merchantId", 2002))
        // Only a prefix is matched, since the name may be split over lines or cut short when it is
        // shown.
        waitUntil("the store") { texts(audit.window.decorView).any { it.contains("嘉兴粽子(江南大道") } }
        layout(audit)
        for ((label, value) in listOf("门店名称" to "嘉兴粽子(江南大道一零八八号星耀城A座旗舰店)", "详细地址" to "江南大道1088号星耀城A座一层东侧")) {
            // For each pair, the label's line is looked up by its label text, and the value is
            // checked inside that same line.
            val line = lineOf(audit.window.decorView, label)
            val name = line.findViewById<TextView>(R.id.left_name)
            val shown = line.findViewById<TextView>(R.id.right_text)
            // wholeText gives the full text of the view, and the check is containment, so the
            // expected value need only be a part of what is shown.
            assertTrue(wholeText(shown).contains(value))
            val at = IntArray(2).also { shown.getLocationInWindow(it) }[0]
            // The value's left edge must be at or right of the label's right edge, so a wrapped
            // value never runs under its label.
            assertTrue("$value right of $label", at >= IntArray(2).also { name.getLocationInWindow(it) }[0] + name.width)
        }
    }

    /** The resubmit form of store 3001, rejected, in the city, as it was saved with its photos, industry and licence (no licence way, as a new store starts). */
    private fun rejectedStoreForm(city: String): Pair<StoreAddActivity, View> {
        // storeStatus 3 puts the store in the rejected state, the state that allows a
        // resubmission; the other properties fill the fields the form is expected to show again.
        server.domain().store(3001).run {
            addProperty("storeStatus", 3)
            addProperty("provinceName", "浙江省")
            addProperty("cityName", city)
            addProperty("areaName", "西湖区")
            // The photos point at a file on the test server, so the form loads real images from
            // it.
            for (pic in listOf("doorHeaderPic", "cashRegisterPic", "environmentPic")) addProperty(pic, server.baseUrl() + "files/door.jpg")
            addProperty("storeType", 101)
            addProperty("catName", "餐饮-小吃")
            addProperty("companyName", "杭州西湖小吃店")
            addProperty("licenseNo", "91330108MA2H77XQ")
            addProperty("licenseHolderName", "陈明")
            addProperty("legalName", "陈明")
            addProperty("legalNum", "330106198806061234")
        }
        val opener = details()
        // Queues the reject-mode start Intent on the opener, and the line below launches it.
        StoreAddActivity.startByReject(opener, 3001, 2001, 1, 3)
        val add = launch(StoreAddActivity::class.java, shadowOf(opener).nextStartedActivity)
        val form = add.supportFragmentManager.fragments.first { it is TextStoreAddFragment }
        val root = form.view!!
        // The form is filled in after a load, so the wait is for the store name to arrive in its
        // line.
        waitUntil("the store's form") { root.findViewById<FormLineView>(R.id.line_store_name).getValue() == "西湖小吃(文三路店)" }
        return Pair(add, root)
    }

    /** The form line whose left label reads the given text. */
    private fun lineOf(root: View, label: String): View {
        // Searches depth first and lazily, stopping at the first left_name TextView with that
        // exact text.
        fun find(v: View): View? = if (v is TextView && v.id == R.id.left_name && v.text.toString() == label) v
            else if (v is android.view.ViewGroup) (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull() else null
        // The label's parent is the whole form line; an absent label throws a NullPointerException
        // here.
        return find(root)!!.parent as View
    }

    /** The input on the form line whose left label reads the given text. */
    private fun inputBeside(root: View, label: String): EditText = lineOf(root, label).findViewById(R.id.right_et)

    @Test
    fun rejectedStoreIsResubmittedOnceItsLicenceNumberIsPlain() {
        signedIn("zhangwei")
        val (add, root) = rejectedStoreForm("杭州市")
        // The form starts with no licence way chosen, so this click brings up the licence fields
        // checked below.
        click(root.findViewById(R.id.cb_license))
        assertEquals("杭州西湖小吃店", shownText(inputBeside(root, "企业名称")))
        assertEquals("陈明", shownText(inputBeside(root, "执照持有人")))
        assertEquals("330106198806061234", shownText(inputBeside(root, "法人身份证号")))
        assertEquals("陈明", shownText(inputBeside(root, "法人姓名")))
        val licence = inputBeside(root, "营业执照号")
        assertEquals("91330108MA2H77XQ", shownText(licence))
        // A number with '-' and '#' is refused on the screen with a toast before any request, so
        // the server status stays at 3.
        licence.setText("9133-0100#A")
        click(root.findViewById(R.id.btn_next))
        assertEquals(add.getString(R.string.license_number_illegal), toastText())
        assertEquals(3, server.domain().store(3001).get("storeStatus").asInt)
        licence.setText("913301000A")
        click(root.findViewById(R.id.btn_next))
        // A plain licence number lets the resubmission through, and the server then moves the
        // store to status 1.
        waitUntil("the resubmission") { server.domain().store(3001).get("storeStatus").asInt == 1 }
        val stored = server.domain().store(3001)
        assertEquals("913301000A", stored.get("licenseNo").asString)
        assertEquals("陈明", stored.get("licenseHolderName").asString)
        assertEquals("330106198806061234", stored.get("legalNum").asString)
        assertEquals("杭州西湖小吃店", stored.get("companyName").asString)
        assertEquals(101, stored.get("storeType").asInt)
        // The licence click above is saved as licence type 1.
        assertEquals(1, stored.get("licenseType").asInt)
        val audit = launch(StoreAuditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StoreAuditActivity::class.java)
                .putExtra("storeId", 3001).putExtra("merchantId", 2001))
        // A fresh review screen reads the store back from the server, showing that the new licence
        // number was saved and not only typed in.
        waitUntil("the store") { texts(audit.window.decorView).contains("913301000A") }
        assertEquals("913301000A", shownText(lineOf(audit.window.decorView, "营业执照号").findViewById(R.id.right_text)))
    }

    @Test
    fun newStoreShowsTheRowsOfTheWayPicked() {
        signedIn("zhangwei")
        val opener = details()
        // The toolbar's right action opens an empty store form.
        click(opener.findViewById(R.id.tv_toolbar_right))
        val add = launch(StoreAddActivity::class.java, shadowOf(opener).nextStartedActivity)
        val form = add.supportFragmentManager.fragments.first { it is TextStoreAddFragment } as TextStoreAddFragment
        val root = form.view!!
        // The fields are shown only after the view model has a store bean, so the checks below
        // wait for it.
        waitUntil("the empty store") { form.storeInfoViewModel.beanLiveData.value != null }
        assertSeen(root.findViewById(R.id.line_company_name))
        // The second settlement option swaps the company name line for the holder ID upload.
        click(root.findViewById<ViewGroup>(R.id.radio_group_settlement).getChildAt(1))
        assertSeen(root.findViewById(R.id.upload_hold_id))
        assertFalse(root.findViewById<View>(R.id.line_company_name).isShown)
        // Turning on the licence option shows an empty licence input and hides the holder ID
        // upload again.
        click(root.findViewById(R.id.cb_license))
        assertEquals("", shownText(inputBeside(root, "营业执照号")))
        assertFalse(root.findViewById<View>(R.id.upload_hold_id).isShown)
    }

    @Test
    fun industryIsPickedFromTwoLevels() {
        signedIn("zhangwei")
        val picker = launch(CategoryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java)
                .putExtra("category_type", 0))
        val left = picker.findViewById<RecyclerView>(R.id.item_list_left)
        val right = picker.findViewById<RecyclerView>(R.id.item_sublist_right)
        // Two top-level industries are loaded, and tapping the second one loads its sub-industries
        // into the right list.
        waitUntil("the industries") { layout(picker); left.childCount == 2 }
        left.getChildAt(1).findViewById<View>(R.id.tv_type).performClick()
        waitUntil("the sub industries") { layout(picker); texts(right).contains("便利店") }
        val row = (0 until right.childCount).map { right.getChildAt(it) }.first { texts(it).contains("便利店") }
        row.findViewById<View>(R.id.tv_subtype).performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals("零售-便利店", result.getStringExtra("type"))
        // The result carries the joined label in "type" and the sub-industry's code as a
        // Serializable Int.
        assertEquals(201, result.getSerializableExtra("categoryCode"))
    }

    @Test
    fun storeInACityOverItsQuotaGetsTheRegionDialog() {
        signedIn("zhangwei")
        // Placing the store in this city triggers the quota dialog when it is resubmitted.
        val (add, root) = rejectedStoreForm("深圳市")
        root.findViewById<View>(R.id.btn_next).performClick()
        val form = add.supportFragmentManager.fragments.first { it is TextStoreAddFragment }
        // The dialog is shown in the form fragment's child fragment manager, not the activity's,
        // so it is looked up there.
        waitUntil("the region dialog") { form.childFragmentManager.findFragmentByTag("CommonDialogFragment") != null }
        // The quota dialog stops the resubmission, so the store stays rejected on the server.
        assertEquals(3, server.domain().store(3001).get("storeStatus").asInt)
    }
}

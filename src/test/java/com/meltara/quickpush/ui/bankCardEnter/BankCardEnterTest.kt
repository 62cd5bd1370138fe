/*
 * Exercises the enterprise settlement-entry screens against the test server's seeded merchants,
 * settlement applications and stores. Most tests start from entryList, which signs in, marks the
 * guide as seen and waits for the first page. Rows are found by scrolling the RecyclerView through
 * every adapter position and collecting each bound row's visible texts, because recycled rows
 * exist only while they are laid out. Screens the app starts don't run by themselves. The test
 * takes the started intent, launches the next activity from it, and hands results back with
 * receiveResult. What each action stored is read back through server.settle().
 */
package com.meltara.quickpush.ui.bankCardEnter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.OpenBankCardEnterAdapter
import com.meltara.quickpush.ui.bankCardEnter.view.BankCardEnterInputInfoActivity
import com.meltara.quickpush.ui.bankCardEnter.view.BankCardEnterSearchActivity
import com.meltara.quickpush.ui.bankCardEnter.view.BankCardPhoneBindActivity
import com.meltara.quickpush.ui.bankCardEnter.view.GuideEnterActivity
import com.meltara.quickpush.ui.bankCardEnter.view.OpenBankCardDataActivity
import com.meltara.quickpush.ui.bankCardEnter.view.OpenBankCardEnterActivity
import com.meltara.quickpush.ui.bankCardEnter.view.StoreActivationActivity
import com.meltara.quickpush.ui.bankCardEnter.view.StoreActivationSearchActivity
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.view.ClearEditText
import com.meltara.quickpush.widge.view.FormLineView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bank-card (enterprise settlement) entry: list, search, routing, phone check, form, signing, store activation, guide (G1-G9). */
class BankCardEnterTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The views of the type under the root, depth first. */
    private fun <T : View> all(root: View, type: Class<T>): List<T> =
            (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
                    (if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it), type) } else emptyList())

    /** Every text shown under the view, in order. */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Invisible and gone views are skipped with all their children, so only shown text is
            // collected; edit fields are left out so typed values can't match a row's name.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v !is EditText) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The text view under the root that shows the text. */
    private fun textView(root: View, text: String): TextView {
        // Depth-first search that returns the first match. A miss in one child's subtree is
        // signalled by NoSuchElementException and swallowed so the next child is tried; the
        // exception escapes only when no subtree matches.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            try {
                return textView(root.getChildAt(i), text)
            } catch (e: NoSuchElementException) {
            }
        }
        throw NoSuchElementException(text)
    }

    /** Scrolls the list through its rows: the adapter position and the texts of each row shown on the way. */
    private fun rows(list: View): List<Pair<Int, List<String>>> {
        val rv = list as RecyclerView
        val out = ArrayList<Pair<Int, List<String>>>()
        // A list without an adapter, or with no items, yields an empty result.
        for (pos in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(pos)
            // scrollToPosition only requests a layout; idling the main looper lets that layout
            // happen before the row is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            // Positions the layout manager has no view for after the scroll are skipped rather
            // than failing.
            val child = rv.layoutManager!!.findViewByPosition(pos) ?: continue
            out.add(pos to texts(child))
        }
        return out
    }

    /** Every text the list's rows show. */
    private fun listed(list: View): List<String> = rows(list).flatMap { it.second }

    /** The list row showing the name, scrolled into view (rows are recycled while scrolling). */
    private fun row(list: View, name: String): View {
        val rv = list as RecyclerView
        // The name must equal one whole text of the row, not part of one; when no row has it, the
        // error lists every text the list shows.
        val pos = rows(list).firstOrNull { it.second.contains(name) }?.first ?: throw AssertionError("no row for $name in ${listed(list)}")
        // Scrolls again, because rows() ended at the last position, which may have recycled the
        // wanted row out of the layout.
        rv.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        val view = rv.layoutManager!!.findViewByPosition(pos)!!
        assertTrue(texts(view).contains(name))
        return view
    }

    /** The entry list as the Mine tab opens it (a plain intent), the guide already seen. */
    private fun entryList(): OpenBankCardEnterActivity {
        signedIn("zhangwei")
        // With the guide flag already set, the list doesn't start the guide screen on launch;
        // firstVisitShowsTheEntryGuideOnce covers that path.
        PreferenceMangerUtil.setShowEnterGuide(true)
        val list = launch(OpenBankCardEnterActivity::class.java, Intent(app, OpenBankCardEnterActivity::class.java))
        // The merchants arrive from the server off the main thread, so the wait is for a known
        // merchant's row rather than for layout.
        waitUntil("the merchants") { listed(list.findViewById(R.id.rv_bank_card_enter)).contains("嘉兴粽子食品有限公司") }
        return list
    }

    /** Taps the merchant's row in the list. */
    private fun tapRow(activity: Activity, listId: Int, name: String) {
        click(row(activity.findViewById(listId), name))
    }

    private fun dialog(activity: FragmentActivity): CommonDialogFragment {
        // The screen's dialogs are CommonDialogFragments added under the tag
        // OpenBankCardEnterActivity; the fragment exists before its dialog view does, hence the
        // second wait for the confirm button.
        waitUntil("a dialog") { activity.supportFragmentManager.findFragmentByTag("OpenBankCardEnterActivity") != null }
        val d = activity.supportFragmentManager.findFragmentByTag("OpenBankCardEnterActivity") as CommonDialogFragment
        waitUntil("the dialog's view") { d.dialog?.findViewById<View>(R.id.dialog_fragment_confirm) != null }
        return d
    }

    /**
     * Each FormLineView's editable part has the id right_et, so this sets the line's value.
     */
    private fun type(form: FormLineView, text: String) = form.findViewById<EditText>(R.id.right_et).setText(text)

    @Test
    fun entryListShowsOwnEnterpriseMerchantsAndFiltersByStatus() {
        val list = entryList()
        val rv = list.findViewById<View>(R.id.rv_bank_card_enter)
        for (name in listOf("杭州示例便利店有限公司", "杭州云栖科技有限公司", "宁波海港贸易有限公司", "温州鞋业有限公司", "绍兴黄酒有限公司")) {
            assertTrue(name, listed(rv).contains(name))
        }
        // Only enterprise merchants are settlement entries: the seeded person merchant must not be
        // listed.
        assertFalse("a person merchant is no settlement entry", listed(rv).contains("杭州西湖小吃店"))

        // the status buttons and the activation label read on their backgrounds
        for ((name, id) in listOf("杭州示例便利店有限公司" to R.id.tv_submit_info, "绍兴黄酒有限公司" to R.id.tv_submit_info, "嘉兴粽子食品有限公司" to R.id.tv_activation)) {
            val button = row(rv, name).findViewById<TextView>(id)
            // The button's solid background colour is compared with its text colour by luminance;
            // a gap above 0.4 counts as readable. For example, a fill at 0.2 with text at 1.0
            // gives 0.8 and passes.
            val fill = (button.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            assertTrue(name, Math.abs(android.graphics.Color.luminance(fill) - android.graphics.Color.luminance(button.currentTextColor)) > 0.4f)
        }

        // a status no merchant has: the filter bar stays above the empty cover, to pick another
        tap(list.findViewById(R.id.ll_enter_type))
        // The status filter is a PopupWindow, so its content is taken from the last popup the
        // application showed, and the status is picked by its exact text.
        click(textView(shadowOf(app).latestPopupWindow.contentView, "已冻结"))
        waitUntil("the empty cover") { list.findViewById<View>(R.id.empty_layout).isShown }
        // With a status no merchant has, the filter bar and the search entry must lie outside the
        // empty cover, and taps on the cover must open nothing.
        assertCoverClearOf(list, R.id.ll_enter_type, R.id.rl_enter_type_search)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) // the bar takes taps again 300 ms after the list closes
        tap(list.findViewById(R.id.ll_enter_type))
        val pop = shadowOf(app).latestPopupWindow.contentView
        waitUntil("the status list") { texts(pop).contains("待签约") }
        click(textView(pop, "待签约"))
        // The filter reloads from the server, so the wait needs the open merchant gone and the
        // cover down before the remaining rows are checked.
        waitUntil("the filtered list") { !listed(rv).contains("嘉兴粽子食品有限公司") && !list.findViewById<View>(R.id.empty_layout).isShown }
        assertTrue(listed(rv).contains("温州鞋业有限公司"))
        assertFalse(listed(rv).contains("杭州示例便利店有限公司"))
    }

    @Test
    fun searchFindsMerchantsByNameAndAnEmptyKeywordSendsNothing() {
        val list = entryList()
        tap(list.findViewById(R.id.rl_enter_type_search))
        // The started intent is peeked first to check its target, then taken off the queue to
        // launch the search screen.
        assertEquals(BankCardEnterSearchActivity::class.java.name, started(list)!!.component!!.className)
        val search = launch(BankCardEnterSearchActivity::class.java, shadowOf(list).nextStartedActivity)
        val rv = search.findViewById<ViewGroup>(R.id.rv_search_bank_card_enter)
        Thread.sleep(700) // past the 500 ms debounce of the (empty) keyword
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing may be listed while the keyword is still empty.
        assertFalse("an empty keyword lists nothing", listed(rv).contains("温州鞋业有限公司"))

        search.findViewById<ClearEditText>(R.id.et_search).setText("黄酒")
        waitUntil("the first result") { listed(rv).contains("绍兴黄酒有限公司") }
        // a search that finds nothing after one that did: no row is left under the cover for a tap
        search.findViewById<ClearEditText>(R.id.et_search).setText("不存在的商户")
        waitUntil("the empty cover") { search.findViewById<View>(R.id.empty_layout).isShown }
        // The search field and the back button must stay clear of the cover, and no row from the
        // earlier result may answer a tap through it.
        assertCoverClearOf(search, R.id.et_search, R.id.iv_back)
        search.findViewById<ClearEditText>(R.id.et_search).setText("黄酒")
        // Searching again after an empty result must bring rows back and take the cover down.
        waitUntil("the search result") { listed(rv).contains("绍兴黄酒有限公司") && !search.findViewById<View>(R.id.empty_layout).isShown }
        assertFalse(listed(rv).contains("温州鞋业有限公司"))
    }

    /**
     * Reads the merchants the entry adapter holds, not the rows laid out, so the count includes
     * rows off screen; the LuRecyclerViewAdapter wraps that adapter.
     */
    private fun names(list: RecyclerView) = ((list.adapter as LuRecyclerViewAdapter).innerAdapter as OpenBankCardEnterAdapter).items.map { it.merchantName }

    /** Scrolls the list to its second page, then sends 绍兴黄酒's failed signing again from its row. */
    private fun resendAfterPageTwo(screen: FragmentActivity, list: RecyclerView) {
        // Lays the screen out at window size, so scrollToEnd gets real drag coordinates and
        // canScrollVertically a real answer.
        layout(screen)
        scrollToEnd(list)
        // Eleven merchants load as a first page of ten followed by a second page of one.
        waitUntil("the second page") { names(list).size == 11 }
        tapRow(screen, list.id, "绍兴黄酒有限公司")
        click(dialog(screen).dialog!!.findViewById(R.id.dialog_fragment_confirm))
        // The stored status and the toast are both awaited, since the resend reaches the server
        // off the main thread.
        waitUntil("the server's answer") { server.settle().application(2007)!!.get("settleStatus").asInt == 2 && toastText() == "发送成功" }
    }

    @Test
    fun aResendOrANewSearchAfterPageTwoShowsEachMerchantOnce() {
        // five more enterprise merchants: the list, and a search for 公司, run to 11 rows on two pages
        synchronized(server) {
            // Each added merchant is a deep copy of merchant 2007 with a new id and name, so it
            // lists like the seeded enterprise merchants; the change is made while holding the
            // server's lock.
            for (n in 1..5) server.domain().merchants.add(server.domain().merchant(2007)!!.deepCopy().apply {
                addProperty("merchantId", 2100 + n)
                addProperty("merchantName", "金华商贸${n}号有限公司")
            })
        }
        val list = entryList()
        val rv = list.findViewById<RecyclerView>(R.id.rv_bank_card_enter)
        resendAfterPageTwo(list, rv)
        // After the resend the list reloads from its first page, so it drops back to ten
        // merchants; comparing with distinct then shows the reload added no merchant twice.
        waitUntil("the first page again") { names(rv).size == 10 }
        assertEquals(names(rv).distinct(), names(rv))
        // The resent merchant's row now shows the pending-signing label, read from the reloaded
        // data.
        assertTrue(texts(row(rv, "绍兴黄酒有限公司")).contains("待签约"))

        tap(list.findViewById(R.id.rl_enter_type_search))
        val search = launch(BankCardEnterSearchActivity::class.java, shadowOf(list).nextStartedActivity)
        val found = search.findViewById<RecyclerView>(R.id.rv_search_bank_card_enter)
        search.findViewById<ClearEditText>(R.id.et_search).setText("公司")
        waitUntil("the first page") { names(found).size == 10 }
        // The first resend moved 2007 to status 2; failing its signing again lets the search
        // screen's row offer the resend once more.
        server.settle().sign(2007, false) // its signing fails again
        resendAfterPageTwo(search, found)
        waitUntil("the first page again") { names(found).size == 10 }
        assertEquals(names(found).distinct(), names(found))
        scrollToEnd(found)
        waitUntil("the second page") { names(found).size == 11 }
        search.findViewById<ClearEditText>(R.id.et_search).setText("温州")
        // A new keyword after two pages must replace every row, not add to those already held.
        waitUntil("the one merchant found") { names(found) == listOf("温州鞋业有限公司") }
    }

    @Test
    fun openingAMerchantRoutesBySettleStatus() {
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "杭州示例便利店有限公司")
        // Routing follows each merchant's stored application. The one under review opens the data
        // view. The one whose person in charge is unverified opens the phone check. The verified
        // one opens the form.
        assertEquals(OpenBankCardDataActivity::class.java.name, nextScreen(list))
        tapRow(list, R.id.rv_bank_card_enter, "杭州云栖科技有限公司")
        assertEquals(BankCardPhoneBindActivity::class.java.name, nextScreen(list))
        tapRow(list, R.id.rv_bank_card_enter, "宁波海港贸易有限公司")
        assertEquals(BankCardEnterInputInfoActivity::class.java.name, nextScreen(list))
    }

    @Test
    fun dataScreenShowsTheFormUnderReview() {
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "杭州示例便利店有限公司")
        waitUntil("the data screen") { started(list) != null }
        val data = launch(OpenBankCardDataActivity::class.java, shadowOf(list).nextStartedActivity)
        assertTrue(texts(data.window.decorView).toString(), texts(data.window.decorView).any { it.contains("杭州示例便利店有限公司") })
        // The region line shows province and city joined by a hyphen.
        assertEquals("浙江省-杭州市", shownText(line(data.window.decorView, "开户地区").findViewById(R.id.right_text)))
    }

    @Test
    fun personInChargeVerifiesThePhoneBySms() {
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "杭州云栖科技有限公司")
        waitUntil("the phone screen") { started(list) != null }
        val opened = shadowOf(list).nextStartedActivityForResult
        assertEquals(66, opened.requestCode) // the list reloads on the form's result
        val bind = launch(BankCardPhoneBindActivity::class.java, shadowOf(list).nextStartedActivity)
        val phone = bind.findViewById<FormLineView>(R.id.line_first)
        // The phone line starts with the number the server holds for the person in charge.
        assertEquals("13900000004", phone.getValue())

        type(phone, "1390000")
        click(bind.findViewById(R.id.tv_bank_phone_get_code))
        // A seven-digit number is refused by the screen itself, so the toast is read at once.
        assertEquals("请输入正确的手机号", toastText())

        type(phone, "13911112222")
        click(bind.findViewById(R.id.tv_bank_phone_get_code))
        waitUntil("the SMS code") { server.smsCode("13911112222") != null }
        val code = server.smsCode("13911112222")!!
        // Any code but the issued one: 111111 when the server issued 000000, otherwise 000000.
        type(bind.findViewById(R.id.line_second), if (code == "000000") "111111" else "000000")
        click(bind.findViewById(R.id.btn_bank_phone_bind))
        waitUntil("the server's refusal") { toastText() == "验证码错误" }

        type(bind.findViewById(R.id.line_second), code)
        click(bind.findViewById(R.id.btn_bank_phone_bind))
        waitUntil("the form") { started(bind) != null }
        val form = shadowOf(bind).nextStartedActivity
        assertEquals(BankCardEnterInputInfoActivity::class.java.name, form.component!!.className)
        assertTrue(form.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0) // its result goes to the list
        assertTrue(bind.isFinishing)
        val stored = server.settle().application(2004)!!
        // After a successful check the server stores verify flag 2, and the new number replaces
        // the old one.
        assertEquals(2, stored.get("chargePersonPhoneVerify").asInt)
        assertEquals("13911112222", stored.get("chargePersonPhone").asString)
    }

    /** The form of the merchant whose phone is verified, opened from the list as the list opens it. */
    private fun form(): BankCardEnterInputInfoActivity {
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "宁波海港贸易有限公司")
        waitUntil("the form") { started(list) != null }
        return launch(BankCardEnterInputInfoActivity::class.java, shadowOf(list).nextStartedActivity)
    }

    /** Goes on from the form's first step and gives the business step it shows. */
    private fun businessStep(form: BankCardEnterInputInfoActivity): View {
        click(form.findViewById(R.id.btn_enter_info_next))
        // The business step is a fragment of the form activity; searching its view alone keeps
        // labels of other steps from matching.
        return form.supportFragmentManager.fragments.first { it is com.meltara.quickpush.ui.bankCardEnter.view.BankCardEnterBusinessFragment }.view!!
    }

    /** The form line the label names. */
    private fun line(root: View, label: String): FormLineView {
        val lines = ArrayList<FormLineView>()
        fun walk(v: View) {
            if (v is FormLineView) lines.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val names = lines.map { it.findViewById<TextView>(R.id.left_name).text.toString() }
        // Lines are matched by their whole left label; when the label is missing, the error lists
        // the labels found.
        return lines.getOrNull(names.indexOf(label)) ?: throw AssertionError("no line $label in $names")
    }

    /** Picks the row from the list screen the form opened for a result, and hands the result back as Android does. */
    private fun pickFrom(form: Activity, screen: Class<out Activity>, name: String) {
        waitUntil("the list screen") { started(form) != null }
        val opened = shadowOf(form).nextStartedActivity
        assertEquals(screen.name, opened.component!!.className)
        val list = launch(screen, opened)
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the list") { rv.adapter != null && listed(rv).contains(name) }
        click(row(rv, name))
        // Choosing a row finishes the list screen with its result. Robolectric doesn't deliver
        // that result on its own, so it is handed to the form here.
        assertTrue(list.isFinishing)
        shadowOf(form).receiveResult(opened, Activity.RESULT_OK, shadowOf(list).resultIntent)
    }

    /** Confirms the region the address picker offers first. */
    private fun confirmRegion() {
        waitUntil("the region picker") { ShadowDialog.getShownDialogs().any { it.isShowing && "确定" in texts(it.window!!.decorView) } }
        // Earlier dialogs stay in the shown list, so the last one still showing with that button
        // is taken as the picker.
        click(textView(ShadowDialog.getShownDialogs().last { it.isShowing && "确定" in texts(it.window!!.decorView) }.window!!.decorView, "确定"))
    }

    @Test
    fun formIsFilledStepByStepAndSubmittedForReview() {
        val form = form()
        val business = businessStep(form)
        click(textView(business, "个体工商户"))
        // The licence photo from the album: its upload is the form's licence picture.
        shadowOf(form.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val licence = all(business, com.meltara.quickpush.widge.view.ImageUploadView::class.java).first()
        click(licence)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_album))
        waitUntil("the album") { started(form) != null }
        val album = shadowOf(form).nextStartedActivity
        // The content resolver serves a small JPEG for this uri, so the form can read the picked
        // photo and upload it.
        val photo = android.net.Uri.parse("content://media/external/images/media/51")
        val jpeg = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(32, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(form.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(jpeg.toByteArray()))
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, Intent().setData(photo))
        // upLoadUrl is filled once the upload returns, and is later compared with the stored
        // licensePic.
        waitUntil("the licence upload") { licence.upLoadUrl.isNotEmpty() }
        click(line(business, "开户银行"))
        pickFrom(form, com.meltara.quickpush.ui.open.view.BankSelectActivity::class.java, "工商银行")
        // A hand-written line number shows its row and is checked by the server.
        click(textView(business, "手填联行号"))
        type(line(business, "支行联行号").also { assertSeen(it) }, "102331000099")
        click(form.findViewById(R.id.btn_enter_business_next))
        // The server doesn't know the hand-typed line number and refuses the step, so the test
        // switches to picking a branch.
        waitUntil("the server's refusal") { toastText() == "支行行号不存在" }
        click(textView(business, "选择支行"))
        click(line(business, "支行所在地"))
        confirmRegion()
        assertEquals("浙江省-杭州市", line(business, "支行所在地").getValue())
        click(line(business, "开户支行"))
        pickFrom(form, com.meltara.quickpush.ui.open.view.BankUnionpaySelectActivity::class.java, "中国工商银行杭州滨江支行")
        assertEquals("中国工商银行杭州滨江支行", line(business, "开户支行").getValue())
        click(form.findViewById(R.id.btn_enter_business_next))
        val fee = form.findViewById<EditText>(R.id.et_bank_fee)
        // Going on loads the fee range and fills the fee field with 0.38, which the refusal below
        // shows to be the lowest fee allowed.
        waitUntil("the fee range") { fee.text.toString() == "0.38" }
        assertEquals("0.38", shownText(fee))

        click(form.findViewById(R.id.flv_printing_number))
        // Finishing the printing-number dialog without a change leaves the value at 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_finish))
        assertEquals("1", form.findViewById<FormLineView>(R.id.flv_printing_number).getValue())

        fee.setText("0.2")
        click(form.findViewById(R.id.btn_other_submit))
        assertEquals("费率不能低于0.38", toastText())
        // A fee below the minimum is refused before any request is sent, so the stored status
        // stays 0.
        assertEquals(0, server.settle().application(2005)!!.get("settleStatus").asInt)

        fee.setText("0.45")
        click(form.findViewById(R.id.btn_other_submit))
        waitUntil("the form to close") { form.isFinishing }
        assertEquals("提交成功", toastText())
        // The result extra tells the list, which opened the form for a result, to reload.
        assertTrue(shadowOf(form).resultIntent.getBooleanExtra("bank_card_enter_refresh", false))
        val stored = server.settle().application(2005)!!
        assertEquals(1, stored.get("settleStatus").asInt)
        assertEquals("0.45", stored.get("feeRate").asString)
        assertEquals("工商银行", stored.get("bankName").asString)
        // The stored branch code is the picked branch's, not the hand-typed one the server
        // refused.
        assertEquals("102331000010", stored.get("branchBankCode").asString)
        assertEquals("杭州市", stored.get("branchBankCityName").asString)
        // Choosing 个体工商户 is stored as merchant type 3.
        assertEquals(3, stored.get("merchantType").asInt)
        assertEquals(licence.upLoadUrl, stored.get("licensePic").asString)
    }

    @Test
    fun microMerchantPicksTheAccountRegion() {
        val form = form()
        val business = businessStep(form)
        click(textView(business, "小微商户"))
        val label = textView(business, "开户地区")
        // The region value is the view right after the label in the same parent.
        val region = (label.parent as ViewGroup).getChildAt((label.parent as ViewGroup).indexOfChild(label) + 1) as TextView
        click(region)
        confirmRegion()
        assertEquals("浙江省-杭州市", shownText(region))
    }

    @Test
    fun savingADraftChecksThePhone() {
        val form = form()
        // an emptied phone gets the form's tip
        type(form.findViewById(R.id.line_charge_person_phone), "")
        click(form.findViewById(R.id.btn_enter_info_next))
        assertEquals("请输入正确的手机号", toastText())
        type(form.findViewById(R.id.line_charge_person_phone), "12345")
        // The save button lives on the other-info step, reached by tapping that step's header.
        click(form.findViewById(R.id.step_bank_card_enter_other))
        click(form.findViewById(R.id.btn_other_save))
        assertEquals("请输入正确的手机号", toastText())

        type(form.findViewById(R.id.line_charge_person_phone), "13955556666")
        click(form.findViewById(R.id.btn_other_save))
        waitUntil("the form to close") { form.isFinishing }
        assertEquals("保存成功", toastText())
        val stored = server.settle().application(2005)!!
        assertEquals("13955556666", stored.get("chargePersonPhone").asString)
        // A saved draft keeps status 0, where a submission stores 1.
        assertEquals(0, stored.get("settleStatus").asInt)
    }

    @Test
    fun aRejectedFormOpensWithTheReasonAndIsSubmittedAgain() {
        // Rejecting application 2002 with a reason before launch makes the list open the form
        // instead of the data view, showing that reason.
        server.settle().review(2002, false, "营业执照照片不清晰")
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "杭州示例便利店有限公司")
        waitUntil("the form") { started(list) != null }
        val form = launch(BankCardEnterInputInfoActivity::class.java, shadowOf(list).nextStartedActivity)
        assertTrue(texts(form.window.decorView).contains("营业执照照片不清晰"))

        click(form.findViewById(R.id.step_bank_card_enter_other))
        // A rejected form can only be submitted again; it has no draft save.
        assertEquals(View.GONE, form.findViewById<View>(R.id.btn_other_save).visibility)
        click(form.findViewById(R.id.btn_enter_other_submit))
        waitUntil("the form to close") { form.isFinishing }
        val stored = server.settle().application(2002)!!
        assertEquals(1, stored.get("settleStatus").asInt)
        // Resubmitting clears the stored failure message.
        assertEquals("", stored.get("allinpaySettleFailMsg").asString)
    }

    @Test
    fun signingNoticeOpensTheChannelSigningPage() {
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "温州鞋业有限公司")
        val notice = dialog(list)
        // The notice shows the phone number the signing goes to.
        assertTrue(notice.dialog!!.window!!.decorView.let { texts(it) }.any { it.contains("13900000006") })
        // Cancelling the notice brings up a second dialog under the same tag; the wait compares
        // identity so the old fragment isn't taken for it.
        click(notice.dialog!!.findViewById(R.id.dialog_fragment_cancel))
        waitUntil("the signing dialog") {
            (list.supportFragmentManager.findFragmentByTag("OpenBankCardEnterActivity") as CommonDialogFragment?)?.let { it !== notice } == true
        }
        val go = dialog(list)
        click(go.dialog!!.findViewById(R.id.dialog_fragment_confirm))
        waitUntil("the browser") { started(list) != null }
        val browse = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        // The signing page opens through ACTION_VIEW at the server's settle/sign address for the
        // merchant.
        assertEquals(server.baseUrl() + "settle/sign?merchantId=2006", browse.data.toString())

        // No browser runs under Robolectric, so the signing is completed on the server directly,
        // which moves the status to 4.
        server.settle().sign(2006, true)
        assertEquals(4, server.settle().application(2006)!!.get("settleStatus").asInt)
    }

    @Test
    fun failedSigningIsSentAgain() {
        val list = entryList()
        tapRow(list, R.id.rv_bank_card_enter, "绍兴黄酒有限公司")
        click(dialog(list).dialog!!.findViewById(R.id.dialog_fragment_confirm))
        waitUntil("the server's answer") { toastText() == "发送成功" }
        assertEquals(2, server.settle().application(2007)!!.get("settleStatus").asInt)
    }

    @Test
    fun storesOfAnOpenMerchantAreActivatedFilteredAndSearched() {
        val list = entryList()
        // Activation starts from the row's activation button, not from a tap on the row.
        click(row(list.findViewById(R.id.rv_bank_card_enter), "嘉兴粽子食品有限公司").findViewById(R.id.tv_activation))
        assertEquals(StoreActivationActivity::class.java.name, started(list)!!.component!!.className)
        val stores = launch(StoreActivationActivity::class.java, shadowOf(list).nextStartedActivity)
        val rv = stores.findViewById<ViewGroup>(R.id.rv_store_activation)
        waitUntil("the stores") { listed(rv).contains("嘉兴粽子(南湖店)") }
        assertTrue(listed(rv).containsAll(listOf("嘉兴粽子(秀洲店)", "嘉兴粽子(月河店)")))

        click(row(rv, "嘉兴粽子(南湖店)").findViewById(R.id.tv_activation))
        waitUntil("the server's answer") { toastText() == "提交成功，请等待审核" }
        // An activation request sets store 3004's status to 3.
        assertEquals(3, server.settle().storeActivation(3004).get("acitiveStatus").asInt)
        // the list reloads before the user filters it
        waitUntil("the reloaded stores") { rows(rv).any { "嘉兴粽子(南湖店)" in it.second && "激活中" in it.second } }
        for (name in listOf("嘉兴粽子(南湖店)", "嘉兴粽子(秀洲店)", "嘉兴粽子(月河店)")) {
            val store = row(rv, name)
            // A row shows its failure reason only when it is labelled 激活失败.
            assertEquals(name, "激活失败" in texts(store), store.findViewById<View>(R.id.tv_fail_result_info).isShown)
        }

        tap(stores.findViewById(R.id.ll_activation_type))
        val pop = shadowOf(app).latestPopupWindow.contentView
        waitUntil("the status list") { texts(pop).contains("激活失败") }
        click(textView(pop, "激活失败"))
        waitUntil("the filtered stores") { !listed(rv).contains("嘉兴粽子(南湖店)") }
        // Filtering by 激活失败 must keep the 秀洲 store and drop the 月河 one.
        assertEquals(listOf(true, false), listOf(listed(rv).contains("嘉兴粽子(秀洲店)"), listed(rv).contains("嘉兴粽子(月河店)")))
        // a status no store has: the bar stays in view, and no row is left under the cover for a tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) // the bar takes taps again 300 ms after the list closes
        tap(stores.findViewById(R.id.ll_activation_type))
        click(textView(shadowOf(app).latestPopupWindow.contentView, "未激活"))
        waitUntil("the empty cover") { stores.findViewById<View>(R.id.empty_layout).isShown }
        assertCoverClearOf(stores, R.id.ll_activation_type, R.id.rl_activation_type_search)
        Thread.sleep(500) // time for a request the tap might have sent
        assertEquals("the hidden 秀洲 row's 激活 sends nothing", 2, server.settle().storeActivation(3005).get("acitiveStatus").asInt)

        tap(stores.findViewById(R.id.rl_activation_type_search))
        val search = launch(StoreActivationSearchActivity::class.java, shadowOf(stores).nextStartedActivity)
        tap(search.findViewById(R.id.et_search))
        // Tapping the search field must give it focus.
        assertTrue(search.findViewById<View>(R.id.et_search).isFocused)
        val found = search.findViewById<ViewGroup>(R.id.rv_search_store_activation)
        search.findViewById<ClearEditText>(R.id.et_search).setText("秀洲")
        waitUntil("the first result") { listed(found).contains("嘉兴粽子(秀洲店)") }
        search.findViewById<ClearEditText>(R.id.et_search).setText("不存在的门店")
        waitUntil("the empty cover") { search.findViewById<View>(R.id.empty_layout).isShown }
        assertCoverClearOf(search, R.id.et_search, R.id.iv_back)
        search.findViewById<ClearEditText>(R.id.et_search).setText("月河")
        waitUntil("the search result") { listed(found).contains("嘉兴粽子(月河店)") && !search.findViewById<View>(R.id.empty_layout).isShown }
        assertFalse(listed(found).contains("嘉兴粽子(秀洲店)"))
        tap(search.findViewById(R.id.iv_back))
        // Tapping back finishes the search screen.
        assertTrue(search.isFinishing)
    }

    @Test
    fun firstVisitShowsTheEntryGuideOnce() {
        signedIn("zhangwei")
        val list = launch(OpenBankCardEnterActivity::class.java, Intent(app, OpenBankCardEnterActivity::class.java))
        // Without the guide flag, opening the list starts the guide screen first; by the time the
        // guide is up, the flag is set.
        assertEquals(GuideEnterActivity::class.java.name, started(list)!!.component!!.className)
        val guide = launch(GuideEnterActivity::class.java, shadowOf(list).nextStartedActivity)
        assertTrue(PreferenceMangerUtil.isShowEnterGuide())
        click(guide.findViewById(R.id.rl_guide_enter_root))
        assertTrue(guide.isFinishing)

        val again = launch(OpenBankCardEnterActivity::class.java, Intent(app, OpenBankCardEnterActivity::class.java))
        waitUntil("the merchants") { listed(again.findViewById(R.id.rv_bank_card_enter)).contains("温州鞋业有限公司") }
        // Drains every intent the second list started and fails if any of them is the guide.
        assertFalse(generateSequence { shadowOf(again).nextStartedActivity }.any { it.component?.className == GuideEnterActivity::class.java.name })
    }
}

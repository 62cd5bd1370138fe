/*
 * Drives the profile page and the screens it leads to under Robolectric: a test agent is signed
 * in, activities are launched, their views are clicked, and the checks cover both what is shown
 * and what the test server recorded. Views are found in one of two ways: through the activity's
 * private binding, read by reflection, or by walking the content view for a TextView whose text
 * equals a string resource and then stepping to its parent row. The update tests rewrite the
 * installed package's version before launching, so the same server answer is compared against a
 * different installed version. The logout tests keep the session token before acting, so they can
 * afterwards ask the server whether that session ended.
 */
package com.meltara.quickpush.ui.mine

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.FormBaseBinding
import com.meltara.quickpush.databinding.UserInfoBaseBinding
import com.meltara.quickpush.ui.auth.view.ChangePasswordActivity
import com.meltara.quickpush.ui.auth.view.LoginActivity
import com.meltara.quickpush.ui.auth.view.MineDataActivity
import com.meltara.quickpush.ui.main.view.DownLoadAppActivity
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.dialog.UpdateDialogFragment
import com.meltara.quickpush.widge.view.FormLineView
import com.qiyukf.unicorn.api.Unicorn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile and settings page, password change, app update, customer service and the download page (A7-A9, A13, A15). */
class MineTest : AppTest() {

    /** The screen's data binding, whose views the page is made of. */
    private fun <T> bindingOf(activity: BaseActivity<*>): T {
        // getDeclaredField only sees fields declared on BaseActivity itself, so this lookup
        // depends on mBinding staying on that class under that name.
        val field = BaseActivity::class.java.getDeclaredField("mBinding")
        field.isAccessible = true
        // The cast is unchecked because T is erased: a wrong T does not fail here but with a
        // ClassCastException where the caller first uses the result as its type.
        @Suppress("UNCHECKED_CAST")
        return field.get(activity) as T
    }

    private fun binding(activity: MineDataActivity): UserInfoBaseBinding = bindingOf(activity)

    /**
     * setText replaces the field's contents rather than appending, so each call leaves exactly the
     * given text, whatever was typed before.
     */
    private fun FormLineView.type(text: String) = findViewById<EditText>(R.id.right_et).setText(text)

    @Test
    fun profileShowsTheAgentAndLogsOut() {
        signedIn("zhangwei")
        // The token is captured now so the last check can ask the server about this same session
        // after the page has logged out.
        val token = PreferenceMangerUtil.token
        val page = launch(MineDataActivity::class.java)
        // Only the real-name row is waited on, since the profile arrives after launch; the rows
        // below are asserted straight away once it has appeared.
        waitUntil("the profile") { valueBeside(page, R.string.real_name).text.toString() == "张伟" }
        assertEquals("华东一部", shownText(valueBeside(page, R.string.department)))
        assertEquals("qp_zhang", shownText(valueBeside(page, R.string.quick_account)))
        assertEquals("13800000001", shownText(valueBeside(page, R.string.mobile_phone)))
        assertEquals("当前版本 1.6.0", shownText(findText(content(page)) { it.startsWith("当前版本") }!!))

        // Logout is found by its visible text; afterwards the login screen must be started, the
        // local login flag cleared and the server session ended.
        click(findText(content(page)) { it == page.getString(R.string.logout) }!!)
        assertEquals(LoginActivity::class.java.name, nextScreen(page))
        assertFalse(PreferenceMangerUtil.isLogin())
        assertFalse(server.sessionActive(token))
    }

    private fun content(page: MineDataActivity): View = page.findViewById(android.R.id.content)

    /**
     * Depth-first in child order, testing a view before its children, so with several matches the
     * one earliest in the layout wins; returns null when nothing matches.
     */
    private fun findText(view: View, match: (String) -> Boolean): TextView? {
        if (view is TextView && match(view.text.toString())) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The value on the profile line whose left label reads the given text. */
    private fun valueBeside(page: MineDataActivity, label: Int): TextView {
        // The label must equal the resource text exactly, and its value is looked up by right_text
        // inside the label's parent, so the label and its value must share that row; a missing
        // label fails on the !!.
        val name = findText(content(page)) { it == page.getString(label) }!!
        return (name.parent as View).findViewById(R.id.right_text)
    }

    @Test
    fun passwordChangeChecksItsRulesThenLogsOut() {
        signedIn("zhangwei")
        val token = PreferenceMangerUtil.token
        val page = launch(MineDataActivity::class.java)
        // The click goes to the label's parent row rather than to the label text.
        click(findText(content(page)) { it == page.getString(R.string.change_password) }!!.parent as View)
        assertEquals(ChangePasswordActivity::class.java.name, nextScreen(page))

        val change = launch(ChangePasswordActivity::class.java)
        val b = bindingOf<FormBaseBinding>(change)
        // The first field holds the old password and the second and third the new one twice; a
        // confirmation that differs is caught before the length rule.
        b.formFirst.type("Zw123456")
        b.formSecond.type("Abc12345")
        b.formThird.type("Abc12346")
        click(b.btnSubmit)
        assertEquals(change.getString(R.string.pwd_is_different), toastText())
        // Matching but short new passwords hit the rule check; both toasts are asserted without
        // waiting, so both checks happen before any request is sent.
        b.formSecond.type("abc")
        b.formThird.type("abc")
        click(b.btnSubmit)
        assertEquals(change.getString(R.string.new_pwd_no_rule), toastText())

        // A wrong old password passes the local checks and is refused by the server, whose message
        // arrives later and is therefore waited for.
        b.formFirst.type("Wrong999")
        b.formSecond.type("Abc12345")
        b.formThird.type("Abc12345")
        click(b.btnSubmit)
        waitUntil("the server's refusal") { toastText() == "原密码错误" }

        // Only the old password is retyped; the second and third fields still hold Abc12345 from
        // the previous attempt.
        b.formFirst.type("Zw123456")
        click(b.btnSubmit)
        assertEquals(LoginActivity::class.java.name, nextScreen(change))
        // The server stores the MD5 of the new password, so the check compares hashes rather than
        // plain text.
        assertEquals(Md5Utils.md5("Abc12345"), server.agent("zhangwei").get("password").asString)
        assertFalse(PreferenceMangerUtil.isLogin())
        assertFalse(server.sessionActive(token))
    }

    /**
     * Returns null until the dialog fragment has been added under that tag, which is why the waits
     * also check that its dialog is showing.
     */
    private fun updateDialog(page: MineDataActivity): UpdateDialogFragment? =
            page.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") as UpdateDialogFragment?

    @Test
    fun updateCheckOffersTheNewerVersionAndDownloadsIt() {
        signedIn("zhangwei")
        val page = launch(MineDataActivity::class.java)
        click(binding(page).itemTwo)
        waitUntil("the update dialog") { updateDialog(page)?.dialog?.isShowing == true }
        val dialog = updateDialog(page)!!.dialog!!
        assertEquals("发现新版本 1.7.0", dialog.findViewById<TextView>(R.id.tv_new_app_version).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_update_content).text.contains("优化登录流程"))

        // Confirming enqueues exactly one DownloadManager request for apk/app.apk on the test
        // server's base URL, and then disables the confirm button.
        assertEquals("以后再说", shownText(dialog.findViewById(R.id.dialog_fragment_cancel)))
        click(dialog.findViewById<TextView>(R.id.dialog_fragment_confirm))
        val downloads = page.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(downloads).requestCount)
        assertEquals(server.baseUrl() + "apk/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).uri.toString())
        assertFalse(dialog.findViewById<TextView>(R.id.dialog_fragment_confirm).isEnabled)
    }

    /** The app as if this version were installed. */
    private fun installed(versionName: String, versionCode: Int) {
        // Robolectric's mutable PackageInfo for the app under test; the version is changed before
        // the page is launched so that the page's update check reads the new values.
        val info = shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().packageName)
        info.versionName = versionName
        @Suppress("DEPRECATION")
        info.versionCode = versionCode
    }

    @Test
    fun updateBelowTheMinimumVersionCannotBePutOff() {
        // An installed 1.4.0 (code 140) makes the offered update one that cannot be put off, so
        // the dialog hides its cancel button.
        installed("1.4.0", 140)
        signedIn("zhangwei")
        val page = launch(MineDataActivity::class.java)
        click(binding(page).itemTwo)
        waitUntil("the update dialog") { updateDialog(page)?.dialog?.isShowing == true }
        assertEquals(View.GONE, updateDialog(page)!!.dialog!!.findViewById<TextView>(R.id.dialog_fragment_cancel).visibility)
    }

    @Test
    fun updateCheckOnTheLatestVersionSaysSo() {
        // Installing 1.7.0, the version the server offers in the update test above, produces a
        // toast and no dialog fragment at all.
        installed("1.7.0", 170)
        signedIn("zhangwei")
        val page = launch(MineDataActivity::class.java)
        click(binding(page).itemTwo)
        waitUntil("the answer") { toastText() == page.getString(R.string.is_latest_version) }
        assertEquals(null, updateDialog(page))
    }

    @Test
    fun riskDialogOpensCustomerServiceWithTheProfile() {
        signedIn("zhangwei")
        val page = launch(MineDataActivity::class.java)
        page.showWindManageDialog()
        // Idling the main looper lets the dialog fragment's transaction run before it is looked up
        // by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as CommonDialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.dialog_fragment_confirm).performClick()
        // The customer-service SDK is read back for the title it was opened with, the signed-in
        // agent's user id and profile data, and the source's FAQ group id.
        waitUntil("the service chat") { Unicorn.openedTitle() != null }
        assertEquals(page.getString(R.string.qi_yu_title), Unicorn.openedTitle())
        assertEquals("10001", Unicorn.userInfo().userId)
        assertTrue(Unicorn.userInfo().data.contains("华东一部"))
        assertEquals(2875517L, Unicorn.openedSource().faqGroupId)
    }

    @Test
    fun downloadPageShowsTheMerchantAppCode() {
        signedIn("zhangwei")
        // The download page needs only a signed-in agent: it shows its toolbar title and a visible
        // QR code image.
        val page = launch(DownLoadAppActivity::class.java)
        assertEquals(page.getString(R.string.mine_down_load), page.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<ImageView>(R.id.iv_down_load_qr_code).visibility)
    }
}

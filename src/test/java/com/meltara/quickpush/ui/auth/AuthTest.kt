/*
 * Drives the launch and sign-in screens against the test server. Each test launches an activity,
 * types into its fields and clicks, then reads what follows: the screen it opens, the latest toast
 * or dialog, or the agent the server stores. signIn fills the login screen and waits until the
 * server has issued an SMS code for the mobile. It types that code into the dialog and returns the
 * class of the next screen. bindQuick then binds a quick account on its own screen, and the
 * password tests start from there. Server-side checks are awaited with waitUntil; checks the
 * screen makes itself are read right after the click.
 */
package com.meltara.quickpush.ui.auth

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.auth.view.BindQuickActivity
import com.meltara.quickpush.ui.auth.view.ForgetPwdActivity
import com.meltara.quickpush.ui.auth.view.LoginActivity
import com.meltara.quickpush.ui.auth.view.UpdateInitialPasswordActivity
import com.meltara.quickpush.ui.main.view.MainActivity
import com.meltara.quickpush.ui.splash.SplashActivity
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.widge.view.FormLineView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Launch, sign-in with its SMS check, quick-account binding, password changes, the login log and forced re-login (A1-A6, A10, A11). */
class AuthTest : AppTest() {

    private fun splashTarget(): String {
        val splash = launch(SplashActivity::class.java)
        // Each wait also advances the main looper's clock by 200 ms, so delayed work the splash
        // posted comes due; idling alone runs only work already due.
        waitUntil("the splash to move on") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            started(splash) != null
        }
        return nextScreen(splash)
    }

    @Test
    fun launchOpensLoginOrMainByLoginState() {
        // Preferences are cleared before each test, so the first launch sees a signed-out user;
        // setting only the login flag is enough for the splash to pick MainActivity.
        assertEquals(LoginActivity::class.java.name, splashTarget())
        PreferenceMangerUtil.setLogin(true)
        assertEquals(MainActivity::class.java.name, splashTarget())
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /**
     * Gives a code certain to differ from the issued one: 111111 when the server issued 000000,
     * and 000000 for anything else.
     */
    private fun wrongCode(code: String) = if (code == "000000") "111111" else "000000"

    /**
     * Looks up the latest dialog on every call, so it finds the SMS dialog only once the login
     * call has put it up.
     */
    private fun smsDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Signs in through the login screen and its SMS dialog; returns the screen it opens next. */
    private fun signIn(name: String, password: String, mobile: String): Class<*> {
        val login = launch(LoginActivity::class.java)
        type(login, R.id.et_login_name, name)
        type(login, R.id.et_login_pwd, password)
        click(login.findViewById(R.id.btn_login))
        // The code exists on the server only once the login request has reached it; reading it
        // there is how the test learns what the user would receive.
        waitUntil("the SMS code") { server.smsCode(mobile) != null }
        smsDialog().findViewById<EditText>(R.id.et_sms_code)!!.setText(server.smsCode(mobile))
        smsDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return Class.forName(nextScreen(login))
    }

    @Test
    fun loginChecksFieldsPasswordAndSmsCode() {
        val login = launch(LoginActivity::class.java)
        val button = login.findViewById<TextView>(R.id.btn_login)
        type(login, R.id.et_login_name, "zhangwei")
        assertFalse(button.isEnabled)
        type(login, R.id.et_login_pwd, "wrong-password")
        click(button)
        // The refusal comes from the server off the main thread, so its toast is awaited rather
        // than read at once.
        waitUntil("the server's refusal") { toastText() == "账号或密码错误" }

        type(login, R.id.et_login_pwd, "Zw123456")
        click(button)
        waitUntil("the SMS code") { server.smsCode("13800000001") != null }
        val dialog = smsDialog()
        dialog.findViewById<EditText>(R.id.et_sms_code)!!.setText(wrongCode(server.smsCode("13800000001")!!))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the wrong code refused") { toastText() == "验证码错误" }
        // A wrong code leaves the SMS dialog open and opens no screen, so the user can type the
        // code again.
        assertTrue(dialog.isShowing)
        assertNull(started(login))

        dialog.findViewById<EditText>(R.id.et_sms_code)!!.setText(server.smsCode("13800000001"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(login))
        assertTrue(PreferenceMangerUtil.isLogin())
        assertFalse(dialog.isShowing)
    }

    /** Binds a quick account on its screen; the screen it opens next. */
    private fun bindQuick(name: String, password: String): String {
        val bind = launch(BindQuickActivity::class.java)
        type(bind, R.id.et_login_name, name)
        type(bind, R.id.et_login_pwd, password)
        click(bind.findViewById(R.id.btn_login))
        return nextScreen(bind)
    }

    @Test
    fun bindingQuickAccountLeadsByItsDefaultPassword() {
        // This seeded agent has no quick account yet, so sign-in routes to the binding screen;
        // binding with 888888 leads on to the initial-password screen, and the server records the
        // bound name.
        assertEquals(BindQuickActivity::class.java, signIn("lina", "Ln123456", "13800000002"))
        assertEquals(UpdateInitialPasswordActivity::class.java.name, bindQuick("qp_li", "888888"))
        assertEquals("qp_li", server.agent("lina").get("quickAccount").asString)
    }

    @Test
    fun boundQuickAccountWithChangedPasswordOpensMain() {
        signIn("wangfang", "Wf123456", "13800000003")
        // Binding with a password other than 888888 goes straight to the main screen, and the
        // login flag is then set.
        assertEquals(MainActivity::class.java.name, bindQuick("qp_wang", "Qp123456"))
        assertTrue(PreferenceMangerUtil.isLogin())
    }

    @Test
    fun initialPasswordIsReplacedUnderItsRules() {
        signIn("lina", "Ln123456", "13800000002")
        bindQuick("qp_li", "888888")
        // The update screen is launched fresh rather than from bindQuick's started intent; the
        // session and user saved by the sign-in carry over to it.
        val update = launch(UpdateInitialPasswordActivity::class.java)
        val newPwd = update.findViewById<FormLineView>(R.id.flv_new_pwd).findViewById<EditText>(R.id.right_et)
        val confirm = update.findViewById<FormLineView>(R.id.flv_confirm_pwd).findViewById<EditText>(R.id.right_et)
        val done = update.findViewById<TextView>(R.id.complete_btn)
        newPwd.setText("abc12345")
        confirm.setText("abc12346")
        click(done)
        // These rule checks are made by the screen itself: each toast is read right after the
        // click, with no wait for the server.
        assertEquals(update.getString(R.string.pwd_is_different), toastText())
        newPwd.setText("abc")
        confirm.setText("abc")
        click(done)
        assertEquals(update.getString(R.string.new_pwd_no_rule), toastText())

        newPwd.setText("abc12345")
        confirm.setText("abc12345")
        click(done)
        assertEquals(MainActivity::class.java.name, nextScreen(update))
        assertEquals(update.getString(R.string.update_success), toastText())
        assertTrue(PreferenceMangerUtil.isLogin())
    }

    @Test
    fun forgottenPasswordIsResetBySmsCode() {
        val forget = launch(ForgetPwdActivity::class.java)
        fun line(id: Int) = forget.findViewById<FormLineView>(id)
        line(R.id.first_line).findViewById<EditText>(R.id.right_et).setText("13800000003")
        // Tapping the second line's right-hand text asks the server for a reset code for the
        // number typed in the first line.
        click(line(R.id.second_line).findViewById(R.id.right_text))
        waitUntil("the reset code") { server.smsCode("13800000003") != null }
        line(R.id.third_line).findViewById<EditText>(R.id.right_et).setText("newpass99")
        line(R.id.second_line).findViewById<EditText>(R.id.right_et).setText(wrongCode(server.smsCode("13800000003")!!))
        click(forget.findViewById(R.id.submit_button))
        waitUntil("the wrong code refused") { toastText() == "验证码错误" }
        // A refused code leaves the screen open; only a successful reset finishes it.
        assertFalse(forget.isFinishing)

        line(R.id.second_line).findViewById<EditText>(R.id.right_et).setText(server.smsCode("13800000003"))
        click(forget.findViewById(R.id.submit_button))
        waitUntil("the reset") { forget.isFinishing }
        // The server stores the MD5 of the password, so the new password is compared through the
        // same hash.
        assertEquals(Md5Utils.md5("newpass99"), server.agent("wangfang").get("password").asString)
    }

    @Test
    fun mainScreenUploadsLoginLogWithPublicAddress() {
        signedIn("zhangwei")
        launch(MainActivity::class.java)
        // Opening the main screen while signed in uploads exactly one login log entry; its ip
        // field is then checked against the loopback address.
        waitUntil("the login log") { server.agent("zhangwei").getAsJsonArray("loginLogs").size() == 1 }
        assertEquals("127.0.0.1", server.agent("zhangwei").getAsJsonArray("loginLogs")[0].asJsonObject.get("ip").asString)
    }

    @Test
    fun expiredTokenLeadsBackToLogin() {
        signIn("zhangwei", "Zw123456", "13800000001")
        // Expiring every server session makes the main screen's calls fail authentication, which
        // puts up the re-login dialog.
        server.expireSessions()
        launch(MainActivity::class.java)
        waitUntil("the re-login dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.dialog_confirm).performClick()
        // The login screen is started from the application context, not from the main activity, so
        // it is read from the application's queue of started activities.
        assertEquals(LoginActivity::class.java.name, startedFromApp()!!.component!!.className)
        assertFalse(PreferenceMangerUtil.isLogin())
    }
}

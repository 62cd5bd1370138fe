package com.meltara.quickpush

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.Preference
import com.meltara.quickpush.utils.PreferenceMangerUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.gateway.GatewayServer

/**
 * Base of the app's tests: the gateway stand-in runs in-process on a free port and the app's
 * gateway setting points at it; helpers wait for the app's background calls and read what the
 * screens show.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: GatewayServer

    /** A fresh gateway per test, so each starts from the seed; and no settings left by another test. */
    @Before
    fun startServer() {
        server = GatewayServer.start(0)
        System.setProperty("quickpush.gateway", server.gatewayUrl())
        Preference.preference.edit().clear().commit()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Signs the agent in as a finished login leaves the app: the server's session and the saved user. */
    fun signedIn(loginName: String) {
        val agent = server.agent(loginName)!!
        PreferenceMangerUtil.token = server.signIn(loginName, KeyboardUtils.getDeviceId(RuntimeEnvironment.getApplication()))
        PreferenceMangerUtil.userId = agent.get("userId").asString
        PreferenceMangerUtil.setUserName(agent.get("realName").asString)
        PreferenceMangerUtil.setAvatar(agent.get("avatar").asString)
        PreferenceMangerUtil.setUserType(agent.get("userType").asInt)
        PreferenceMangerUtil.setLogin(true)
    }

    /** Runs the main looper until the condition holds (the app's calls run on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get()
    }

    /** The activity that the given one started last, or null. */
    fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

    /** Waits for the next screen the activity opens and takes it off the queue; its class name. */
    fun nextScreen(activity: Activity): String {
        waitUntil("the next screen") { started(activity) != null }
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    /** The activity started last from a non-activity context, or null. */
    fun startedFromApp(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    /** The text of the app's latest centred toast. */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(R.id.tv_toast_msg)?.text?.toString()
    }

    fun click(view: View) {
        assertTrue("${view.javaClass.simpleName} is enabled", view.isEnabled)
        view.performClick()
    }
}

package com.meltara.quickpush

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.Preference
import com.meltara.quickpush.utils.PreferenceMangerUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.gateway.GatewayServer
import java.util.concurrent.TimeUnit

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
        assertSeen(view)
        assertTrue("${view.javaClass.simpleName} is enabled", view.isEnabled)
        view.performClick()
    }

    /** Lays the screen out at the window's size. */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /** Taps the view (its middle unless told) as a finger does: the touch goes to whatever is drawn on top there. */
    fun tap(view: View, inX: Float = view.width / 2f, inY: Float = view.height / 2f) {
        assertSeen(view)
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + inX
        val y = at[1] + inY
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pulls down from the view's upper part as a finger does, far enough to refresh, and lets go (the test draws natively). */
    fun pull(view: View) {
        assertSeen(view)
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 4f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x, y + step * 30f, 0))
        }
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y + 300f, 0))
        // The spinner's animation, whose end starts the refresh, moves only as frames are drawn, and
        // the host draws none: each frame is drawn here at its time, as a phone's window does.
        val frame = Canvas(Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888))
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(view.rootView)
        val frameTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        repeat(10) {
            frameTime.setLong(attachInfo, SystemClock.uptimeMillis())
            view.rootView.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags the list up with a finger until its end is in view, each time letting the list come to rest, as a user reaching a paged list's end does. */
    fun scrollToEnd(list: View) {
        val at = IntArray(2)
        list.getLocationInWindow(at)
        val x = at[0] + list.width / 2f
        val from = at[1] + list.height * 0.8f
        for (drag in 1..30) {
            if (!list.canScrollVertically(1)) return
            val time = SystemClock.uptimeMillis()
            list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
            for (step in 1..10) {
                list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x, from - step * list.height * 0.06f, 0))
            }
            list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, from - list.height * 0.6f, 0))
            // the second in which the list's fling runs out and it comes to rest
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
    }

    /** The view's text once it shows whole: no line wider than the view, none below it, and no parent cutting it off. */
    fun wholeText(view: TextView): String {
        assertSeen(view)
        val name = "${view.javaClass.simpleName} ${view.text}"
        val layout = view.layout
        val room = view.width - view.totalPaddingLeft - view.totalPaddingRight
        for (line in 0 until layout.lineCount) {
            assertTrue("$name shows line $line whole", layout.getLineWidth(line) <= room + 1 && layout.getEllipsisCount(line) == 0)
        }
        assertTrue("$name shows every line", layout.height <= view.height - view.totalPaddingTop - view.totalPaddingBottom + 1)
        val seen = Rect()
        assertTrue("$name is not cut off", view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        return view.text.toString()
    }

    /** Fails unless every word the row shows lies whole inside the window, none drawn over another. */
    fun assertApart(row: View) {
        fun shown(v: View): List<TextView> = if (v is TextView) listOfNotNull(v.takeIf { it.isShown && it.text.isNotEmpty() })
            else if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else emptyList()
        val texts = shown(row)
        val boxes = texts.map { wholeText(it); Rect().also { box -> it.getGlobalVisibleRect(box) } }
        for (i in boxes.indices) for (j in i + 1 until boxes.size) {
            assertFalse("${texts[i].text} clear of ${texts[j].text}", Rect.intersects(boxes[i], boxes[j]))
        }
    }

    /** The view and every view inside it. */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The screen's empty cover (暂无数据) that is up, its own or a page's, or null. */
    fun emptyCover(activity: Activity): View? = views(activity.window.decorView).firstOrNull { it.id == R.id.empty_layout && it.isShown }

    /**
     * Fails unless the screen's empty cover (or the given one) is up and lies clear of each view, so the
     * bars above it stay in sight, and a finger on it opens nothing: a tap on its middle, or over any row
     * or button still left under it, starts no screen and no dialog.
     */
    fun assertCoverClearOf(activity: Activity, vararg ids: Int, cover: View = checkNotNull(emptyCover(activity)) { "the empty cover is up" }) {
        val box = Rect().also { cover.getGlobalVisibleRect(it) }
        for (id in ids) {
            val bar = activity.findViewById<View>(id)
            assertFalse("the cover lies over ${activity.resources.getResourceEntryName(id)}", Rect.intersects(box, Rect().also { bar.getGlobalVisibleRect(it) }))
        }
        val under = views(activity.window.decorView).filter { it.hasOnClickListeners() && it.isShown }
            .mapNotNull { control -> Rect().takeIf { control.getGlobalVisibleRect(it) } }
            .filter { box.contains(it.centerX(), it.centerY()) }
        val dialog = ShadowDialog.getLatestDialog()
        tap(cover)
        under.forEach { tap(cover, it.exactCenterX() - box.left, it.exactCenterY() - box.top) }
        assertNull("a tap on the cover starts nothing", started(activity))
        assertSame("a tap on the cover opens no dialog", dialog, ShadowDialog.getLatestDialog())
    }

    /** What the user reads on the view: its text, once it is seen. */
    fun shownText(view: TextView): String {
        assertSeen(view)
        return view.text.toString()
    }

    /**
     * Fails unless a user can see the view: shown, with a size, and inside the window, or inside a
     * list or scroll view that is itself seen (the user scrolls to it).
     */
    fun assertSeen(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val name = "${view.javaClass.simpleName} ${(view as? TextView)?.text ?: ""}"
        assertTrue("$name is shown", view.isShown)
        assertTrue("$name has a size", view.width > 0 && view.height > 0)
        var parent: ViewParent? = view.parent
        while (parent is View) {
            if (parent is ScrollView || parent is NestedScrollView || parent is AbsListView || parent is RecyclerView || parent is HorizontalScrollView) {
                return assertSeen(parent)
            }
            parent = (parent as View).parent
        }
        val metrics = view.resources.displayMetrics
        val seen = Rect()
        assertTrue("$name lies inside the window",
            view.getGlobalVisibleRect(seen) && seen.intersect(0, 0, metrics.widthPixels, metrics.heightPixels))
    }
}

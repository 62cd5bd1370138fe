/*
 * Robolectric tests for the in-app web screens and the native features their pages call. Pages are
 * launched with web_url, showTitle and title extras. pageSends drives the JS bridge from the page
 * side by calling the bridge object's send method by reflection. answerTo reads the app's reply
 * back from the last script the web view evaluated. Pages and uploads are real HTTP requests to
 * the mock server through fetch, and native follow-ups (camera, picture browser, map app) are
 * checked through the intents the page activity records.
 */
package com.meltara.quickpush.ui.h5

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.SurfaceHolder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityCameraBinding
import com.meltara.quickpush.ui.open.view.CameraActivity
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.jsbridge.BridgeWebView
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.dialog.CommonBottomDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The in-app web pages and their JS bridge, the Mine web entries, full-screen pictures, map navigation and the camera (A14, N1-N3, N5). */
class WebTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun webView(activity: Activity) = activity.findViewById<BridgeWebView>(R.id.web_view)

    /** What the page's script does: sends a message through the bridge interface the web view offers it. */
    private fun pageSends(activity: Activity, handler: String, data: String?, callbackId: String? = null) {
        val message = JsonObject()
        message.addProperty("handlerName", handler)
        message.addProperty("data", data)
        message.addProperty("callbackId", callbackId)
        // The bridge object is the one the web view registered under BridgeWebView.INTERFACE; the
        // shadow keeps it so the test can call it as page script would.
        val bridge = shadowOf(webView(activity)).getJavascriptInterface(BridgeWebView.INTERFACE)
        // send may not be public, so it is opened by reflection and given the JSON message string.
        bridge.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }.invoke(bridge, message.toString())
        // Idling the main looper runs the work the bridge posted, so any reply or started activity
        // is in place when pageSends returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The answer the app last handed the page for the given call, or null. */
    private fun answerTo(activity: Activity, callbackId: String): String? {
        // Only the last evaluated script is kept, so a reply is found only if no later script has
        // replaced it.
        val script = shadowOf(webView(activity)).lastEvaluatedJavascript ?: return null
        // Takes the JSON between the native-message call and its last ");". Both steps fall back
        // to an empty string, so a script of any other shape gives null.
        val json = script.substringAfter("_handleMessageFromNative(", "").substringBeforeLast(");", "")
        if (json.isEmpty()) return null
        val message = JsonParser().parse(json).asJsonObject
        // A reply counts only when its responseId equals the callbackId. For example, the reply to
        // cb_1 read while waiting for cb_2 yields null.
        return if (message.get("responseId")?.asString == callbackId) message.get("responseData").asString else null
    }

    private fun fetch(url: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        val status = connection.responseCode
        // From status 400 up, HttpURLConnection throws on inputStream, so the error stream is read
        // instead, which lets the 404 case return a body.
        val body = (if (status < 400) connection.inputStream else connection.errorStream).readBytes().toString(Charsets.UTF_8)
        return status to body
    }

    @Test
    fun staffManagementOpensItsPageOnTheH5Host() {
        signedIn("zhangwei")
        // As the Mine tab's staff row builds it.
        val url = AppConfig.getH5Host() + "/staffList?hasShowCommission=2&hasSuperSalesman=1&userType=3"
        val page = launch(Html5Activity::class.java, Intent(app, Html5Activity::class.java)
                .putExtra("showTitle", false).putExtra("web_url", url))
        assertEquals(url, shadowOf(webView(page)).lastLoadedUrl)
        // With showTitle false the native title bar is hidden.
        assertEquals(View.GONE, page.findViewById<TextView>(R.id.layout_html_top).visibility)
        val (status, body) = fetch(url)
        assertEquals(200, status)
        assertTrue(body.contains("员工管理"))
        // An unknown path returns 404, so the 200 above is not a catch-all.
        assertEquals(404, fetch(AppConfig.getH5Host() + "/noSuchPage").first)
    }

    @Test
    fun protocolPageShowsItsTitle() {
        val url = AppConfig.getH5Host() + "/merchantManger"
        val page = launch(Html5Activity::class.java, Intent(app, Html5Activity::class.java)
                .putExtra("web_url", url).putExtra("showTitle", true).putExtra("title", "服务协议"))
        val title = page.findViewById<TextView>(R.id.layout_html_top)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("服务协议", title.text.toString())
    }

    @Test
    fun trainingSiteOpensInTheThirdPartyPage() {
        // As the Mine tab's training row builds it.
        val intent = Intent(app, ThreeHtml5Activity::class.java)
                .putExtra("showTitle", false)
                .putExtra("status_bar_color", R.color.color_blue_15a9ff)
                .putExtra("web_url", "https://edu.training.example/index.aspx?f=m")
        val page = launch(ThreeHtml5Activity::class.java, intent)
        // The third-party page loads the given URL unchanged.
        assertEquals("https://edu.training.example/index.aspx?f=m", shadowOf(webView(page)).lastLoadedUrl)
    }

    @Test
    fun storePageReadsTheStoreAndUploadsAPicture() {
        signedIn("zhangwei")
        val store = "{\"storeName\":\"西湖店\",\"uid\":\"7\"}"
        // As the merchant's store page opens it for an ants store.
        val opener = launch(Activity::class.java)
        // run starts the page from the opener with the store JSON, and the recorded intent is then
        // launched as the page.
        Html5Activity.run(opener, store, AppConfig.instance.h5Host + "/merchantManger/antsStore?time=1")
        val page = launch(Html5Activity::class.java, shadowOf(opener).nextStartedActivity)
        pageSends(page, "getStoreInfo", null, "cb_1")
        // getStoreInfo answers with the exact store JSON the page was opened with.
        assertEquals(store, answerTo(page, "cb_1"))

        // An upload request of type 0 opens the camera for a result.
        pageSends(page, "uploadImage", "{\"type\":0}", "cb_2")
        val camera = shadowOf(page).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)
        val photo = File(app.cacheDir, "door.jpg")
        // Any bytes will do for the photo, since the stored object is compared byte for byte.
        photo.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 4, 0xFF.toByte(), 0xD9.toByte()))
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK,
                Intent().putExtra(AppConfig.ExtraKeys.extraImagePath, photo.absolutePath))
        // The upload finishes in the background, so the answer has to be awaited.
        waitUntil("the upload answer") { answerTo(page, "cb_2") != null }
        val url = JsonParser().parse(answerTo(page, "cb_2")).asJsonObject.get("url").asString
        // The answer's url must lie under the mock server's oss/h5/ path and carry no query
        // string.
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/h5/") && !url.contains("?"))
        // The stored object is looked up by the path after oss/ and must match the photo's bytes.
        assertArrayEquals(photo.readBytes(), server.oss().stored(url.removePrefix(server.baseUrl() + "oss/")))
        assertEquals(200, fetch(url).first)
    }

    @Test
    fun pageBrowsesPicturesFullScreen() {
        val page = launch(Html5Activity::class.java, Intent(app, Html5Activity::class.java)
                .putExtra("web_url", AppConfig.getH5Host() + "/merchantManger"))
        // index 1 picks the second of the two picture URLs.
        pageSends(page, "browsePic", "{\"urls\":[\"${server.baseUrl()}oss/a.jpg\",\"${server.baseUrl()}oss/b.jpg\"],\"index\":1}")
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(JBrowseImgActivity::class.java.name, opened.component!!.className)
        val browse = launch(JBrowseImgActivity::class.java, opened)
        val pager = browse.findViewById<ViewPager>(R.id.vp_pager)
        // The pager holds both pictures and opens at the chosen one.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun navigationNeedsAMapApp() {
        val page = launch(Html5Activity::class.java, Intent(app, Html5Activity::class.java)
                .putExtra("web_url", AppConfig.getH5Host() + "/merchantManger"))
        val address = "{\"address\":\"西湖区文三路1号3#楼\",\"latitude\":30.28,\"longitude\":120.15}"
        pageSends(page, "navigation", address)
        // With no map app installed, the page only shows the no-map toast.
        assertEquals(page.getString(R.string.no_map), toastText())

        // Once a package of that name is installed, the app offers it in a bottom dialog.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        pageSends(page, "navigation", address)
        val dialog = page.supportFragmentManager.findFragmentByTag("CommonBottomDialogFragment") as CommonBottomDialogFragment
        val item = dialog.dialog!!.findViewById<LinearLayout>(R.id.ll_bottom_dialog_content).getChildAt(0) as TextView
        assertEquals(page.getString(R.string.gd_map), item.text.toString())
        item.performClick()
        val route = shadowOf(page).nextStartedActivity
        // Tapping the dialog's first entry starts an intent aimed at that package.
        assertEquals("com.autonavi.minimap", route.`package`)
        assertTrue(route.dataString!!.contains("dlat=30.28"))
        // getQueryParameter decodes the value, so the address compares with its # intact.
        assertEquals("西湖区文三路1号3#楼", route.data!!.getQueryParameter("dname"))
    }

    @Test
    fun cameraHandsBackThePhotoItTakes() {
        // As a photo row opens it: the ID-card front (type 1).
        val camera = launch(CameraActivity::class.java, Intent(app, CameraActivity::class.java)
                .putExtra(AppConfig.ExtraKeys.extraTakeImageType, 1))
        // The camera screen's binding is read from BaseActivity's mBinding field by reflection.
        val binding = BaseActivity::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(camera) as ActivityCameraBinding
        val preview = binding.cameraPreview
        val holder = shadowOf(preview).fakeSurfaceHolder
        // Robolectric's fake holder never calls back on its own, so surfaceCreated is called by
        // hand on each registered callback.
        for (callback in holder.callbacks) (callback as SurfaceHolder.Callback).surfaceCreated(holder)
        click(binding.captureIcon)
        // Idling runs the capture work posted to the main looper before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val path = shadowOf(camera).resultIntent.getStringExtra(AppConfig.ExtraKeys.extraImagePath)!!
        // The saved file's name starts with camera_ followed by the requested type, 1 here.
        assertTrue(File(path).exists() && File(path).name.startsWith("camera_1_"))
    }
}

/*
 * Hosts a WebView page and answers its bridge calls, most of which start native flows. uploadImage
 * stores the page's callback and photo type and then opens CameraActivity. On RESULT_OK the image
 * path goes to UploadImgModel.cutH5Pic. The next of the four upload LiveData to fire is turned
 * into JSON, with url and type added, and sent back through that callback, which is then dropped.
 * browsePic opens the full-screen viewer, and navigation shows the map helper's dialog.
 * getStoreInfo returns the launch data extra unchanged. The back key first walks back through the
 * page's history.
 */
package com.meltara.quickpush.ui.h5

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityHtml5Binding
import com.meltara.quickpush.ui.h5.model.BrowsePicBean
import com.meltara.quickpush.ui.h5.model.HtmlAddressBean
import com.meltara.quickpush.ui.h5.model.HtmlUploadImageBean
import com.meltara.quickpush.ui.open.view.CameraActivity
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.MapAddressHelper
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.jsbridge.BridgeHandler
import com.meltara.quickpush.utils.jsbridge.CallBackFunction
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity

/**
 * In-app web page (extra `web_url`) with the JS bridge: the page can have an image taken and
 * uploaded (uploadImage), pictures shown full screen (browsePic), a route to an address opened in a
 * map app (navigation), the data the opener handed over read (getStoreInfo) and events logged (log).
 * `showTitle` shows the title bar with `title` or else the page's own title.
 */
class Html5Activity : BaseActivity<ActivityHtml5Binding>() {

    companion object {
        private const val REQUEST_TAKE_IMAGE = 64

        /**
         * getStoreInfo hands data to the page verbatim. run sets neither showTitle nor title, so
         * the title bar stays hidden.
         */
        fun run(context: Context, data: String?, url: String) {
            val intent = Intent(context, Html5Activity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private val uploadModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(UploadImgModel::class.java)
    }

    /** The page's callback for the image being taken and uploaded, and its type. */
    private var uploadCallBack: CallBackFunction? = null
    /**
     * Kept between the bridge call and the camera result so that both the crop and the answer
     * carry the page's type; it is 0 when the page sent no type.
     */
    private var uploadType = 0

    override fun getLayoutId(): Int = R.layout.activity_html5

    override fun initView() {
        initBaseView(uploadModel, null)
        // leftView is cast, so the layout must supply it as a TextView.
        val title = mBinding.leftView as TextView
        title.visibility = if (intent.getBooleanExtra("showTitle", false)) View.VISIBLE else View.GONE
        title.text = intent.getStringExtra("title")
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // The page's own title is used only when no title extra was given, and the view
                // stays hidden either way unless showTitle was true.
                if (intent.getStringExtra("title").isNullOrEmpty()) title.text = pageTitle
            }
        }
        registerHandlers()
        // Each upload stream supplies its own address. uploadUrl has its query string stripped,
        // the recognised results give imageUrl or url, and the bank-card result goes back with a
        // null url.
        uploadModel.mOCRUrl.observe(this, Observer { it?.let { uploaded(RegexUtils.stripQueryString(it.uploadUrl), it) } })
        uploadModel.getOCRInfo().observe(this, Observer { it?.let { uploaded(it.imageUrl, it) } })
        uploadModel.getLicenseUrl().observe(this, Observer { it?.let { uploaded(it.url, it) } })
        uploadModel.getOCRBankInfo().observe(this, Observer { it?.let { uploaded(null, it) } })
    }

    private fun registerHandlers() {
        val web = mBinding.webView
        // Calls whose name has no registered handler are routed to NoOpBridgeHandler's instance.
        web.defaultHandler = NoOpBridgeHandler.instance
        web.registerHandler("log", LoggingBridgeHandler.instance)
        web.registerHandler("getStoreInfo", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                function?.onCallBack(intent.getStringExtra("data"))
            }
        })
        web.registerHandler("uploadImage", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // When Gson yields null, as it does for null data, the type falls back to 0.
                val bean = Gson().fromJson<HtmlUploadImageBean?>(data, HtmlUploadImageBeanType().type)
                uploadType = bean?.type ?: 0
                // Only one pending callback is kept, so a second uploadImage before the first
                // answer replaces it.
                uploadCallBack = function
                startActivityForResult(Intent(mContext, CameraActivity::class.java)
                        .putExtra(AppConfig.ExtraKeys.extraTakeImageType, uploadType), REQUEST_TAKE_IMAGE)
            }
        })
        web.registerHandler("browsePic", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // Null data or null urls end the call without opening the viewer, and the page's
                // callback is not called.
                val bean = Gson().fromJson<BrowsePicBean?>(data, BrowsePicBeanType().type) ?: return
                val urls = ArrayList(bean.urls ?: return)
                // The pictures grow out of the page itself.
                val rect = Rect()
                web.getGlobalVisibleRect(rect)
                // Every picture gets the same rectangle, the WebView's visible area on screen, as
                // its starting bounds.
                JBrowseImgActivity.start(this@Html5Activity, urls, bean.index, urls.map { rect })
            }
        })
        web.registerHandler("navigation", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                val bean = Gson().fromJson<HtmlAddressBean?>(data, HtmlAddressBeanType().type) ?: return
                // A missing address is shown as an empty string, and latitude and longitude are
                // passed on even when null.
                MapAddressHelper(mContext, bean.latitude, bean.longitude).showDialog(bean.address ?: "", supportFragmentManager)
            }
        })
    }

    /** Answers the page's upload call with the picture's address and, for the recognised types, what was read. */
    private fun uploaded(url: String?, result: Any) {
        // The result's own fields become the JSON body, and url and type are added beside them.
        // For example, a licence upload of type 3 answers with the licence result's fields plus
        // url and type 3.
        val answer = Gson().toJsonTree(result).asJsonObject
        answer.addProperty("url", url)
        answer.addProperty("type", uploadType)
        uploadCallBack?.onCallBack(answer.toString())
        // Cleared so that a later emission from any upload stream cannot answer the page a second
        // time.
        uploadCallBack = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TAKE_IMAGE && resultCode == Activity.RESULT_OK) {
            // A cancelled camera result sends nothing back, so the page's callback stays pending;
            // a missing path is passed as an empty string.
            uploadModel.cutH5Pic(this, data?.getStringExtra(AppConfig.ExtraKeys.extraImagePath) ?: "", uploadType)
        }
    }

    override fun loadData() {
        // A missing web_url loads an empty address.
        mBinding.webView.loadUrl(intent.getStringExtra("web_url") ?: "")
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else super.onBackPressed()
    }
}

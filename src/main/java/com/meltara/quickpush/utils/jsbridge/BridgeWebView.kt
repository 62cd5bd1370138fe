package com.meltara.quickpush.utils.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The WebView the H5 pages are shown in; the pages' JS bridge talks to it through BridgeHandler
 * and CallBackFunction.
 *
 * The page's script sees `window.WebViewJavascriptBridge.callHandler(name, data, callback)`,
 * injected when a page loads; its calls arrive as JSON
 * ({handlerName, data, callbackId}) through the `QuickPushBridge` interface and are handled on the
 * main thread; an answer goes back as {responseId, responseData}.
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val handlers = HashMap<String, BridgeHandler>()

    /** Takes the calls no registered handler is named for. */
    var defaultHandler: BridgeHandler? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(BridgeInterface(), INTERFACE)
        webViewClient = BridgeWebViewClient()
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    /** A message from the page's script: a call of a native handler. */
    private fun handleMessage(json: String) {
        val message = JsonParser().parse(json).asJsonObject
        val callbackId = message.text("callbackId")
        val reply = object : CallBackFunction {
            override fun onCallBack(data: String?) {
                if (callbackId == null) return
                val response = JsonObject()
                response.addProperty("responseId", callbackId)
                response.addProperty("responseData", data)
                dispatchToPage(response)
            }
        }
        val handler = handlers[message.text("handlerName") ?: ""] ?: defaultHandler
        handler?.handler(message.text("data"), reply)
    }

    private fun JsonObject.text(key: String): String? {
        val e = get(key)
        return if (e == null || e.isJsonNull) null else if (e.isJsonPrimitive) e.asString else e.toString()
    }

    private fun dispatchToPage(message: JsonObject) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative($message);", null)
    }

    private inner class BridgeInterface {
        @JavascriptInterface
        fun send(json: String) {
            post { handleMessage(json) }
        }
    }

    /** Puts the bridge script into every page that loads. */
    private inner class BridgeWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            view.evaluateJavascript(BRIDGE_SCRIPT, null)
        }
    }

    companion object {
        const val INTERFACE = "QuickPushBridge"

        private const val BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;" +
                "var callbacks={},id=0;" +
                "window.WebViewJavascriptBridge={" +
                "callHandler:function(n,d,cb){var m={handlerName:n,data:d};if(cb){var c='cb_'+(++id);callbacks[c]=cb;m.callbackId=c;}" +
                "QuickPushBridge.send(JSON.stringify(m));}," +
                "_handleMessageFromNative:function(m){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);}};" +
                "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();"
    }
}

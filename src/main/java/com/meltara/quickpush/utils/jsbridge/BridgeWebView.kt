package com.meltara.quickpush.utils.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

/**
 * A WebView with a two-way bridge: the page calls window.WebViewJavascriptBridge.callHandler(name,
 * data, callback) to reach a BridgeHandler registered here, and callHandler here calls a handler
 * the page registered with registerHandler; replies come back to the callbacks.
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val handlers = HashMap<String, BridgeHandler>()
    private val callbacks = HashMap<String, CallBackFunction>()
    private var nextCallbackId = 0

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(NativeSide(), "AndroidBridge")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                view.evaluateJavascript(BRIDGE_JS, null)
            }
        }
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    fun callHandler(handlerName: String, data: String?, callback: CallBackFunction?) {
        val callbackId = "native_cb_" + (++nextCallbackId)
        callback?.let { callbacks[callbackId] = it }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handle(" +
                JSONObject.quote(handlerName) + "," + JSONObject.quote(data ?: "") + "," + JSONObject.quote(callbackId) + ")", null)
    }

    /** Calls from the page arrive on a background thread and are handed to the main thread. */
    private inner class NativeSide {

        @JavascriptInterface
        fun send(handlerName: String, data: String?, callbackId: String?) {
            post {
                handlers[handlerName]?.handler(data, object : CallBackFunction {
                    override fun onCallBack(data: String?) {
                        if (callbackId != null) {
                            evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," +
                                    JSONObject.quote(data ?: "") + ")", null)
                        }
                    }
                })
            }
        }

        @JavascriptInterface
        fun reply(callbackId: String, data: String?) {
            post { callbacks.remove(callbackId)?.onCallBack(data) }
        }
    }

    companion object {
        private const val BRIDGE_JS = "if(!window.WebViewJavascriptBridge){window.WebViewJavascriptBridge={" +
                "handlers:{},callbacks:{},id:0," +
                "registerHandler:function(n,h){this.handlers[n]=h;}," +
                "callHandler:function(n,d,cb){var id='js_cb_'+(++this.id);if(cb){this.callbacks[id]=cb;}" +
                "AndroidBridge.send(n,typeof d==='string'?d:JSON.stringify(d),id);}," +
                "_reply:function(id,d){var cb=this.callbacks[id];if(cb){delete this.callbacks[id];cb(d);}}," +
                "_handle:function(n,d,id){var h=this.handlers[n];if(h){h(d,function(r){" +
                "AndroidBridge.reply(id,typeof r==='string'?r:JSON.stringify(r));});}}};" +
                "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));}"
    }
}

package com.meltara.quickpush.utils.jsbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView the H5 pages are shown in; the pages' JS bridge talks to it through BridgeHandler
 * and CallBackFunction.
 */
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

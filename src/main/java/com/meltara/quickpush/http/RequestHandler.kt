package com.meltara.quickpush.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Rewrites each request before it goes out and sees each response as it comes back; run by
 * HttpClientFactory's interceptor.
 */
interface RequestHandler {
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request

    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response
}

/*
 * Hands out Retrofit service proxies from one singleton that is created on first use of instance.
 * Each proxy's calls go through the shared client with a 15 s connect limit and a 30 s read limit.
 * On each call the handler rewrites the request, the network answers, and the handler may replace
 * the response.
 */
package com.meltara.quickpush.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services: one OkHttp client whose interceptor hands every call through
 * CommonRequestHandler, Gson bodies and RxJava 2 calls.
 */
class HttpClientFactory private constructor() {

    private val handler: RequestHandler = CommonRequestHandler()

    private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                handler.onAfterRequest(chain.proceed(handler.onBeforeRequest(chain.request(), chain)), chain)
            })
            .build()

    /**
     * A new Retrofit is built on each call, and baseUrl must end in a slash or Retrofit's builder
     * rejects it.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)

    companion object {
        val instance by lazy { HttpClientFactory() }
    }
}

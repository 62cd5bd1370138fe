/*
 * Rewraps each outgoing POST into a single signed form request to the gateway URL; other methods
 * pass through unchanged. onBeforeRequest hands POSTs to rebuildPostRequest, which reads the
 * original body through bodyToString and builds a BaseRequest from it. The MD5 of that
 * BaseRequest's JSON becomes the sign field. onAfterRequest reads a peeked copy of the response
 * body as UTF-8 text and returns the response itself.
 */
package com.meltara.quickpush.http

import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.meltara.quickpush.App
import com.meltara.quickpush.base.BaseRequest
import com.meltara.quickpush.util.DefaultSpec
import com.meltara.quickpush.util.GenericSpec
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.Md5Utils
import com.meltara.quickpush.utils.PreferenceMangerUtil
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder
import java.nio.charset.Charset

class CommonRequestHandler : RequestHandler {
    override fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request {
        if (TextUtils.equals("POST",request.method())){
            return rebuildPostRequest(request)
        }else{
            return request
        }
    }

    override fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response {
        var reader: InputStreamReader? = null
        var bufReader: BufferedReader? = null
        var namedStr: ResponseBody? = null
        try{
            val charset = Charset.forName("UTF-8")
            // peekBody copies the body without consuming it, so the returned response can still be
            // read downstream.
            namedStr = response.peekBody(java.lang.Long.MAX_VALUE)
            reader = InputStreamReader(namedStr.byteStream(), charset)
            bufReader = BufferedReader(reader)
            val builder = StringBuilder()
            var line: String? = bufReader.readLine()
            do {
               builder.append(line)
               line = bufReader.readLine()
            } while (line != null)
        }catch (e: Exception){
            e.printStackTrace()
        }finally {
            // Closed in reverse order of creation; each is null-checked because the try can fail
            // before any of them is assigned.
            bufReader?.close()
            reader?.close()
            namedStr?.close()
        }
        return response
    }

    /**
     * 重构请求
     */
    private fun rebuildPostRequest(request: Request): Request {
        val requestBody = request.body()
        try{
            val baseRequest = BaseRequest()
            baseRequest.content = bodyToString(requestBody!!)
            baseRequest.deviceId = KeyboardUtils.getDeviceId(App.context)
            // The gateway prefix is stripped, so the rest of the URL is the method name. For
            // example, gatewayUrl + "user/login&urlVersion=2.0" gives method "user/login" and
            // version "2.0". Without the marker, the version falls back to "1.0".
            val old_method = request.url().toString().replace(AppConfig.gatewayUrl,"")
            val index = old_method.indexOf("&urlVersion=")
            if (index!=-1){
                baseRequest.method = old_method.substring(0,index)
                baseRequest.version = old_method.substring(index).replace("&urlVersion=","")
            }else{
                baseRequest.method = old_method
                baseRequest.version = "1.0"
            }
            // A token is put on baseRequest only when a stored token exists, so it is part of the
            // signed JSON only in that case.
            val spec = when (PreferenceMangerUtil.token.isNotEmpty()) {
                true -> {baseRequest.token = PreferenceMangerUtil.token
                    GenericSpec(Unit)}
                false -> {DefaultSpec}
            }
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val sourceData = gson.toJson(baseRequest)
            // Gson escapes the JSON body held in content. These replaces turn each \" back into a
            // plain quote and remove each double backslash before hashing. For example,
            // "{\"a\":1}" becomes "{"a":1}".
            val resultInput = sourceData.replace("\\\"", "\"")
                    .replace("\\\\", "")
            val builder = FormBody.Builder()
                    .add("appid",baseRequest.appid)
                    .add("token",PreferenceMangerUtil.token)
                    .add("deviceId",baseRequest.deviceId)
                    .add("method",baseRequest.method)
                    .add("sign",Md5Utils.md5(resultInput))
                    .add("version",baseRequest.version)
                    .add("appinfo","{\"client_ip\":\"${KeyboardUtils.getClientIp()}\"," +
                            "\"app_ua\":\"${Build.MODEL}\",\"app_version\":\"1.6.0\"," +
                            "\"platform\":\"Android\",\"uuid\":\"${KeyboardUtils.getUuid(App.context)}\"}")
                    .add("content",baseRequest.content)

            DebugLog.error("okhttp接口method:\t${baseRequest.method} \n请求参数content:\t${baseRequest.content}")
            // The URL is reset to the bare gateway, so the server routes by the method field and
            // header rather than by path. A null from HttpUrl.parse throws into the catch below.
            val newBody = request.newBuilder()
                    .addHeader("method",baseRequest.method)
                    .addHeader("content",URLEncoder.encode(baseRequest.content,"utf-8"))
                    .url(HttpUrl.parse(AppConfig.gatewayUrl)!!)
                    .post(builder.build())
                    .build()
            return newBody
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Any exception during the rebuild sends the original, unsigned request on unchanged.
        return request
    }
    /**
     * Serialises the body into an Okio buffer and decodes it as UTF-8. After an IOException, it
     * returns whatever was written before the failure.
     */
    private fun bodyToString(requestBody: RequestBody): String {
        val buffer = Buffer()
        try {
            requestBody.writeTo(buffer)
        }catch (e: IOException){
            e.printStackTrace()
        }
        return buffer.readUtf8()
    }
}

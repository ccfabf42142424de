/*
 * Wraps OkHttp GET requests for the Instagram code. getRequest parses a base URL, runs the
 * caller's lambda on its HttpUrl.Builder and builds the Request, and the async and sync extensions
 * execute it. The top-level functions forward to these extensions under distinct JVM names.
 */
package com.dalveren.social.instagram

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp calls one of the two callbacks on a background thread, and the Response is passed on
 * unclosed.
 */
internal fun OkHttpClient.getAsync(
        url: String,
        urlBuilder: HttpUrl.Builder.() -> Unit,
        responseCallback: (Response) -> Unit,
        failureCallback: (IOException) -> Unit
) {
    this
            .newCall(getRequest(url, urlBuilder))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    failureCallback(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    responseCallback(response)
                }
            })
}

internal fun OkHttpClient.getSync(
        url: String,
        urlBuilder: HttpUrl.Builder.() -> Unit
): Response {
    // Blocks the calling thread, and non-2xx statuses still return normally.
    return this.newCall(getRequest(url, urlBuilder)).execute()
}

internal fun getRequest(
        url: String,
        urlBuilder: HttpUrl.Builder.() -> Unit
) : Request{
    // If HttpUrl.parse rejects the url, it returns null and this throws an IOException. In
    // getAsync that exception reaches the caller before enqueue and never reaches failureCallback.
    val requestUrl = (HttpUrl.parse(url)?.newBuilder()?.apply { urlBuilder() }?.build()?.toString()
            ?: throw IOException("Url was built null."))

    return Request.Builder()
            .url(requestUrl)
            .build()
}

/**
 * Kotlin treats function types with and without a receiver as interchangeable, so a plain
 * (HttpUrl.Builder) -> Unit lambda can be passed on.
 */
@JvmName("getAsyncFrom")
internal fun getAsync(
        httpClient: OkHttpClient,
        path: String,
        onRequest: (HttpUrl.Builder) -> Unit,
        onResponse: (Response) -> Unit,
        onFailure: (IOException) -> Unit
) = httpClient.getAsync(path, onRequest, onResponse, onFailure)

@JvmName("getSyncFrom")
internal fun getSync(
        httpClient: OkHttpClient,
        path: String,
        onRequest: (HttpUrl.Builder) -> Unit
): Response = httpClient.getSync(path, onRequest)

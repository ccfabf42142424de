/*
 * Provides the SDK with OkHttp clients that use 30-second connect, read and write timeouts and
 * share one WebCookieJar.
 */
package com.dalveren.sz.library.livechat.module

import android.content.Context
import com.dalveren.sdk.modules.app.network.NetworkProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OkHttpClientProvider(context: Context) : NetworkProvider {

    init {
        context.applicationContext
    }

    val cookieJar = WebCookieJar()

    /**
     * Builds a new client on every call, but all clients from one provider share the same cookie
     * jar instance.
     */
    override fun getHttpClient(): OkHttpClient {

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .build()
    }

}

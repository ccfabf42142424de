/*
 * A singleton factory that builds one OkHttpClient from createParameter when the object is
 * initialised. Every getClient call returns that same client, and so does React Native's
 * createNewNetworkModuleClient.
 */
package com.dalveren.app.application.okhttpclient

import com.dalveren.app.application.ShopeeApplication
import okhttp3.OkHttpClient

object AppOkHttpClient : BaseOkHttpClientFactory() {

    /**
     * This object, under the name the Java callers use.
     */
    @JvmField
    val instance: AppOkHttpClient = this

    /**
     * Evaluated once, when the object is first accessed, so ShopeeApplication.get() must already
     * be usable at that point.
     */
    private val client = run {
        val param = createParameter()
        ShopeeApplication.get().networkClientProvider.createOkHttpClient(
            param.showLogs,
            param.enableInterceptor,
            param.toggleCertPinning
        )
    }

    override fun getClient(): OkHttpClient {
        return client
    }
}

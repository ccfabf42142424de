/*
 * Lazily builds and caches the Retrofit SendEventAPI that sends events, over a caller-supplied
 * OkHttpClient or a plain default one. A client can be given directly, or as a factory that getApi
 * invokes once, on its first call, before it builds the API. Setting a different client after the
 * API exists rebuilds the API around that client.
 */
package com.dalveren.shopeetracker.utils

import com.dalveren.shopeetracker.eventhandler.sender.SendEventAPI
import com.dalveren.shopeetracker.manager.ExecutorsManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object HttpClientHelper {

    private const val baseUrl: String = "https://ubt.tracking.example/"

    private var customClient: OkHttpClient? = null

    private var api: SendEventAPI? = null

    private var delayClient: (() -> OkHttpClient)? = null
    private fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .callbackExecutor(ExecutorsManager.getNetworkService())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun setCustomClient(client: OkHttpClient?) {
        if (customClient == client) {
            return
        }

        customClient = client

        // Before the first getApi call there is nothing to rebuild; getApi picks up the stored
        // client when it builds the API.
        if (api == null) {
            return
        }

        api = provideSendEventAPI()
    }

    fun getApi(): SendEventAPI {
        api?.let {
            return it
        }
        // If the factory throws, the exception is swallowed, and the API uses any client set
        // earlier or else a plain OkHttpClient.
        try {
            val client = delayClient?.invoke()
            client?.let { setClient(it) }
        } catch (e: Exception) {
        }


        api = provideSendEventAPI()

        return api!!
    }

    private fun provideSendEventAPI(): SendEventAPI {
        return provideRetrofit(customClient ?: OkHttpClient()).create(SendEventAPI::class.java)
    }

    fun setClient(client: OkHttpClient,) {
        setCustomClient(client)
    }

    fun setDelayClient(delayClient: (() -> OkHttpClient)?) {
        this.delayClient = delayClient
    }
}

/*
 * Hands React Native's network module an OkHttpClient by delegating to the subclass's getClient.
 * It also builds the shared parameter set: logging and the interceptor are off, and the
 * certificate pinning flags are read from ClientUtil.
 */
package com.dalveren.app.application.okhttpclient

import com.facebook.react.modules.network.OkHttpClientFactory
import com.dalveren.app.network.http.cert.ToggleCertPinning
import com.dalveren.app.util.client.ClientUtil
import okhttp3.OkHttpClient

abstract class BaseOkHttpClientFactory : OkHttpClientFactory {
    fun createParameter(): OkHttpClientParameter {
        // The flags are read on each call, so the parameters carry their values at the moment the
        // client is built.
        val certPinningFlags = ToggleCertPinning(
            allowWalletPinning = ClientUtil.CertPinningFlags.isPrimaryCertPinningEnabled(),
            allowWsaWalletPinning = ClientUtil.CertPinningFlags.isSecondaryCertPinningEnabled(),
        )

        return OkHttpClientParameter(
            showLogs = false,
            enableInterceptor = false,
            toggleCertPinning = certPinningFlags
        )
    }

    /**
     * Returns getClient's result as it is, so a subclass that caches its client gives React Native
     * the same instance every time.
     */
    override fun createNewNetworkModuleClient(): OkHttpClient {
        return getClient()
    }

    abstract fun getClient(): OkHttpClient
}

/*
 * Holds the three settings passed on to createOkHttpClient: logging, the interceptor and the
 * certificate pinning toggles.
 */
package com.dalveren.app.application.okhttpclient

import com.dalveren.app.network.http.cert.ToggleCertPinning

data class OkHttpClientParameter(
    val showLogs: Boolean,
    val enableInterceptor: Boolean,
    val toggleCertPinning: ToggleCertPinning,
)

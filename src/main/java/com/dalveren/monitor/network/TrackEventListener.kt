package com.dalveren.monitor.network

import com.dalveren.monitor.network.model.HttpMetricsData
import com.dalveren.shopeetracker.TrackerFactory
import com.dalveren.shopeetracker.utils.HttpMetricUtils
import com.dalveren.shopeetracker.utils.Logger
import com.dalveren.shopeetracker.utils.NetworkUtils
import com.dalveren.shopeetracker.ShopeeTracker
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.InetAddress
import java.util.UUID

/**
 * OkHttp event listener that measures each call (DNS, connect, TLS, request, response) and logs it
 * as HttpMetricsData to the performance tracker, for URLs on the remote config's whitelist and
 * within its sampling rate.
 */
class TrackEventListener private constructor() : EventListener() {

    private val data = HttpMetricsData()

    override fun callStart(call: Call) {
        data.uuid = UUID.randomUUID().toString()
        val url = call.request().url()
        data.endpoint = url.host() + url.encodedPath()
    }

    override fun dnsStart(call: Call, domainName: String) {
        data.dnsLookupStart = System.currentTimeMillis()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        data.dnsLookupEnd = System.currentTimeMillis()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        data.connectStart = System.currentTimeMillis()
        data.remoteAddress = inetSocketAddress.address?.hostAddress
    }

    override fun secureConnectStart(call: Call) {
        data.secureConnectStart = System.currentTimeMillis()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        data.secureConnectEnd = System.currentTimeMillis()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        data.connectEnd = System.currentTimeMillis()
    }

    override fun requestHeadersStart(call: Call) {
        data.requestStart = System.currentTimeMillis()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        data.requestEnd = System.currentTimeMillis()
    }

    override fun requestHeadersEnd(call: Call, request: okhttp3.Request) {
        if (data.requestEnd == null) data.requestEnd = System.currentTimeMillis()
    }

    override fun responseHeadersStart(call: Call) {
        data.responseStart = System.currentTimeMillis()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        data.statusCode = response.code()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        data.dataSize = byteCount
    }

    override fun callEnd(call: Call) {
        data.success = data.statusCode?.let { it in 200..399 } ?: false
        report(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        data.success = false
        report(call)
    }

    private fun report(call: Call) {
        try {
            data.responseEnd = System.currentTimeMillis()
            if (HttpMetricUtils.shouldSkip()) return
            if (!HttpMetricUtils.isPatternMatch(call.request().url().toString())) return
            if (!HttpMetricUtils.isHitHttpSamplingRate()) return
            data.netWorkProviderCode = NetworkUtils.getNetworkOperator(ShopeeTracker.getInstance().context)
            TrackerFactory.performance.log(data)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    companion object {
        @JvmField
        val FACTORY: EventListener.Factory = EventListener.Factory { TrackEventListener() }
    }
}

/*
 * A NetworkModuleApi that does nothing, used when no network module is deployed: the interceptors
 * pass requests, responses and pushes through unchanged and reports are dropped.
 */
package com.dalveren.luban.api.network

import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.ixtefen.oktcp.TcpEventListener
import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.internal.PushEnvelope
import com.ixtefen.oktcp.internal.RequestEnvelope
import com.ixtefen.oktcp.internal.ResponseEnvelope
import okhttp3.Interceptor

class NoopNetworkApi : NetworkModuleApi {
    override fun okhttpInterceptor(): Interceptor = Interceptor { it.proceed(it.request()) }

    override fun oktcpInterceptor(): TcpHandler = object : TcpHandler {
        override fun interceptRequest(envelope: RequestEnvelope?): RequestEnvelope? = envelope
        override fun interceptResponse(envelope: ResponseEnvelope?): ResponseEnvelope? = envelope
    }

    override fun oktcpPushInterceptor(): TcpEventListener = TcpEventListener { it }

    override fun reportHttpData(netInfo: NetInfo?) {}

    override fun reportHttpData(netInfo: NetInfo?, isPagePageOk: Boolean) {}

    override fun reportNetworkData(netInfo: NetInfo?, isPagePageOk: Boolean) {}
}

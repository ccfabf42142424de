/*
 * Implements OkTcpApi with no effect: builders come back untouched, custom ignores its arguments,
 * and the result handler is the interface default.
 */
package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.TcpClient
import com.ixtefen.oktcp.TcpEventListener
import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver

@SpearNoop
internal class OkTcpNoop : OkTcpApi {
    override fun inject(
        builder: TcpClient.TcpClientBuilder,
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): TcpClient.TcpClientBuilder {
        // Returns the caller's builder without attaching the parser, handler or splitter.
        return builder
    }

    override fun custom(
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): OkTcpConfig {
        // A new NoopTcpInterceptor is built on every call, while the push side reuses the single
        // NoopInterceptor object.
        return OkTcpConfig(
            NoopTcpInterceptor(),
            NoopInterceptor
        )
    }

    override fun customGsonParser(codeKey: List<String>): TcpResultHandler {
        return super.customGsonParser(codeKey)
    }

    override fun asmBuild(
        builder: TcpClient.TcpClientBuilder,
        interceptors: List<TcpHandler>,
        pushInterceptors: List<TcpEventListener>
    ): TcpClient.TcpClientBuilder {
        // Neither interceptor list is added to the builder.
        return builder
    }
}

package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.c
import com.ixtefen.oktcp.d
import com.ixtefen.oktcp.e
import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver

@SpearNoop
internal class OkTcpNoop : OkTcpApi {
    override fun inject(
        builder: d.b,
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): d.b {
        // Returns the builder unchanged, and no handler is attached.
        return builder
    }

    override fun custom(
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): OkTcpConfig {
        // Arguments are ignored; the config always holds a new NoopTcpInterceptor plus the shared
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
        builder: d.b,
        interceptors: List<c>,
        pushInterceptors: List<e>
    ): d.b {
        // Neither interceptor list is added, and the builder is returned as given.
        return builder
    }
}

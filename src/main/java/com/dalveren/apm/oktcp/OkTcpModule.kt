/*
 * Wires TCP monitoring into TcpClient builders and, in debuggable builds only, registers the debug
 * buttons. asmBuild adds default request and push interceptors only when the given lists lack
 * them. custom builds both interceptors around caller-supplied parsers, and inject adds that pair
 * to a builder. install stores a DebugCacheManager under "oktcp", the same key the history and log
 * buttons open, so the views and the cache stay linked.
 */
package com.dalveren.apm.oktcp

import com.ixtefen.oktcp.TcpClient
import com.ixtefen.oktcp.TcpEventListener
import com.ixtefen.oktcp.TcpHandler
import com.dalveren.android.spear.SpearImpl
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.module.ApmModule
import com.dalveren.apm.base.api.module.TaskFactory
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver
import com.dalveren.apm.base.api.oktcp.OkTcpApi
import com.dalveren.apm.base.api.oktcp.OkTcpConfig
import com.dalveren.apm.base.api.ui.DebugButton
import com.dalveren.apm.base.ui.DebugCacheManager
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.oktcp.interceptor.PushInterceptor
import com.dalveren.apm.oktcp.interceptor.TcpInterceptor
import com.dalveren.apm.oktcp.parser.OktcpReturnCodeParser

@SpearImpl
class OkTcpModule constructor() : OkTcpApi, ApmModule {

    /**
     * True when no TcpInterceptor is already among the handlers, so repeated builds do not
     * register it twice.
     */
    private fun needAddInterceptor(interceptors: List<TcpHandler>): Boolean {
        return interceptors.find { it is TcpInterceptor } == null
    }

    private fun needAddPushInterceptor(pushInterceptors: List<TcpEventListener>): Boolean {
        return pushInterceptors.find { it is PushInterceptor } == null
    }

    /**
     * The default interceptors have no packet parser or URL splitter, so their records take the
     * request tag or "unknown command" as the URL.
     */
    override fun asmBuild(
        builder: TcpClient.TcpClientBuilder,
        interceptors: List<TcpHandler>,
        pushInterceptors: List<TcpEventListener>
    ): TcpClient.TcpClientBuilder {
        if (needAddInterceptor(interceptors)) {
            builder.addHandler(TcpInterceptor(null, OktcpReturnCodeParser(), null))
        }
        if (needAddPushInterceptor(pushInterceptors)) {
            builder.addEventListener(PushInterceptor(null, OktcpReturnCodeParser(), null))
        }
        return builder
    }

    /**
     * Both interceptors share the same packet parser and splitter, but each gets its own default
     * return-code parser when one is needed.
     */
    override fun custom(
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): OkTcpConfig {
        return OkTcpConfig(
            TcpInterceptor(packetParser, retCodeParser ?: OktcpReturnCodeParser(), customUrlSplitter),
            PushInterceptor(packetParser, retCodeParser ?: OktcpReturnCodeParser(), customUrlSplitter)
        )
    }

    /**
     * Unlike asmBuild, this adds the pair without checking for existing interceptors, so calling
     * it twice on one builder registers two pairs.
     */
    override fun inject(
        builder: TcpClient.TcpClientBuilder,
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): TcpClient.TcpClientBuilder {
        val config = custom(packetParser, retCodeParser, customUrlSplitter)
        builder.addHandler(config.client)
        builder.addEventListener(config.config)
        return builder
    }

    /**
     * Returns before touching the debug view unless the app is debuggable.
     */
    override fun install() {
        if (!ApmRuntimeState.instance.isDebuggable) {
            return
        }
        val service = DebugView.getApi()
        service.saveCache("oktcp", DebugCacheManager())
        service.updateButtons(arrayListOf(
            DebugButton("tcp history", HistoryClickListener(service)),
            DebugButton("tcp error", LogClickListener(service))
        ))
    }

    override fun taskFactory(): TaskFactory? {
        return OkTcpTaskFactory()
    }

    /**
     * Builds a parser that uses the given code keys.
     */
    override fun customGsonParser(codeKey: List<String>): OktcpReturnCodeParser {
        return codeKey?.let {
            OktcpReturnCodeParser(it)
        } ?: OktcpReturnCodeParser()
    }
}

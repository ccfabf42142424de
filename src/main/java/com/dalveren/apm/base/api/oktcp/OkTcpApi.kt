/*
 * Declares the contract for hooking into the oktcp client. inject and asmBuild take a
 * TcpClientBuilder and return one. custom turns a packet parser, a result handler and a URL
 * splitter into an OkTcpConfig.
 */
package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.TcpClient
import com.ixtefen.oktcp.TcpEventListener
import com.ixtefen.oktcp.TcpErrorInfo
import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver

@SpearService
interface OkTcpApi {
    fun inject(
        builder: TcpClient.TcpClientBuilder,
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): TcpClient.TcpClientBuilder

    fun custom(
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): OkTcpConfig

    /**
     * The default handler ignores codeKey and the error info and always returns null, so the
     * return code stays unparsed unless an implementation overrides this.
     */
    fun customGsonParser(codeKey: List<String>): TcpResultHandler {
        // 默认不解析返回码
        return object : TcpResultHandler {
            override fun handle(
                info: TcpErrorInfo,
                url: String,
                encCommand: String
            ): Int? {
                return null
            }
        }
    }

    fun asmBuild(
        builder: TcpClient.TcpClientBuilder,
        interceptors: List<TcpHandler>,
        pushInterceptors: List<TcpEventListener>
    ): TcpClient.TcpClientBuilder
}

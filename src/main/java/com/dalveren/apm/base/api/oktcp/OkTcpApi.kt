package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.c
import com.ixtefen.oktcp.d
import com.ixtefen.oktcp.e
import com.ixtefen.oktcp.j
import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver

@SpearService
interface OkTcpApi {
    /**
     * All three handlers are required here, unlike in the HTTP variant.
     */
    fun inject(
        builder: d.b,
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): d.b

    fun custom(
        packetParser: TcpRequestFactory,
        retCodeParser: TcpResultHandler,
        customUrlSplitter: UrlSplitResolver
    ): OkTcpConfig

    /**
     * By default every response maps to null and codeKey is unused, so no return code is read.
     */
    fun customGsonParser(codeKey: List<String>): TcpResultHandler {
        // 默认不解析返回码
        return object : TcpResultHandler {
            override fun handle(
                info: j,
                url: String,
                encCommand: String
            ): Int? {
                return null
            }
        }
    }

    fun asmBuild(
        builder: d.b,
        interceptors: List<c>,
        pushInterceptors: List<e>
    ): d.b
}

/*
 * Declares the contract for hooking into OkHttp. inject and asmBuild receive a client builder and
 * hand a builder back. custom turns a result handler, a URL splitter and an event listener factory
 * into an OkHttpConfig.
 */
package com.dalveren.apm.base.api.okhttp

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.net.HttpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@SpearService
interface OkHttpApi {
    fun inject(
        builder: OkHttpClient.Builder,
        retCodeParser: HttpResultHandler? = null,
        urlSplitter: UrlSplitResolver? = null,
        eventListenerFactory: EventListener.Factory? = null
    ): OkHttpClient.Builder

    fun custom(
        retCodeParser: HttpResultHandler,
        urlSplitter: UrlSplitResolver,
        eventListenerFactory: EventListener.Factory
    ): OkHttpConfig

    /**
     * The default handler ignores codeKey and returns null for every response, so no return code
     * is parsed unless an implementation overrides this.
     */
    fun customGsonParser(codeKey: List<String>): HttpResultHandler {
        // 默认不解析返回码
        return object : HttpResultHandler {
            override fun handle(
                response: Response,
                url: String,
                encCommand: String
            ): Int? {
                return null
            }
        }
    }

    fun asmBuild(
        builder: OkHttpClient.Builder,
        eventListenerFactory: EventListener.Factory,
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder
}

/*
 * Implements OkHttpApi without any instrumentation: every builder passes through unchanged, and
 * custom ignores its arguments.
 */
package com.dalveren.apm.base.api.okhttp

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.net.HttpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@SpearNoop
internal class OkHttpNoop : OkHttpApi {
    override fun inject(
        builder: OkHttpClient.Builder,
        retCodeParser: HttpResultHandler?,
        urlSplitter: UrlSplitResolver?,
        eventListenerFactory: EventListener.Factory?
    ): OkHttpClient.Builder {
        // Returns the caller's builder as is; no listener, handler or splitter is attached.
        return builder
    }

    override fun customGsonParser(codeKey: List<String>): HttpResultHandler {
        // Keeps the interface default, which never parses a return code.
        return super.customGsonParser(codeKey)
    }

    override fun custom(
        retCodeParser: HttpResultHandler,
        urlSplitter: UrlSplitResolver,
        eventListenerFactory: EventListener.Factory
    ): OkHttpConfig {
        // Always built from NoopEventListenerFactory and NoopHttpInterceptor, whatever handler,
        // splitter or factory was passed.
        return OkHttpConfig(
            NoopEventListenerFactory,
            NoopHttpInterceptor
        )
    }

    override fun asmBuild(
        builder: OkHttpClient.Builder,
        eventListenerFactory: EventListener.Factory,
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder {
        return builder
    }
}

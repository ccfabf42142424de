package com.dalveren.apm.base.api.okhttp

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Response

/** Passes every request on untouched: what OkHttpNoop installs when the okhttp module is off. */
internal object NoopHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Hands every call the listener that records nothing. */
internal object NoopEventListenerFactory : EventListener.Factory {
    override fun create(call: Call): EventListener = EventListener.NONE
}

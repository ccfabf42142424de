/*
 * Bridges cookie reads and writes from JavaScript to an injected CookieStore. Both methods resolve
 * the promise and never reject it: getCookies with the store's JsonObject, and setCookie with a
 * StatusHolder of 1 for success or 0 for failure. Store calls run on BGThreadUtil's background
 * thread, while invalid input is answered at once on the calling thread.
 */
package com.dalveren.addon.cookies.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonObject
import com.dalveren.addon.common.GsonHolder
import com.dalveren.addon.common.StatusHolder
import com.dalveren.addon.cookies.CookieStore
import com.dalveren.addon.cookies.proto.Cookie2
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.util.BGThreadUtil

@ReactModule(name = RNCookieModule.NAME)
internal class RNCookieModule(
    context: ReactApplicationContext,
    private val provider: CookieStore,
) : ReactContextBaseJavaModule(context) {

    @ReactMethod
    fun getCookies(url: String?, promise: Promise) {
        val resolver = PromiseResolver<Any>(promise)
        // A null url resolves with an empty object without touching the store.
        if (url == null) {
            resolver.resolve(JsonObject())
            return
        }

        BGThreadUtil.post {
            val cookies = provider.getCookies(url)
            resolver.resolve(cookies)
        }
    }

    @ReactMethod
    fun setCookie(url: String?, cookie: String?, promise: Promise) {
        val resolver = PromiseResolver<Any>(promise)

        try {
            // The cookie argument is a JSON string parsed into Cookie2, and a parse exception
            // falls to the catch below and yields status 0.
            val c = GsonHolder.gson.fromJson(cookie, Cookie2::class.java)
            if (url == null || c == null) {
                resolver.resolve(StatusHolder(0))
            } else {
                BGThreadUtil.post {
                    val result = provider.setCookie(url, c)
                    resolver.resolve(StatusHolder(if (result) 1 else 0))
                }
            }
        } catch (ex: Exception) {
            resolver.resolve(StatusHolder(0))
        }
    }

    override fun getName(): String = NAME

    companion object {
        const val NAME = "GACookies"
    }
}

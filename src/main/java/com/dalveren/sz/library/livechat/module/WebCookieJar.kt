/*
 * Bridges OkHttp cookies to the Android WebView CookieManager, so HTTP requests and web views read
 * and write one cookie store.
 */
package com.dalveren.sz.library.livechat.module

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebCookieJar : CookieJar {

    /**
     * Looks up the CookieManager on each access and yields null if that throws; then loading
     * returns no cookies and saving is skipped.
     */
    val cookieManager: CookieManager?
        get() = try {
            CookieManager.getInstance()
        } catch (e: Throwable) {
            null
        }

    private var firstLoad = true

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        if (firstLoad) {
            firstLoad = false
        }
        cookieManager?.also {
            it.getCookie(url.toString())?.run {
                if (this.isNotEmpty()) {
                    val cookies: MutableList<Cookie> = ArrayList()
                    // CookieManager returns all cookies in one string, so "a=1; b=2" is split into
                    // two pieces that are each parsed against the URL, and pieces that fail to
                    // parse are dropped.
                    split(";").forEach { itCookie ->
                        Cookie.parse(url, itCookie)?.run { cookies.add(this) }
                    }
                    return cookies
                }
            }
        }
        return emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieManager?.also { cookieManager ->
            cookies.forEach {
                cookieManager.setCookie(url.toString(), it.toString())
            }
        }
    }
}

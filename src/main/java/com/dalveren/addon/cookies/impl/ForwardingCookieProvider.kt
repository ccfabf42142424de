/*
 * Implements CookieStore on React Native's ForwardingCookieHandler. It reads the Cookie header for
 * a URI into a JsonObject of name-value pairs and writes a Cookie2 as a Set-cookie header. Both
 * methods swallow exceptions, so a bad URL gives an empty object or false.
 */
package com.dalveren.addon.cookies.impl

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.network.ForwardingCookieHandler
import com.google.gson.JsonObject
import com.dalveren.addon.cookies.CookieStore
import com.dalveren.addon.cookies.proto.Cookie2
import java.net.URI
import java.util.HashMap
import java.util.regex.Pattern

open class ForwardingCookieProvider(context: ReactContext) : CookieStore {

    private val handler = ForwardingCookieHandler(context)

    override fun getCookies(url: String?): JsonObject {
        val cookieObj = JsonObject()
        try {
            val uri = URI(url)
            val cookies = handler.get(uri, HashMap()).get("Cookie")
            // Only the first Cookie value is used, split on ';' and then on the first '=', so
            // "a=1; b=x=y" gives a to 1 and b to x=y. Names are trimmed, values are not, and parts
            // without '=' are dropped.
            cookies?.first()?.split(';')?.forEach {
                val pattern = Pattern.compile("=")
                val split = pattern.split(it, 2)
                if (split.size > 1) {
                    val key = split[0]
                    cookieObj.addProperty(key.trim(), split[1])
                }
            }
        } catch (e: Exception) {
            // ignore
        }
        return cookieObj
    }

    override fun setCookie(url: String?, cookie: Cookie2): Boolean {
        return try {
            val cookieKey = "Set-cookie"
            val c = hashMapOf<String, List<String>>(cookieKey to arrayListOf(cookie.toHeaderString()))
            val uri = URI(url)
            handler.put(uri, c)
            true
        } catch (e: Exception) {
            false
        }
    }
}

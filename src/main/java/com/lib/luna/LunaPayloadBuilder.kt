/*
 * Builds two JSON objects describing the app from a VideoGalleryView, nests them under header and
 * b_data, and encrypts the result with Aegis using AEGIS_IV_AES_CBC_B64. The key string is derived
 * on each call from the raw resource luna_icon: KeyScrambler.scramble reduces the bytes to 16, and
 * encodeInterleaved turns those into 16 characters.
 */
package com.lib.luna

import android.content.Context
import com.dalveren.app.ui.gallery.video.VideoGalleryView
import com.google.gson.JsonObject
import com.dalveren.sz.reinforce.Aegis
import com.dalveren.sz.reinforce.AegisMethod

object LunaPayloadBuilder {

    @JvmStatic
    fun buildHeader(view: VideoGalleryView): JsonObject = JsonObject().apply {
        addProperty("c_id", view.clientId())
        addProperty("r_ver", view.releaseVersion())
        addProperty("a_ver", view.appVersion())
        addProperty("p_type", 1)
        // The time is taken when the header is built, not when encrypt runs.
        addProperty("timestamp", System.currentTimeMillis())
    }

    @JvmStatic
    fun buildBData(view: VideoGalleryView): JsonObject = JsonObject().apply {
        addProperty("r_ver", view.releaseVersion())
        addProperty("a_ver", view.appVersion())
        addProperty("s_ver", view.sdkVersion())
        addProperty("a_id", view.appId())
        addProperty("p_type", 1)
    }

    @JvmStatic
    fun encrypt(context: Context, header: JsonObject, bData: JsonObject): String {
        val inner = JsonObject().apply {
            add("header", header)
            add("b_data", bData)
        }
        return Aegis.fire(
            AegisMethod.AEGIS_IV_AES_CBC_B64,
            inner.toString(),
            loadKey(context)
        )
    }

    fun loadKey(context: Context): String {
        // use closes the resource stream even when reading throws.
        val raw: ByteArray = context.resources.openRawResource(R.raw.luna_icon).use { it.readBytes() }
        return KeyScrambler.encodeInterleaved(KeyScrambler.scramble(raw))
    }
}

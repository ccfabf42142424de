/*
 * Holds the common fields sent with every report and is serialized by Gson, where each
 * SerializedName sets the JSON key and the Transient listeners and callback are skipped. Most
 * values are fixed at construction; userId, deviceId, sampleRate and appBuildId can change later.
 * Listeners registered with addListener live in a copy-on-write list, so they can be iterated
 * while others are being added.
 */
package com.dalveren.apm.base.api.params

import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 公共上报字段，由参数 + 监听者组成
 */
class CommonParams(
    @SerializedName("mdapAppName")
    val mdapAppName: String,

    @SerializedName("appVersion")
    val mdapAppVersion: String,

    @SerializedName("apmUUID")
    val apmUUID: String,

    userId: String?,

    @SerializedName("deviceId")
    var deviceId: String,

    @SerializedName("sampleRate")
    var sampleRate: Float,

    @SerializedName("country")
    private var country: String,

    @SerializedName("city")
    private var city: String,

    @SerializedName("rnSDKVersion")
    private var rnSDKVersion: String,

    @SerializedName("rnBundleCount")
    private var rnBundleCount: Long?,

    @SerializedName("rnBundleVersion")
    private var rnBundleVersion: String,

    @SerializedName("securityFingerPrint")
    private var securityFingerPrint: String,
) {
    @Transient
    @JvmField
    val listeners: CopyOnWriteArrayList<(oldUserId: String, newUserId: String) -> Unit> = CopyOnWriteArrayList()

    /**
     * Initialized from the constructor argument of the same name; Volatile so that a new userId
     * written on one thread is seen at once by others.
     */
    @SerializedName("userId")
    @Volatile
    var userId: String? = userId

    /**
     * Getter-only with no backing field, so Gson writes only the mdapAppName and appVersion keys
     * and never appName.
     */
    val appName: String
        get() = mdapAppName

    val appVersion: String
        get() = mdapAppVersion

    /** Build number of the app; empty when the app gives none. */
    @SerializedName("appBuildId")
    var appBuildId: String = ""

    @Transient
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun addListener(listener: (oldUserId: String, newUserId: String) -> Unit) {
        // addIfAbsent skips a listener already in the list by equals, so the same lambda instance
        // is kept only once.
        listeners.addIfAbsent(listener)
    }
}

/*
 * Host app hook that supplies bundle, device and user details, receives config pushes, and shapes
 * LCP reporting. Every method has a default, so an implementer overrides only what it needs.
 */
package com.dalveren.luban.provider

import android.app.Activity
import android.view.View

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactContext
import com.google.gson.annotations.SerializedName
import com.dalveren.luban.ccms.CcmsDataClass
import com.dalveren.luban.inner.DeviceInfo
import com.dalveren.luban.toggle.ToggleDataClass

import okhttp3.OkHttpClient

interface AppInfoProvider {
    @Keep
    fun getBundleVersion(): String = ""

    /**
     * -1 stands for an unknown count when not overridden.
     */
    @Keep
    fun getBundleCount(): Int = -1

    /**
     * Falls back to the id and fingerprint from the DeviceInfo singleton.
     */
    @Keep
    fun getDeviceId(): String = DeviceInfo.instance.getDeviceId()

    @Keep
    fun getDeviceFingerprint(): String = DeviceInfo.instance.getDeviceFingerprint()

    /**
     * A fixed placeholder user id is reported unless the host overrides this.
     */
    @Keep
    fun getUserId(): String = "LuBanDefaultUserId"

    // data from ccms
    @Keep
    fun onCmsConfiguration(ccms: CcmsDataClass) {
    }

    // data from toggle
    @Keep
    fun onToggleConfiguration(toggleDataClass: ToggleDataClass) {
    }

    @Keep
    fun getReactContext(activity: Activity): ReactContext? = null

    /**
     * Returns a factory rather than a client, so a client is only built when called; null by
     * default.
     */
    @Keep
    fun getHttpClient(): (() -> OkHttpClient)? = null

    /**
     * False by default, so every view counts toward LCP.
     */
    @Keep
    fun isExcludeViewInLcp(activity: Activity, view: View): Boolean = false

    @Keep
    fun shouldTabLcpRepeatReport(pageId: String): Boolean = false

    /**
     * Gson writes the fields under the names bundleInfos and pluginInfos; they are private, so
     * they are only reachable through serialisation.
     */
    data class ReactManifestInfo(
        @SerializedName("bundleInfos") private val bundleInfos: List<Any>,
        @SerializedName("pluginInfos") private val pluginInfos: List<Any>,
    )

    @Keep
    fun getReactManifestInfo(): ReactManifestInfo = ReactManifestInfo(emptyList(), emptyList())
}

/*
 * Keeps a remotely fetched map from feature key to lowercase device model names in shared
 * preferences and answers whether the current device is in a feature's list. Construction calls
 * refreshIfStale, which asks FileManager for the list when the stored timestamp is too old or lies
 * in the future. The file callback parses the JSON, replaces the whole map and stamps the fetch
 * time. isInDeviceList reads the stored map, falls back to a built-in list for a missing key, and
 * matches the trimmed, lowercased Build.MODEL.
 */
package com.dalveren.app.data.store

import android.content.SharedPreferences
import android.os.Build
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.google.gson.reflect.TypeToken
import com.dalveren.app.manager.file.FileManager
import com.dalveren.app.manager.file.JsonFileCallback
import com.dalveren.app.util.AppConstants
import com.dalveren.app.util.FeatureListProvider
import com.dalveren.app.util.pref.GsonPref
import com.dalveren.app.util.pref.IntPref
import com.dalveren.app.web.WebRegister
import com.dalveren.log.LogUtil
import java.util.Locale
import org.json.JSONObject

class DeviceListStore(prefs: SharedPreferences) : PrefStore(prefs) {
    /**
     * The subclass fixes the generic type Map<String, List<String>> so Gson can deserialize the
     * parameterized map at runtime.
     */
    private class DeviceListTypeToken : TypeToken<Map<String, List<String>>>()

    private val deviceListTypeToken = DeviceListTypeToken()
    val deviceListPref = GsonPref(prefs, "device_list", deviceListTypeToken, mapOf<String, List<String>>())
    private val timestampPref = IntPref(prefs, "timestamp", 0)

    /**
     * Reads and assignments go through deviceListPref, so setting this field persists the map.
     */
    private var deviceListMap: Map<String, List<String>> by deviceListPref
    /**
     * The default of 0 means no fetch has succeeded yet, and isInDeviceList uses that to choose
     * between an error and a warning.
     */
    private var timestamp: Int by timestampPref

    private val fileListener = object : JsonFileCallback() {
        override fun onJSonObject(json: JSONObject) {
            // The parsed map replaces the stored one entirely, and keys are not merged.
            val map: Map<String, List<String>> = WebRegister.GSON.fromJson(json.toString(), deviceListTypeToken.type)
            deviceListMap = map
            // If fromJson throws, neither field changes, so the old timestamp stays and a later
            // refreshIfStale can still refetch.
            timestamp = BBTimeHelper.now()
        }
    }

    init {
        // With the default timestamp of 0 the difference is the whole current time, so a store
        // that has never fetched requests the list.
        refreshIfStale()
    }

    fun refreshIfStale() {
        // Example: fetched at 1,000,000 and now 1,090,000 gives 90,000, which is above 86,400, so
        // the list is fetched again.
        val timeSinceLastFetchInSeconds: Int = BBTimeHelper.now() - this.timestamp
        // Refetch when older than a day or when the clock went backwards
        if (timeSinceLastFetchInSeconds > 86400 || timeSinceLastFetchInSeconds < 0) {
            this.fetchDeviceList()
        }
    }

    /**
     * Only "firebasePerfDisabled" has a fallback, and any other key gets an empty list, which
     * makes isInDeviceList return false.
     */
    fun getFallbackFeatures(featureKey: String): List<String> {
        return when (featureKey) {
            "firebasePerfDisabled" -> {
                FeatureListProvider.getFeatures()
            }
            else -> {
                emptyList()
            }
        }
    }

    fun isInDeviceList(featureKey: String): Boolean {
        var featureList: List<String>? = deviceListMap[featureKey]
        if (featureList == null) {
            if (timestamp != 0) {
                LogUtil.error("DeviceListStore", "isInDeviceList: Feature key $featureKey not found in remote config.")
                com.ixtefen.devalert.library.DevAlert.alert("DeviceListStore", "isInDeviceList: Feature key $featureKey not found in remote config.")
            } else {
                LogUtil.warn("DeviceListStore", "isInDeviceList: Feature key $featureKey was requested before it could be fetched from remote.")
            }
            // Try to provide some kind of reasonable fallback
            featureList = getFallbackFeatures(featureKey)
        }
        // The model is lowercased with the default locale, so list entries only match if they are
        // stored in the same lowercase, trimmed form.
        val model = if (Build.MODEL != null) Build.MODEL.trim().lowercase(Locale.getDefault()) else ""
        return if (model.isNotEmpty()) {
            featureList.contains(model)
        } else {
            LogUtil.error("DeviceListStore", "isInDeviceList: Build.MODEL was empty.")
            false
        }
    }

    private fun fetchDeviceList() {
        // The same fileListener instance receives every fetch result.
        FileManager.getInstance().fetchFile(AppConstants.DEVICE_LIST_URL, "DeviceListStore", this.fileListener)
    }
}

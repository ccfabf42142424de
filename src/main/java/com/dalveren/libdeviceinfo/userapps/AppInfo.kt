/*
 * Carries one app's label, package, version, and install and update times, which the collector
 * passes in as seconds, and serializes them to JSON.
 */
package com.dalveren.libdeviceinfo.userapps

import org.json.JSONObject

class AppInfo (val appName: String,
                val packageName: String,
                private val versionName: String,
                private val versionCode: Int,
                val firstInstalledTime: Int,
                val lastUpdatedTime: Int) {

    fun toJson(): JSONObject? {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("appName", appName)
            jsonObject.put("packageName", packageName)
            jsonObject.put("versionName", versionName)
            jsonObject.put("versionCode", versionCode)
            jsonObject.put("firstInstalledTime", firstInstalledTime)
            jsonObject.put("lastUpdatedTime", lastUpdatedTime)
        } catch (e: Exception) {
            // Null, rather than a partial object, is returned when any put fails.
            e.printStackTrace()
            return null
        }
        return jsonObject
    }

}

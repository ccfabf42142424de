/*
 * Builds AppInfo entries from the package manager's installed packages and serializes them under
 * the InstalledApps key. The apps field is filled once at construction with user apps only. Later
 * getInstalledApps calls return fresh lists but never update that field, and getApps hands out the
 * same mutable list.
 */
package com.dalveren.libdeviceinfo.userapps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.json.JSONArray
import org.json.JSONObject

class InstalledAppsCollector(private val context: Context) {

    private var apps: ArrayList<AppInfo> = getInstalledApps()

    fun getInstalledApps(getSysPackages :Boolean = false): ArrayList <AppInfo> {
        val apps : ArrayList<AppInfo> = ArrayList()
        val packageInfoList : List<PackageInfo> = try {
            context.packageManager.getInstalledPackages(0)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            emptyList()
        }

        val pm = context.packageManager
        var i = 0
        val l = packageInfoList.size
        while (i < l) {
            // A package counts as a system app when its flags contain the FLAG_SYSTEM bit; Kotlin
            // applies the infix and before the inequality.
            val applicationInfo = packageInfoList[i].applicationInfo
            //Skip system apps unless they are requested
            if (getSysPackages || applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                // Times arrive in milliseconds and are truncated to whole seconds, so 5999 ms
                // becomes 5. Missing package or version names become empty strings.
                apps.add(AppInfo(applicationInfo.loadLabel(pm).toString(),
                    packageInfoList[i].packageName ?: "",
                    packageInfoList[i].versionName ?: "",
                    packageInfoList[i].versionCode,
                    (packageInfoList[i].firstInstallTime / 1000).toInt(),
                    (packageInfoList[i].lastUpdateTime / 1000).toInt()))
            }
            i++
        }
        return apps
    }

    fun getApps(): ArrayList <AppInfo> {
        return apps
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        val appArray = JSONArray()

        try {
            for (appInfo in apps) {
                appArray.put(appInfo.toJson())
            }

            jsonObject.put("InstalledApps", appArray)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }
}

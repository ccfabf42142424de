/*
 * Creates file caches under the SDK's data or cache root and writes task reports into them as
 * JSON. createFileCache passes a folder, a path provider and a clean strategy to FileCacheService.
 * By default the provider places the folder under one of two lazily resolved roots. save creates a
 * txt file named after the task in that task's cache and writes one JSON object with the write
 * time, device details and the task's own JSON.
 */
package com.dalveren.apm.base.cache

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.extension.LazyExt
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.addStringProperty
import com.dalveren.apm.base.gson.toJsonObject
import com.dalveren.apm.filecache.service.ApmFileCache
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategies
import com.dalveren.apm.filecache.service.clean.CleanStrategy
import com.dalveren.apm.filecache.service.common.DateFormatter
import com.dalveren.apm.filecache.service.extension.safelyCreateFile
import com.dalveren.apm.filecache.service.extension.safelyWrite
import com.dalveren.apm.filecache.service.path.PathProvider

/**
 * 框架缓存管理
 */
object ApmCache {

    val ROOT_CACHE_PATH: String by LazyExt.create(::RootCachePath)
    val ROOT_DATA_PATH: String by LazyExt.create(::RootDataPath)

    private val pathStrategy = object : PathProvider {
        override fun getPath(folder: String, internal: Boolean): String {
            // The root is joined directly to the folder. For folder "anr" with internal false, the
            // path is ROOT_CACHE_PATH followed by "anr/", and with internal true it is
            // ROOT_DATA_PATH followed by "anr/".
            return "${ if (internal) ROOT_DATA_PATH else ROOT_CACHE_PATH }$folder/"
        }
    }

    /**
     * The resulting object has two keys: "time", the current time formatted by FileTimeFormat, and
     * "deviceInfo", which holds OS release, model, brand, manufacturer and device from Build.
     */
    @SuppressLint("HardwareIds")
    private fun buildDeviceInfo(): JsonObject {
        val deviceJson = JsonObject()
        deviceJson.addStringProperty("time", FileTimeFormat.formatter.formatNow())
        val deviceInfo = JsonObject()
        deviceInfo.addStringProperty("os", Build.VERSION.RELEASE)
        deviceInfo.addStringProperty("model", Build.MODEL)
        deviceInfo.addStringProperty("brand", Build.BRAND)
        deviceInfo.addStringProperty("manufacturer", Build.MANUFACTURER)
        deviceInfo.addStringProperty("device", Build.DEVICE)
        deviceJson.add("deviceInfo", deviceInfo)
        return deviceJson
    }

    fun createFileCache(folder: String, internal: Boolean = false, pathProvider: PathProvider = pathStrategy, cleanStrategy: CleanStrategy = CleanStrategies.defaultStrategy()): ApmFileCache {
        return FileCacheService.createCache(folder, internal, pathProvider, cleanStrategy)
    }

    /**
     * A nested object, so the formatter is built only on first use.
     */
    private object FileTimeFormat {
        val formatter = DateFormatter("yyyy-MM-dd_HH-mm-ss-SSS")
    }

    @WorkerThread
    fun save(info: TaskInfo) {
        val taskName = info.taskName
        // If the file can't be created, the report is dropped without any error.
        val file = createFileCache(taskName).safelyCreateFile(taskName, "txt", true) ?: return
        file.safelyWrite {
            val baseJson = buildDeviceInfo()
            baseJson.add("content", info.toJsonObject())
            // The device info and the task content go into one JSON document, written with the
            // file-specific Gson.
            append(GsonProvider.getFileGson().toJson(baseJson))
        }
    }
}

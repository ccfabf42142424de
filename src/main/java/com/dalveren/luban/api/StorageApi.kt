/*
 * Forwards storage calls to a StorageModuleApi that api() resolves again on every call. In
 * release, nothing needs initialising first, because DefaultStorageModuleApi stands in when no
 * module is found. In debug, the lookup throws a RuntimeException straight to the caller when
 * neither SpearLoader nor a registered factory supplies the module, since no public method here
 * catches it.
 */
package com.dalveren.luban.api

import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.storage.DefaultStorageModuleApi
import com.dalveren.luban.api.storage.StorageModuleApi
import com.dalveren.luban.api.storage.data.StorageInfoListener
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import java.io.File

class StorageApi: BaseApi<StorageModuleApi>() {

    override fun api(): StorageModuleApi {
        // look up the module, falling back to its registered factory
        var result: StorageModuleApi? = null
        try {
            result = SpearLoader.load(StorageModuleApi::class.java)
        } catch (t: Throwable) {
            // ignore
        }
        if (result == null) {
            if (ContextState.isDebug) {
                @Suppress("UNCHECKED_CAST")
                val factory = SpearRegistry.factories()[StorageModuleApi::class.java] as (() -> Any?)?
                result = factory?.invoke() as? StorageModuleApi
                    ?: throw RuntimeException("get ${StorageModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                result = try {
                    @Suppress("UNCHECKED_CAST")
                    val factory = SpearRegistry.factories()[StorageModuleApi::class.java] as (() -> Any?)?
                    factory?.invoke() as? StorageModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        // A new DefaultStorageModuleApi is built on each call that finds no module.
        return result ?: DefaultStorageModuleApi()
    }

    @Keep
    fun forceCollect() {
        api().forceCollect()
    }

    @Keep
    @WorkerThread
    fun getFolderDiskSize(folderPath: String): Long {
        return api().getFolderDiskSize(folderPath)
    }

    @Keep
    fun setStorageInfoListener(listener: StorageInfoListener) {
        api().setListener(listener)
    }

    @Keep
    fun trimPath(fullPath: String): String {
        return api().trimPath(fullPath)
    }

    @Keep
    fun addHttpCacheDirs(vararg dirs: File) {
        // An empty call returns before any module lookup happens.
        if (dirs.isEmpty()) return
        api().addHttpCacheDirs(dirs.toList())
    }
}

/*
 * Takes an RN crash payload (the portal JSON the RN bridge posts), writes it into the RN crash
 * module's cache folder under the module's file lock and hands the file to the module to upload,
 * keyed by the payload's event uuid. reportWithType first sets the given event type on the
 * payload's events; a payload that does not parse keeps its own.
 */
package com.dalveren.luban.module.rncrash2.business

import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.extension.createFile
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.threads.CoroutineDispatchers
import kotlin.concurrent.withLock

internal object RnCrash2Reporter {

    private const val TAG = "RnCrash2Reporter"

    fun report(data: String) {
        val api = SpearRegistry.providers()[RnCrash2ModuleApi::class.java]?.invoke() as? RnCrash2ModuleApi ?: return
        CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) {
            val file = api.fileLock().withLock {
                api.cacheDir().createFile(extension = "json")?.also { out -> FileCacheUtils.writeToFile(out) { it.append(data) } }
            }
            if (file == null) {
                LLog.w(TAG, "rn crash not written")
            } else {
                api.reportRnCrashData(file, PortalUtils.parseEventId(data) ?: "")
            }
        }
    }

    fun reportWithType(data: String, type: String) {
        val info = GsonHelper.fromJson(data, PortalInfo::class.java)
        if (info == null) {
            report(data)
            return
        }
        info.events?.forEach { it.eventType = type }
        report(GsonHelper.toJson(info))
    }
}

/*
 * Takes over what earlier runs left in the native crash cache: convert hands each crash file of the
 * folder to the module's history callback (keyed by the file's event uuid, so its crash record is
 * found again); convertExtraData drops the extra-data folders (one per event, named by its uuid)
 * that hold no log file any more; the "event" folder the native code writes into stays.
 */
package com.dalveren.luban.module.nativecrash.business

import com.dalveren.luban.common.utils.file.FileUtils
import com.dalveren.luban.common.utils.portal.PortalUtils
import java.io.File

internal object NativeCrashHistoryConverter {

    private const val EVENT_DIR = "event"

    fun convert(dirPath: String, module: NativeCrashModule) {
        File(dirPath).listFiles()?.filter { it.isFile }?.forEach { file ->
            val eventUUID = runCatching { PortalUtils.parseEventId(file.readText()) }.getOrNull() ?: ""
            module.onConvertHistory(file.path, eventUUID)
        }
    }

    fun convertExtraData(reportDir: File) {
        reportDir.listFiles()?.filter { it.isDirectory && it.name != EVENT_DIR && it.listFiles().isNullOrEmpty() }?.forEach { FileUtils.delete(it) }
    }
}

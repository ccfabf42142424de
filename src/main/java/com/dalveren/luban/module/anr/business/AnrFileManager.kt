/*
 * Tidies what ANR dumps leave on disk. cleanFolder drops the empty files of a dump folder (a dump
 * cut off by the process dying) and then the folder itself once nothing is left in it.
 * convertHistorical does that for every extra-data folder (one per event) that earlier runs left
 * in the report folder; the "event" folder the native code writes into stays.
 */
package com.dalveren.luban.module.anr.business

import com.dalveren.luban.common.utils.file.FileUtils
import java.io.File

internal object AnrFileManager {

    private const val EVENT_DIR = "event"

    fun cleanFolder(dir: File) {
        dir.listFiles()?.filter { it.isFile && it.length() == 0L }?.forEach { FileUtils.delete(it) }
        if (dir.listFiles().isNullOrEmpty()) {
            FileUtils.delete(dir)
        }
    }

    fun convertHistorical(reportDir: File) {
        reportDir.listFiles()?.filter { it.isDirectory && it.name != EVENT_DIR }?.forEach { cleanFolder(it) }
    }
}

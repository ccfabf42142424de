/*
 * Builds a zip of today's APM files for the "export today issue" debug button. On the IO
 * dispatcher, exportToday gathers files whose names contain today's tag from three roots, plus at
 * most one FLogger main log. It zips them into Apm-<tag>.zip in the app's external files
 * directory. A second coroutine on the main dispatcher then shows a toast with either the path or
 * "zip failed".
 */
package com.dalveren.apm.core.workflow

import android.widget.Toast
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.cache.ApmCache
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.utils.ZipUtil
import com.dalveren.apm.filecache.service.extension.FileTimeFormatter
import com.dalveren.apm.filecache.service.extension.recreateFile
import com.dalveren.apm.filecache.service.path.PathProviders
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

object ExportHelper {

    /*
        list all files in [dir] (two levels down) whose names contain [keyword]
    */
    private fun listMatchingFilesIn(dir: String, keyword: String): List<File> {
        // Matches are found at root/<entry>/<name> or root/<entry>/<dir>/<name>. For tag T,
        // d1/a_T.log and d1/sub/b_T.log are found, but d1/sub/deep/c_T.log is not, and top-level
        // entries are never tested against the keyword.
        val list = mutableListOf<File>()
        val file = File(dir)
        // A missing or empty root gives an empty list, not an error.
        if (!file.exists()) return list
        val files = file.listFiles()
        if (files.isNullOrEmpty()) return list
        for (dayDir in files) {
            // listFiles returns null for plain files and unreadable directories, so those entries
            // are skipped.
            val dayFiles = dayDir.listFiles() ?: continue
            for (dayDirFile in dayFiles) {
                if (dayDirFile.name.contains(keyword)) {
                    list.add(dayDirFile)
                } else if (dayDirFile.isDirectory) {
                    val files2 = dayDirFile.listFiles() ?: continue
                    for (dayFile in files2) {
                        if (dayFile.name.contains(keyword)) {
                            list.add(dayFile)
                        }
                    }
                }
            }
        }
        return list
    }

    fun exportToday(): Job = GlobalScope.launch(ThreadDispatchers.io) {
        val tagTime = FileTimeFormatter.instance.today()
        val cachePath = ApmCache.ROOT_CACHE_PATH
        val fixFilePath = ApmCache.ROOT_DATA_PATH
        val apmNetPath = PathProviders.getProvider().getPath("", true) + "ApmNet/"
        val zipFile = File("${ApmRuntime.context.getExternalFilesDir(null)}/Apm-$tagTime.zip")
        // recreateFile is called on the target before any files are gathered.
        zipFile.recreateFile()
        val files = mutableListOf<File>()
        files.addAll(listMatchingFilesIn(cachePath, tagTime))
        files.addAll(listMatchingFilesIn(fixFilePath, tagTime))
        files.addAll(listMatchingFilesIn(apmNetPath, tagTime))
        // At most one log file is appended.
        findTodayLogFile(tagTime)?.let { files.add(it) }
        val result = ZipUtil.zip(files, zipFile.absolutePath)
        // Toast must be shown on the main thread, so the result and path are handed to a
        // main-dispatcher coroutine.
        GlobalScope.launch(ThreadDispatchers.main) {
            val tipContent = if (result) "export to ${zipFile.absolutePath}" else "zip failed"
            Toast.makeText(ApmRuntime.context, tipContent, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike listMatchingFilesIn, walk() searches the whole tree. The name filter calls today()
     * again, while the time check compares against the passed tag, and the first hit in walk order
     * wins.
     */
    private fun findTodayLogFile(todayTag: String): File? {
        val path = "${ApmRuntime.context.getExternalFilesDir(null)}/FLogger/FLogger_main/"
        val file = File(path)
        // If the log directory is missing or not a directory, the export simply goes ahead without
        // a log.
        if (!file.exists() || !file.isDirectory) return null
        val todayLogFiles = file.walk().filter { it.name.contains(FileTimeFormatter.instance.today()) }
        for (todayFile in todayLogFiles) {
            val fileTime = FileTimeFormatter.instance.formatTime(todayFile.lastModified())
            if (fileTime == todayTag) return todayFile
        }
        return null
    }
}

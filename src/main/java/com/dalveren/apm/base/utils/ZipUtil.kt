package com.dalveren.apm.base.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Zips files for export and upload. A failure leaves no partial zip behind and gives false.
 */
object ZipUtil {

    /** Zips the given files, each under its own name at the top of the zip. */
    @JvmStatic
    fun zip(files: List<File>, outPath: String): Boolean =
        write(outPath, files.filter { it.isFile }.map { it.name to it })

    /** Zips a file, or everything in a folder under paths relative to it. */
    @JvmStatic
    fun zip(srcPath: String, outPath: String): Boolean {
        val src = File(srcPath)
        if (!src.exists()) return false
        val entries = if (src.isFile) {
            listOf(src.name to src)
        } else {
            src.walk().filter { it.isFile }.map { it.relativeTo(src).path to it }.toList()
        }
        return write(outPath, entries)
    }

    private fun write(outPath: String, entries: List<Pair<String, File>>): Boolean {
        val out = File(outPath)
        return try {
            out.parentFile?.mkdirs()
            ZipOutputStream(FileOutputStream(out)).use { zip ->
                entries.forEach { (name, file) ->
                    zip.putNextEntry(ZipEntry(name))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            out.delete()
            false
        }
    }
}

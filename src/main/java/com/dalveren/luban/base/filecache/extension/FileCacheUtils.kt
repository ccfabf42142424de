/*
 * File helpers for the cache directories: make sure a directory exists, create a new uniquely
 * named file in one, and write text to a file in UTF-8.
 */
package com.dalveren.luban.base.filecache.extension

import com.dalveren.luban.base.filecache.service.FileCacheDir
import java.io.File
import java.io.Writer
import java.util.UUID

object FileCacheUtils {

    /** Creates the directory and its parents when missing; true when it exists afterwards. */
    fun ensureDirExists(dir: File): Boolean = dir.isDirectory || dir.mkdirs() || dir.isDirectory

    /** Writes the file from the start, replacing what it held. */
    fun writeToFile(file: File, block: (Writer) -> Unit) {
        file.parentFile?.let { ensureDirExists(it) }
        file.bufferedWriter(Charsets.UTF_8).use(block)
    }
}

/** A new empty file in this directory, named by a random id and the given extension. */
fun FileCacheDir.createFile(extension: String): File? {
    val dir = toFile()
    if (!FileCacheUtils.ensureDirExists(dir)) return null
    val file = File(dir, "${System.currentTimeMillis()}_${UUID.randomUUID()}.$extension")
    return if (file.createNewFile()) file else null
}

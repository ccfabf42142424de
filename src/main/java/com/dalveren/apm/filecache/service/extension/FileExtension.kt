/*
 * File helpers for the cache: create missing directories and files, swap a file for an empty one,
 * append through a writer that logs failures instead of throwing, and list a tree's files newest
 * first. recreateFile uses ensureFileExist for missing paths.
 */
package com.dalveren.apm.filecache.service.extension

import com.dalveren.apm.base.log.ApmLog
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Returns false when something other than a directory already sits at the path.
 */
fun File.ensureDirExist(): Boolean = if (exists()) isDirectory else mkdirs()

fun File.recreateFile(): Boolean {
    return if (this.exists()) {
        // an empty file is kept as it is
        if (this.isFile && this.length() == 0L) {
            true
        } else {
            // Deleting a non-empty directory fails, so the result is false and nothing is created.
            val deleted = this.delete()
            if (deleted.not()) {
                false
            } else {
                this.createNewFile()
            }
        }
    } else {
        this.ensureFileExist()
    }
}

fun File.ensureFileExist(): Boolean = when {
    exists() -> isFile
    else -> {
        // Elvis binds tighter than &&, so a file without a parent counts as ready, and
        // createNewFile runs only once the parent directory exists or was made.
        parentFile?.ensureDirExist() ?: true && try {
            createNewFile()
        } catch (ex: IOException) {
            ApmLog.error("FileExtension", "[ensureFileExist] fail: ", ex)
            false
        }
    }
}

fun File.safelyWrite(function: BufferedWriter.() -> Unit) {
    val writer: BufferedWriter? = try {
        // Opened in append mode; if opening fails, the block never runs.
        BufferedWriter(OutputStreamWriter(FileOutputStream(this, true)))
    } catch (e: Throwable) {
        ApmLog.debug("safelyCreate") { e.message.toString() }
        null
    }
    writer?.run {
        try {
            function()
            flush()
        } catch (e: Throwable) {
            ApmLog.debug("safelyUse") { e.message.toString() }
        } finally {
            try {
                close()
            } catch (e: Throwable) {
                ApmLog.debug("safelyUse") { e.message.toString() }
            }
        }
    }
}

/**
 * Each file's modification time is read once before sorting; the sort consumes the whole walk when
 * the sequence is first iterated.
 */
inline fun File.traverseCache(): Sequence<File> = walk().filter { it.isFile }
    .map { it to it.lastModified() }
    .sortedByDescending { it.second }
    .map { it.first }

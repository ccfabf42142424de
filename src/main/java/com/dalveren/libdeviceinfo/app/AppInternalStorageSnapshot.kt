/*
 * Lists the first-level entries of the app's cache directory and of its data directory as
 * FileSnapshot objects with sizes, and sums those sizes. The context is held weakly, so once it is
 * cleared the directory getters return null and the listings return empty lists. The two lazy
 * lists are scanned once on first read and then reused, while listCacheFolder and listUserData
 * rescan on every call.
 */
package com.dalveren.libdeviceinfo.app

import android.content.Context
import com.dalveren.libdeviceinfo.extensions.calculateSize
import java.io.File
import java.lang.ref.WeakReference

class AppInternalStorageSnapshot(private val context: WeakReference<Context>) {

    /**
     * Computed on first access and kept for the life of this object, so later changes to the
     * directory are not seen.
     */
    val cache1stLevelFolder: List<FileSnapshot> by lazy { listCacheFolder() }

    val userData1stLevelFolder: List<FileSnapshot> by lazy { listUserData() }

    fun getCacheDir(): File? = run {

        val appContext = context.get()
        if (appContext != null) {
            appContext.cacheDir
        } else {
            null
        }
    }

    fun listCacheFolder(): List<FileSnapshot> = run {

        val appContext = context.get()
        if (appContext != null) {
            listDirectory(appContext.cacheDir)
        } else {
            emptyList()
        }
    }

    /**
     * Starts at 0 and adds sizeInKb of each cached entry, so entries of 4 and 12 give 16 and an
     * empty folder gives 0.
     */
    fun getTotalCacheSize() = cache1stLevelFolder.fold(0L) { acc, data ->
        acc + data.sizeInKb
    }

    // The app's data directory is the parent of its cache directory.
    fun getAppDataDir(): File? = run {

        val appContext = context.get()
        if (appContext != null) {
            File(appContext.cacheDir.parent)
        } else {
            null
        }
    }

    fun getTotalUserDataSize() = userData1stLevelFolder.fold(0L) { acc, data ->
        acc + data.sizeInKb
    }

    fun listUserData(): List<FileSnapshot> = run {

        val appContext = context.get()
        if (appContext != null) {
            // This is the same directory that getAppDataDir returns, so the cache directory shows
            // up here as one of its entries.
            listDirectory(File(appContext.cacheDir.parent))
        } else {
            emptyList()
        }
    }

    fun listDirectory(file: File): List<FileSnapshot> {

        // Returns an empty list for a plain file.
        if (file.isFile) {
            return emptyList()
        }

        val entries = mutableListOf<FileSnapshot>()

        // listFiles returns null for a missing or unreadable path, which also gives an empty list.
        file.listFiles()?.let { files ->

            files.forEach {

                val sizeInKb = it.calculateSize()

                entries.add(
                    FileSnapshot(
                        name = it.name,
                        path = it.path,
                        isDirectory = it.isDirectory,
                        sizeInKb = sizeInKb
                    )
                )

            }
        }

        return entries
    }
}

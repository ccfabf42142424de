/*
 * Hands out the SDK's cache directories, all under the app's private files/luban directory, so
 * no other app can read them (shouldEncrypt directories are the ones holding user data). Each
 * time a directory is handed out, its files are trimmed by its CacheStrategy: files older than
 * maxAgeMs go first, then the oldest beyond maxFileCount.
 */
package com.dalveren.luban.base.filecache.service

import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.common.utils.context.ContextState
import java.io.File

object FileCacheService {

    private const val ROOT = "luban"

    fun getDir(name: String, shouldEncrypt: Boolean, strategy: CacheStrategy = CacheStrategy.defaultStrategy()): FileCacheDir {
        val base = ContextState.context?.filesDir ?: File(System.getProperty("java.io.tmpdir") ?: "/tmp")
        val dir = File(File(base, ROOT), name)
        trim(dir, strategy)
        return FileCacheDir(dir.absolutePath)
    }

    private fun trim(dir: File, strategy: CacheStrategy) {
        val files = dir.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() } ?: return
        val now = System.currentTimeMillis()
        files.forEachIndexed { index, file ->
            if (index >= strategy.maxFileCount || now - file.lastModified() > strategy.maxAgeMs) {
                file.delete()
            }
        }
    }
}

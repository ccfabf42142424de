package com.dalveren.apm.filecache.service.path

import com.dalveren.apm.filecache.service.FileCacheService
import java.io.File

/**
 * The default places of the caches: internal folders under the app's files dir, the others under
 * its cache dir, both in an "apm" folder.
 */
object PathProviders {

    private val default = object : PathProvider {
        override fun getPath(folder: String, internal: Boolean): String {
            val context = FileCacheService.context
            val root = if (internal) context.filesDir else context.cacheDir
            val base = File(root, "apm").absolutePath + File.separator
            return if (folder.isEmpty()) base else base + folder + File.separator
        }
    }

    @JvmStatic
    fun getProvider(): PathProvider = default
}

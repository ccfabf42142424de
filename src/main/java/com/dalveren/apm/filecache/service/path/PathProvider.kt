package com.dalveren.apm.filecache.service.path

/** Where a cache folder lives: the returned path ends with a separator. */
interface PathProvider {
    fun getPath(folder: String, internal: Boolean): String
}

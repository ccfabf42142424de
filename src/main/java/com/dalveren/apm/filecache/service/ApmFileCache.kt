package com.dalveren.apm.filecache.service

import com.dalveren.apm.filecache.service.clean.CleanStrategy
import java.io.File

/**
 * One cache folder. path ends with a separator, so file names are appended to it directly.
 */
class ApmFileCache(val path: String, val strategies: List<CleanStrategy>) {

    val dir: File
        get() = File(path)
}

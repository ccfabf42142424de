package com.dalveren.apm.filecache.service.extension

import com.dalveren.apm.filecache.service.ApmFileCache
import java.io.File

/** Today's file of the cache, e.g. "<cache>/ApmNet-2024-01-31.txt"; not created. */
fun ApmFileCache.buildDefaultPath(prefix: String): File =
    File(path + prefix + FileTimeFormatter.instance.today() + ".txt")

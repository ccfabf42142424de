package com.dalveren.apm.base.cache

import com.dalveren.apm.filecache.service.path.PathProviders

/** Root of the caches the system may clear (the app's cache dir). */
internal fun RootCachePath(): String = PathProviders.getProvider().getPath("", false)

/** Root of the data kept until the SDK cleans it (the app's files dir). */
internal fun RootDataPath(): String = PathProviders.getProvider().getPath("", true)

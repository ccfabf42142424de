/*
 * Appends the platform file separator unless the string already ends with it.
 */
package com.dalveren.apm.filecache.service.extension

import java.io.File

fun String.withTrailingSeparator(): String =
    if (endsWith(File.separator)) {
        this
    } else {
        "$this${File.separator}"
    }

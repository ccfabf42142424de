package com.dalveren.libdeviceinfo.extensions

import java.io.File

fun calculateSize(f: File): Long {
    if (f.isFile) return f.length()
    // listFiles returns null for unreadable or non-existent paths, which count as 0. A directory
    // holding files of 100 and 250 bytes gives 350.
    return f.listFiles()?.map { calculateSize(it) }?.sum() ?: 0
}

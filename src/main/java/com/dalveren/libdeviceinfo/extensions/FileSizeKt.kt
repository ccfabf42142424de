/*
 * Sums file lengths recursively; directories that cannot be listed add zero.
 */
package com.dalveren.libdeviceinfo.extensions

import java.io.File

fun File.calculateSize(): Long {
    if (isFile) return length()
    return listFiles()?.map { it.calculateSize() }?.sum() ?: 0
}

/*
 * One cache directory of the SDK: path is its absolute path on disk.
 */
package com.dalveren.luban.base.filecache.service

import java.io.File

class FileCacheDir(val path: String) {

    fun toFile(): File = File(path)
}

/*
 * File helpers of the SDK: delete removes a file, or a folder with everything in it, and tells
 * whether it is gone.
 */
package com.dalveren.luban.common.utils.file

import java.io.File

object FileUtils {

    fun delete(file: File): Boolean = file.deleteRecursively() || !file.exists()
}

/*
 * File layout of the CCMS cache: one directory per namespace (config files) and per module
 * (downloaded node files) under a root, plus the file operations the storage needs.
 */
package com.dalveren.ccms.util

import java.io.File

object CachePaths {

    @JvmStatic
    fun getNamespaceDir(rootPath: String, namespace: String): String {
        return ensureDir(rootPath + File.separator + namespace)
    }

    @JvmStatic
    fun getModuleDir(basePath: String, moduleName: String): String {
        return ensureDir(basePath + File.separator + moduleName)
    }

    private fun ensureDir(path: String): String {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return path
    }

    /** Renames file to newName inside its own directory. */
    @JvmStatic
    fun renameFile(file: File, newName: String): Boolean {
        val target = File(file.parentFile, newName)
        if (target.exists()) {
            target.delete()
        }
        return file.renameTo(target)
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.delete()
    }

    /** Deletes the directory and everything under it. */
    @JvmStatic
    fun clearAll(dir: File): Boolean {
        return !dir.exists() || dir.deleteRecursively()
    }
}

/*
 * One cache directory of the SDK: path is its absolute path on disk.
 */
package com.dalveren.luban.base.filecache.service

class FileCacheDir(val path: String)

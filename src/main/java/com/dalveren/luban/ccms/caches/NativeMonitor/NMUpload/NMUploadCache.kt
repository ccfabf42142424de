/*
 * Saves and restores the four NMUpload settings of the native monitor config through CacheHelper,
 * one Boolean and three Longs, each keyed by the prefix plus its constant.
 */
package com.dalveren.luban.ccms.caches.NativeMonitor.NMUpload

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object NMUploadCache {
    val uploadOnlyWifi = "NMUpload_uploadOnlyWifi"
    val uploadRetryInterval = "NMUpload_uploadRetryInterval"
    val maxLocalSaveInterval = "NMUpload_maxLocalSaveInterval"
    val uploadFileMaxSize = "NMUpload_uploadFileMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.NativeMonitor.NMUpload {
        val nMUpload =  CcmsApmConfig.NativeMonitor.NMUpload()
        val cacheHelper = CacheHelper
        // The new object's field is the default for each read, so missing keys keep the
        // constructor values; a null result becomes false for the flag and 0 for the Long fields.
        nMUpload.uploadOnlyWifi = cacheHelper.decodeBoolean(prefix + uploadOnlyWifi, nMUpload.uploadOnlyWifi) ?: false
        nMUpload.uploadRetryInterval = cacheHelper.decodeLong(prefix + uploadRetryInterval, nMUpload.uploadRetryInterval) ?: 0
        nMUpload.maxLocalSaveInterval = cacheHelper.decodeLong(prefix + maxLocalSaveInterval, nMUpload.maxLocalSaveInterval) ?: 0
        nMUpload.uploadFileMaxSize = cacheHelper.decodeLong(prefix + uploadFileMaxSize, nMUpload.uploadFileMaxSize) ?: 0
        return nMUpload
    }

    /**
     * Must be called with the same prefix that load will use, since keys are built by plain string
     * concatenation.
     */
    fun save(nMUpload: CcmsApmConfig.NativeMonitor.NMUpload, prefix: String = "") {
        val cacheHelper = CacheHelper
        cacheHelper.encode(prefix + uploadOnlyWifi, nMUpload.uploadOnlyWifi)
        cacheHelper.encode(prefix + uploadRetryInterval, nMUpload.uploadRetryInterval)
        cacheHelper.encode(prefix + maxLocalSaveInterval, nMUpload.maxLocalSaveInterval)
        cacheHelper.encode(prefix + uploadFileMaxSize, nMUpload.uploadFileMaxSize)
    }
}

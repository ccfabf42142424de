/*
 * Stores the Upload settings through CacheHelper, one key per field built from the caller's prefix
 * and a fixed name. load starts from a fresh Upload and replaces each field with the cached value.
 * save writes every field back under the same keys, so a load with the same prefix returns what
 * was saved.
 */
package com.dalveren.luban.ccms.caches.KoomMonitor.Upload

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object UploadCache {
    val uploadOnlyWifi = "Upload_uploadOnlyWifi"
    val uploadRetryInterval = "Upload_uploadRetryInterval"
    val maxLocalSaveInterval = "Upload_maxLocalSaveInterval"
    val uploadFileMaxSize = "Upload_uploadFileMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.KoomMonitor.Upload {
        var upload = CcmsApmConfig.KoomMonitor.Upload()
        
        
        
        
        
        // The flag falls back to the new object's value, or false when that is null, and a null
        // result also becomes false.
        upload.uploadOnlyWifi = CacheHelper.decodeBoolean(prefix  + uploadOnlyWifi, upload.uploadOnlyWifi ?: false) ?: false
        upload.uploadRetryInterval = CacheHelper.decodeLong(prefix  + uploadRetryInterval, upload.uploadRetryInterval ?: 0) ?: 0
        upload.maxLocalSaveInterval = CacheHelper.decodeLong(prefix  + maxLocalSaveInterval, upload.maxLocalSaveInterval ?: 0) ?: 0
        upload.uploadFileMaxSize = CacheHelper.decodeLong(prefix  + uploadFileMaxSize, upload.uploadFileMaxSize ?: 0) ?: 0

        
        
        
        
        return upload
    }

    /**
     * Null fields are stored as false or 0 rather than skipped, so a later load reads those values
     * back instead of the object's defaults.
     */
    fun save(upload: CcmsApmConfig.KoomMonitor.Upload, prefix: String = ""){
        CacheHelper.encode(prefix  + uploadOnlyWifi, upload.uploadOnlyWifi ?: false)
        CacheHelper.encode(prefix  + uploadRetryInterval, upload.uploadRetryInterval ?: 0)
        CacheHelper.encode(prefix  + maxLocalSaveInterval, upload.maxLocalSaveInterval ?: 0)
        CacheHelper.encode(prefix  + uploadFileMaxSize, upload.uploadFileMaxSize ?: 0)
        
        
        
        
        
    }
}

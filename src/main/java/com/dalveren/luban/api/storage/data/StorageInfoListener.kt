/*
 * Set by the host on the storage module (StorageApi.setStorageInfoListener) to follow its
 * storage records.
 */
package com.dalveren.luban.api.storage.data

interface StorageInfoListener {
    /** The folders of a storage collection, biggest on disk first. */
    fun onStorageInfo(items: List<PayloadItem>)
}

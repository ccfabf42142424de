/*
 * Set by the host on the storage module (StorageApi.setStorageInfoListener) to follow its
 * storage records.
 */
package com.dalveren.luban.api.storage.data

interface StorageInfoListener

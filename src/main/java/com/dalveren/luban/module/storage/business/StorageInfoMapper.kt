/*
 * Gives a storage record's folders to the host's listener, biggest on disk first.
 */
package com.dalveren.luban.module.storage.business

import com.dalveren.luban.api.storage.data.PayloadItem
import com.dalveren.luban.module.storage.data.StorageInfo

object StorageInfoMapper {

    fun map(storageInfo: StorageInfo): List<PayloadItem> = storageInfo.allFolders.sortedByDescending { it.diskSize }
}

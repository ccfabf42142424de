/*
 * Holds the path, file and disk sizes, modification value and page id for one stored file or
 * folder.
 */
package com.dalveren.luban.api.storage.data

data class PayloadItem(
        var isFolder: Boolean = false,
        var path: String = "",
        var fileSize: Long = -1,
        var diskSize: Long = -1,
        var lastModifyInternal: Long = -1,
        var pageId: String = "",
    ) {
    @Transient var level: Int = -1
}

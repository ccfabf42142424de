package com.dalveren.app.data.viewmodel.noti

/**
 * Unread counts by notification folder type.
 */
data class FolderNotiBadgeInfo(
    val counts: Map<Int, Int>
)

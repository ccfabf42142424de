package com.dalveren.app.data.viewmodel.noti

/**
 * Unread notification totals for the buyer and seller tabs, with the folder whose count changed
 * (null when the whole badge was recounted).
 */
data class NotiBadgeInfo(
    val buyerUnreadCount: Int,
    val sellerUnreadCount: Int,
    val folderInfo: NotiFolderInfo? = null
)

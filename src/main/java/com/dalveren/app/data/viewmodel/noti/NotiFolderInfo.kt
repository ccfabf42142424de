package com.dalveren.app.data.viewmodel.noti

/**
 * The unread count of one notification folder (notiType is the folder type).
 */
data class NotiFolderInfo(
    val notiType: Int,
    val count: Int
)

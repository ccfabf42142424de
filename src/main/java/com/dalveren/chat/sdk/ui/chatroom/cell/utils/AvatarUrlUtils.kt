package com.dalveren.chat.sdk.ui.chatroom.cell.utils

/** Avatars come as image ids; their URL is the image server's thumbnail, as for other chat images. */
object AvatarUrlUtils {
    @JvmStatic
    fun buildAvatarUrl(url: String): String = CellUtils.getImageUrl(url)
}

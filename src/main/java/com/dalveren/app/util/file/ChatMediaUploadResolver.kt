/*
 * Turns a chat message's type and extra bytes into the upload checkers for its media. Type 1
 * parses ChatImageInfo and yields thumbnail and original image checkers. Both use a domain looked
 * up by file server id. Type 18 parses ChatVideoInfo and yields a thumbnail image checker and a
 * video checker. Absent or unparseable bytes, and any other type, give an empty list.
 */
package com.dalveren.app.util.file

import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.util.file.uploaders.ImageUploadChecker
import com.dalveren.app.util.file.uploaders.VideoUploadChecker
import com.dalveren.protocol.shop.ChatImageInfo
import com.dalveren.protocol.shop.ChatVideoInfo

class ChatMediaUploadResolver(private val configStore: SettingConfigStore) {

    @Suppress("TooGenericExceptionCaught")
    fun parseImageInfo(bytes: ByteArray): ChatImageInfo? {
        // Any parse error becomes null, which buildUploadTargets turns into an empty list rather
        // than an exception.
        return try {
            ProtoParser.parseFrom(
                bytes, 0, bytes.size,
                ChatImageInfo::class.java
            )
        } catch (ex: Exception) {
            null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun parseVideoInfo(bytes: ByteArray): ChatVideoInfo? {
        return try {
            ProtoParser.parseFrom(
                bytes, 0, bytes.size,
                ChatVideoInfo::class.java
            )
        } catch (ex: Exception) {
            null
        }
    }

    fun buildUploadTargets(type: Int, extraContent: ByteArray?): List<UploadSpecProvider> {
        return when (type) {
            // image message
            1 -> {
                extraContent?.let {
                    parseImageInfo(it)?.let { info ->
                        val originUrl = info.imageUrl
                        val thumbUrl = info.thumbUrl
                        // A missing file server id is treated as 0, so the config is looked up
                        // under the key "0".
                        val fileServerId = info.file_server_id ?: 0
                        val domain = configStore.chatImageUploadFileServerConfig[
                            fileServerId.toString()
                        ]
                        val thumbNailTarget = ImageUploadChecker(thumbUrl, domain, fileServerId)

                        // The thumbnail checker comes before the original image checker.
                        listOf(thumbNailTarget, ImageUploadChecker(originUrl, domain, fileServerId))
                    }
                }.orEmpty()
            }
            // video message
            18 -> {
                extraContent?.let {
                    // This return leaves buildUploadTargets directly, not just the let block.
                    return parseVideoInfo(it)?.let { info: ChatVideoInfo ->
                        listOf(
                            ImageUploadChecker(info.thumb_url),
                            VideoUploadChecker(info.video_url, "video.example:18080")
                        )
                    }.orEmpty()
                }
                return emptyList()
            }
            else -> {
                return emptyList()
            }
        }
    }
}

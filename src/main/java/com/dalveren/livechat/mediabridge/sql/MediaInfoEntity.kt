/*
 * Holds one media item's record: its type, pixel size, local file paths, remote URLs, video
 * duration, and a status that moves through compression and upload, plus time fields. The
 * companion gives each column a name equal to its property name, along with integer codes for type
 * and status. Every field except id defaults to zero or an empty string.
 */
package com.dalveren.livechat.mediabridge.sql

import androidx.annotation.Keep

@Keep
data class MediaInfoEntity(
    val id: String,
    val type: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val imageFilePath: String = "",
    val videoCoverFilePath: String = "",
    val videoFilePath: String = "",
    val imageUrl: String = "",
    val videoCoverUrl: String = "",
    val videoUrl: String = "",
    val videoDuration: Int = 0,
    val status: Int = 0,
    val lastUpdateTime: Long = 0L,
    val uploadCostTime: Long = 0L
) {
    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_WIDTH = "width"
        const val COLUMN_HEIGHT = "height"
        const val COLUMN_IMAGE_PATH = "imageFilePath"
        const val COLUMN_VIDEO_COVER_PATH = "videoCoverFilePath"
        const val COLUMN_VIDEO_PATH = "videoFilePath"
        const val COLUMN_IMAGE_URL = "imageUrl"
        const val COLUMN_VIDEO_COVER_URL = "videoCoverUrl"
        const val COLUMN_VIDEO_URL = "videoUrl"
        const val COLUMN_VIDEO_DURATION = "videoDuration"
        const val COLUMN_STATUS = "status"
        const val COLUMN_LAST_UPDATE_TIME = "lastUpdateTime"
        const val COLUMN_UPLOAD_COST_TIME = "uploadCostTime"

        /**
         * These are the type values; the default type 0 matches neither.
         */
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2

        /**
         * Codes 1 to 3 cover compression and 4 to 7 cover upload; the default status 0 is none of
         * them.
         */
        const val STATUS_COMPRESSING = 1 // 正在压缩
        const val STATUS_COMPRESSION_SUCCESS = 2 // 压缩成功
        const val STATUS_COMPRESSION_FAIL = 3 // 压缩失败
        const val STATUS_UPLOADING = 4 // 正在上传
        const val STATUS_UPLOAD_SUCCESS = 5 // 上传成功
        const val STATUS_UPLOAD_FAIL = 6 // 上传失败
        const val STATUS_UPLOAD_CANCEL = 7 // 上传取消
    }
}

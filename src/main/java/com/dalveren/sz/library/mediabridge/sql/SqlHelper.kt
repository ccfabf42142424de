package com.dalveren.sz.library.mediabridge.sql

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalveren.livechat.mediabridge.sql.MediaInfoEntity
import com.dalveren.livechat.mediabridge.sql.MediaInfoEntity.Companion as Col
import com.dalveren.sz.library.mediabridge.bridge.MediaBridgeBase

/**
 * The media bridges' table of selected media: one row per media id with its files, urls, size,
 * duration and compression/upload status. lastUpdateTime is set on every write.
 */
class SqlHelper private constructor(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (${Col.COLUMN_ID} TEXT PRIMARY KEY, ${Col.COLUMN_TYPE} INTEGER, " +
                "${Col.COLUMN_WIDTH} INTEGER, ${Col.COLUMN_HEIGHT} INTEGER, ${Col.COLUMN_IMAGE_PATH} TEXT, " +
                "${Col.COLUMN_VIDEO_COVER_PATH} TEXT, ${Col.COLUMN_VIDEO_PATH} TEXT, ${Col.COLUMN_IMAGE_URL} TEXT, " +
                "${Col.COLUMN_VIDEO_COVER_URL} TEXT, ${Col.COLUMN_VIDEO_URL} TEXT, ${Col.COLUMN_VIDEO_DURATION} INTEGER, " +
                "${Col.COLUMN_STATUS} INTEGER, ${Col.COLUMN_LAST_UPDATE_TIME} INTEGER, ${Col.COLUMN_UPLOAD_COST_TIME} INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun queryWithId(id: String): MediaInfoEntity? {
        readableDatabase.query(TABLE, null, "${Col.COLUMN_ID} = ?", arrayOf(id), null, null, null).use { c ->
            if (!c.moveToFirst()) return null
            fun s(col: String) = c.getString(c.getColumnIndexOrThrow(col)) ?: ""
            fun i(col: String) = c.getInt(c.getColumnIndexOrThrow(col))
            fun l(col: String) = c.getLong(c.getColumnIndexOrThrow(col))
            return MediaInfoEntity(
                s(Col.COLUMN_ID), i(Col.COLUMN_TYPE), i(Col.COLUMN_WIDTH), i(Col.COLUMN_HEIGHT),
                s(Col.COLUMN_IMAGE_PATH), s(Col.COLUMN_VIDEO_COVER_PATH), s(Col.COLUMN_VIDEO_PATH),
                s(Col.COLUMN_IMAGE_URL), s(Col.COLUMN_VIDEO_COVER_URL), s(Col.COLUMN_VIDEO_URL),
                i(Col.COLUMN_VIDEO_DURATION), i(Col.COLUMN_STATUS), l(Col.COLUMN_LAST_UPDATE_TIME),
                l(Col.COLUMN_UPLOAD_COST_TIME)
            )
        }
    }

    fun deleteWithIds(ids: List<String>) {
        ids.forEach { writableDatabase.delete(TABLE, "${Col.COLUMN_ID} = ?", arrayOf(it)) }
    }

    fun cleanUpWithTimestamp(timestamp: String) {
        writableDatabase.delete(TABLE, "${Col.COLUMN_LAST_UPDATE_TIME} < ?", arrayOf(timestamp))
    }

    fun updateStatus(id: String, status: Int) {
        val values = ContentValues()
        values.put(Col.COLUMN_STATUS, status)
        values.put(Col.COLUMN_LAST_UPDATE_TIME, System.currentTimeMillis())
        writableDatabase.update(TABLE, values, "${Col.COLUMN_ID} = ?", arrayOf(id))
    }

    /**
     * Writes an upload result over the row: empty strings leave the stored paths and urls as they
     * are.
     */
    fun updateTask(entity: MediaInfoEntity) {
        val values = ContentValues()
        values.put(Col.COLUMN_WIDTH, entity.width)
        values.put(Col.COLUMN_HEIGHT, entity.height)
        mapOf(
            Col.COLUMN_IMAGE_PATH to entity.imageFilePath, Col.COLUMN_VIDEO_COVER_PATH to entity.videoCoverFilePath,
            Col.COLUMN_VIDEO_PATH to entity.videoFilePath, Col.COLUMN_IMAGE_URL to entity.imageUrl,
            Col.COLUMN_VIDEO_COVER_URL to entity.videoCoverUrl, Col.COLUMN_VIDEO_URL to entity.videoUrl
        ).forEach { (col, v) -> if (v.isNotEmpty()) values.put(col, v) }
        values.put(Col.COLUMN_VIDEO_DURATION, entity.videoDuration)
        values.put(Col.COLUMN_STATUS, entity.status)
        values.put(Col.COLUMN_UPLOAD_COST_TIME, entity.uploadCostTime)
        values.put(Col.COLUMN_LAST_UPDATE_TIME, System.currentTimeMillis())
        writableDatabase.update(TABLE, values, "${Col.COLUMN_ID} = ?", arrayOf(entity.id))
    }

    companion object {
        private const val DB_NAME = "media_bridge.db"
        private const val TABLE = "media_info"

        val instance: SqlHelper by lazy { SqlHelper(MediaBridgeBase.appContext) }
    }
}

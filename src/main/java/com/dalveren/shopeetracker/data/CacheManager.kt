package com.dalveren.shopeetracker.data

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.manager.SessionManager
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager

/**
 * The tracker's storage: an SQLite cache of events waiting to be sent (per event type), the RCMD
 * event store, and a small preference store.
 */
object CacheManager {
    private const val DB_NAME = "shopee_tracker.db"
    private const val DB_VERSION = 1
    private const val TABLE_EVENT = "event_cache"
    private const val TABLE_RCMD = "rcmd_event"
    private const val SP_NAME = "shopee_tracker_sp"

    private val helper: SQLiteOpenHelper by lazy { DbHelper(context()) }
    private val sp: SharedPreferences by lazy { context().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) }

    private fun context(): Context = ShopeeTracker.getInstance().context

    private class DbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_EVENT (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, data TEXT NOT NULL, timestamp INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_RCMD (id INTEGER PRIMARY KEY AUTOINCREMENT, operation TEXT, data TEXT, timestamp INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun insert(type: Int, data: String): Long {
        val values = ContentValues().apply {
            put("type", type)
            put("data", data)
            put("timestamp", System.currentTimeMillis())
        }
        return helper.writableDatabase.insert(TABLE_EVENT, null, values)
    }

    fun query(type: Int, limit: Int): List<CacheModel> {
        val result = ArrayList<CacheModel>()
        helper.readableDatabase.query(
            TABLE_EVENT, arrayOf("id", "type", "data", "timestamp"), "type = ?", arrayOf(type.toString()),
            null, null, "id", limit.toString()
        ).use { c ->
            while (c.moveToNext()) {
                result.add(CacheModel(c.getLong(0), c.getInt(1), c.getString(2), c.getLong(3)))
            }
        }
        return result
    }

    fun count(type: Int): Int {
        helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE_EVENT WHERE type = ?", arrayOf(type.toString())).use { c ->
            return if (c.moveToFirst()) c.getInt(0) else 0
        }
    }

    fun delete(ids: Collection<Long>) {
        if (ids.isEmpty()) return
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            for (id in ids) {
                db.delete(TABLE_EVENT, "id = ?", arrayOf(id.toString()))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Drops rows of event types no sender handles any more (the legacy ids). */
    fun deleteLegacyData() {
        for (type in EventTypeStrategyManager.legacyIds) {
            helper.writableDatabase.delete(TABLE_EVENT, "type = ?", arrayOf(type.toString()))
        }
    }

    fun deleteRCMDByTimestamp(durationLimitSecond: Long) {
        val oldest = System.currentTimeMillis() - durationLimitSecond * 1000L
        helper.writableDatabase.delete(TABLE_RCMD, "timestamp < ?", arrayOf(oldest.toString()))
    }

    /** Keeps only the newest rules[operation] rows of each operation. */
    fun deleteRCMDByCount(rules: Map<String, Int>?) {
        if (rules == null) return
        val db = helper.writableDatabase
        for ((operation, max) in rules) {
            db.execSQL(
                "DELETE FROM $TABLE_RCMD WHERE operation = ? AND id NOT IN (SELECT id FROM $TABLE_RCMD WHERE operation = ? ORDER BY id DESC LIMIT ?)",
                arrayOf<Any>(operation, operation, max)
            )
        }
    }

    fun getSessionID(): String = SessionManager.sessionId

    fun setSPString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun querySPString(key: String): String? = sp.getString(key, null)

    fun setSPLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun querySPLong(key: String): Long = sp.getLong(key, 0L)

    fun deleteSP(key: String) {
        sp.edit().remove(key).apply()
    }
}

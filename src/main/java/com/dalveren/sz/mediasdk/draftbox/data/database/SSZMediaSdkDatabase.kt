/*
 * Provides the app-wide Room database that holds the draft table and hands out its DAO.
 * getOrCreate builds it once and keeps it in a shared field. The build includes a chain of
 * migrations that brings files from version 1, 2 or 3 up to 4. closeDatabase closes the database
 * and clears that field, so the next getOrCreate opens a new one.
 */
package com.dalveren.sz.mediasdk.draftbox.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger

/**
 * Raising this version needs a matching Migration passed in buildDatabase; without one, Room
 * refuses to open an older file.
 */
@Database(entities = [SSZMediaDraft::class], version = 4)
abstract class SSZMediaSdkDatabase : RoomDatabase() {
    abstract fun getDraftBoxDao(): DraftBoxDao

    companion object {
        private const val TAG = "SSZMediaSdkDatabase"
        private const val DATABASE_NAME = "sszmedia_sdk_db.db"

        /**
         * Null means no open database; getOrCreate and closeDatabase both read and write this
         * field.
         */
        @Volatile
        private var instance: SSZMediaSdkDatabase? = null

        /**
         * Rebuilds the draft table through a temporary backup table, keeping the current data.
         */
        private val MIGRATION_1_2_ADD_COLUMN = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log(TAG, "begin migration, version 1 to 2")
                database.execSQL("BEGIN TRANSACTION")
                database.execSQL(SSZMediaDraft.CREATE_TEMP_TABLE_SQL)
                // SELECT * copies by position, so this works only while both tables list the same
                // columns in the same order.
                database.execSQL("INSERT INTO ${SSZMediaDraft.DRAFT_BOX_TEMP_TABLE_NAME} SELECT * FROM ${SSZMediaDraft.DRAFT_BOX_TABLE_NAME}")
                database.execSQL("DROP TABLE ${SSZMediaDraft.DRAFT_BOX_TABLE_NAME}")
                database.execSQL(SSZMediaDraft.CREATE_TABLE_SQL)
                database.execSQL("INSERT INTO ${SSZMediaDraft.DRAFT_BOX_TABLE_NAME} SELECT * FROM ${SSZMediaDraft.DRAFT_BOX_TEMP_TABLE_NAME}")
                database.execSQL("DROP TABLE ${SSZMediaDraft.DRAFT_BOX_TEMP_TABLE_NAME}")
                database.execSQL("COMMIT")
                Logger.log(TAG, "finish migration, version 1 to 2")
            }
        }

        private val MIGRATION_2_3_ADD_COLUMN = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log(TAG, "begin migration, version 2 to 3")
                database.execSQL("BEGIN TRANSACTION")
                // SQLite only allows adding a NOT NULL column when it has a default, and that
                // default also fills the rows already there.
                database.execSQL("ALTER TABLE ${SSZMediaDraft.DRAFT_BOX_TABLE_NAME} ADD COLUMN ${SSZMediaDraft.DRAFT_TYPE} INTEGER NOT NULL Default ${SSZMediaDraft.DRAFT_TYPE_DEFAULT} ")
                database.execSQL("COMMIT")
            }
        }

        private val MIGRATION_3_4_ADD_COLUMN = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log(TAG, "begin migration, version 3 to 4")
                database.execSQL("BEGIN TRANSACTION")
                database.execSQL("ALTER TABLE ${SSZMediaDraft.DRAFT_BOX_TABLE_NAME} ADD COLUMN ${SSZMediaDraft.MODEL_TYPE} INTEGER NOT NULL Default ${SSZMediaDraft.MODEL_TYPE_DEFAULT} ")
                database.execSQL("COMMIT")
            }
        }

        /**
         * Room applies the registered migrations in sequence; for example, a version 2 file runs 2
         * to 3 and then 3 to 4.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(context, SSZMediaSdkDatabase::class.java, DATABASE_NAME).addMigrations(MIGRATION_1_2_ADD_COLUMN, MIGRATION_2_3_ADD_COLUMN, MIGRATION_3_4_ADD_COLUMN).build()

        @Synchronized
        fun closeDatabase() {
            instance?.apply {
                close()
                instance = null
            }
        }
        /**
         * The context is used only when building; once built, later calls return the same object
         * whatever context they pass.
         */
        @Synchronized
        fun getOrCreate(context: Context): SSZMediaSdkDatabase {
            if (instance == null) {
                Logger.log("DraftBoxStore", "build database object")
                instance = buildDatabase(context)
            }
            return instance!!
        }
    }

}

/*
 * Room database named instantLog with one log table, shared through a lazily built singleton; Room
 * generates the concrete subclass.
 */
package com.dalveren.instant_log.storage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = LogEntity.class, version = 1, exportSchema = false)
public abstract class UploadLogDataBase extends RoomDatabase {

    public static volatile UploadLogDataBase instance;

    public abstract LogDao getLogDao();

    /**
     * Builds the database once under a class lock; the context passed to any later call is
     * ignored.
     */
    public static UploadLogDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadLogDataBase.class) {
                if(instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each call opens a new database object; getInstance is what shares one.
     */
    public static UploadLogDataBase buildDatabase(Context context) {
        return Room.databaseBuilder(context,
                UploadLogDataBase.class,
                "instantLog").build();
    }
}

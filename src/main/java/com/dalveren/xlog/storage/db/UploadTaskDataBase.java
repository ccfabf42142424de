package com.dalveren.xlog.storage.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalveren.xlog.storage.dao.UploadTaskDao;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;

/**
 * Room database of pending log upload tasks, shared through a lazily built singleton.
 */
@Database(entities = UploadTaskEntity.class, version = 1, exportSchema = false)
public abstract class UploadTaskDataBase extends RoomDatabase {

    private static volatile UploadTaskDataBase instance;

    public abstract UploadTaskDao uploadTaskDao();

    public static UploadTaskDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadTaskDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            UploadTaskDataBase.class, "xlog_upload_task").build();
                }
            }
        }
        return instance;
    }
}

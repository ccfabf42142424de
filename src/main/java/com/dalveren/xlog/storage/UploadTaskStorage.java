/*
 * Wraps the upload-task DAO behind a lazily created singleton. Writes swallow every Throwable, so
 * callers never see database errors from them, while the read methods let exceptions propagate.
 */
package com.dalveren.xlog.storage;

import android.content.Context;

import com.dalveren.xlog.storage.db.UploadTaskDataBase;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;
import com.dalveren.xlog.upload.TaskStatus;

import java.util.List;

public class UploadTaskStorage {

    public static volatile UploadTaskStorage instance;

    public UploadTaskDataBase database;

    public UploadTaskStorage(Context context) {
        this.database = UploadTaskDataBase.getInstance(context);
    }

    /**
     * Double-checked locking on the volatile instance; the context matters only on the first call,
     * and later calls return the existing instance.
     */
    public static UploadTaskStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadTaskStorage.class) {
                if (instance == null) {
                    instance = new UploadTaskStorage(context);
                }
            }
        }
        return instance;
    }

    /**
     * If the insert fails, the task is not saved and the caller is not told.
     */
    public void saveTask(UploadTaskEntity entity) {
        try {
            database.uploadTaskDao().insert(entity);
        } catch (Throwable ignored) {
        }
    }

    public void updateStatus(int configId, int status) {
        try {
            database.uploadTaskDao().updateStatus(configId, status);
        } catch (Throwable ignored) {
        }
    }

    public void deleteByStatus(int status) {
        try {
            database.uploadTaskDao().deleteByStatus(status);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Counts by loading every matching row and taking the list size; returns 0 when none match.
     */
    public int countByStatus(int status) {
        List<UploadTaskEntity> tasks = database.uploadTaskDao().findByStatus(status);
        return tasks.size();
    }

    public int getChunkIndex(int configId) {
        return database.uploadTaskDao().queryChunkIndex(configId);
    }

    public void updateChunkIndex(int configId, int newIndex) {
        try {
            database.uploadTaskDao().updateChunkIndex(configId, newIndex);
        } catch (Throwable ignored) {
        }
    }

    public List<UploadTaskEntity> getPendingTasks() {
        // BETWEEN is inclusive, so statuses equal to either bound, or any value in between, are
        // returned.
        return database.uploadTaskDao().findByStatusRange(TaskStatus.PENDING.getValue(), TaskStatus.UPLOADING.getValue());
    }
}

/*
 * The draft box DAO on the Room database, written as Room's generator lays it out: prepared
 * statements for insert, update and delete, and parameterised queries read column by column.
 */
package com.dalveren.sz.mediasdk.draftbox.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DraftBoxDaoImpl implements DraftBoxDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SSZMediaDraft> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<SSZMediaDraft> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<SSZMediaDraft> __updateAdapter;

    public DraftBoxDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<SSZMediaDraft>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `sszme_draft_tbl` (`id`,`userId`,`businessId`,`jobId`,`selectIndex`,`draftDirectory`,`modelName`,`videoId`,`coverName`,`createTime`,`lastUpdateTime`,`draftType`,`modelType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SSZMediaDraft value) {
                bindAll(stmt, value);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<SSZMediaDraft>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sszme_draft_tbl` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SSZMediaDraft value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<SSZMediaDraft>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `sszme_draft_tbl` SET `id` = ?,`userId` = ?,`businessId` = ?,`jobId` = ?,`selectIndex` = ?,`draftDirectory` = ?,`modelName` = ?,`videoId` = ?,`coverName` = ?,`createTime` = ?,`lastUpdateTime` = ?,`draftType` = ?,`modelType` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SSZMediaDraft value) {
                bindAll(stmt, value);
                stmt.bindLong(14, value.getId());
            }
        };
    }

    private static void bindAll(SupportSQLiteStatement stmt, SSZMediaDraft value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getBusinessId());
        stmt.bindString(4, value.getJobId());
        stmt.bindLong(5, value.getSelectIndex());
        stmt.bindString(6, value.getDraftDirectory());
        stmt.bindString(7, value.getModelName());
        if (value.getVideoId() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getVideoId());
        }
        stmt.bindString(9, value.getCoverName());
        stmt.bindLong(10, value.getCreateTime());
        stmt.bindLong(11, value.getLastUpdateTime());
        stmt.bindLong(12, value.getDraftType());
        stmt.bindLong(13, value.getModelType());
    }

    @Override
    public long insertDraft(SSZMediaDraft draft) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapter.insertAndReturnId(draft);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateDraft(SSZMediaDraft draft) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int rows = __updateAdapter.handle(draft);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteDraft(SSZMediaDraft draft) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int rows = __deletionAdapter.handle(draft);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SSZMediaDraft> queryDrafts(String userId, String businessId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM sszme_draft_tbl WHERE userId = ? AND businessId = ? ORDER BY lastUpdateTime DESC", 2);
        statement.bindString(1, userId);
        statement.bindString(2, businessId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            List<SSZMediaDraft> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public SSZMediaDraft queryDraft(int id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM sszme_draft_tbl WHERE id = ?", 1);
        statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private static SSZMediaDraft read(Cursor cursor) {
        int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
        return new SSZMediaDraft(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "businessId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "jobId")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "selectIndex")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "draftDirectory")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "modelName")),
                cursor.isNull(videoIdIndex) ? null : cursor.getString(videoIdIndex),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "coverName")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createTime")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "draftType")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "modelType")));
    }

    public static List<Class<?>> getConverters() {
        return Collections.emptyList();
    }
}

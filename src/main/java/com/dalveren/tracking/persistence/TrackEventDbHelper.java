/*
 * Stores tracking events in one SQLite table so they can be read back in batches. Each row keeps a
 * track_id that groups events, the JSON data, an operation name and the insert time; _id grows
 * with each insert and sets the batch order. saveEvent or saveEventAndGetCount adds rows.
 * loadEventsJson reads the oldest rows of one track as newline-separated JSON plus the last _id
 * read, and deleteEventsUpTo with that id removes the rows that were read. Failures come back as
 * -1, 0, null or an empty list rather than exceptions, and callers share one helper through
 * getInstance.
 */
package com.dalveren.tracking.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.ContextInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackEventDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "shopee_track_db";
    private static final int DATABASE_VERSION = 3;
    /**
     * Shared helper, set once by getInstance; the constructor is public and still creates separate
     * helpers.
     */
    public static TrackEventDbHelper instance;

    public TrackEventDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static TrackEventDbHelper getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking on an interned string literal; only the application context
            // is kept by the shared helper.
            synchronized ("TrackDataDBHelper") {
                if (instance == null) {
                    instance = new TrackEventDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.withTag("TrackDataDBHelper").i("Creating a new tracking DB");
        db.execSQL("CREATE TABLE events ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "track_id TEXT NOT NULL, "
                + "data TEXT NOT NULL, "
                + "error INTEGER DEFAULT 0, "
                + "operation TEXT NOT NULL, "
                + "timestamp INTEGER NOT NULL);");
        // Index for queries that filter or sort by timestamp, such as getOldestTimestamp.
        db.execSQL("CREATE INDEX IF NOT EXISTS time_idx ON events (timestamp);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.withTag("TrackDataDBHelper").i("Upgrading app, replacing old DB");
        // Any version change drops the table, so stored events are discarded, not migrated.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("CREATE TABLE events ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "track_id TEXT NOT NULL, "
                + "data TEXT NOT NULL, "
                + "error INTEGER DEFAULT 0, "
                + "operation TEXT NOT NULL, "
                + "timestamp INTEGER NOT NULL);");
        db.execSQL("CREATE INDEX IF NOT EXISTS time_idx ON events (timestamp);");
    }

    public int getEventCount() {
        Cursor c = null;
        // -1 marks a failed query, which keeps it apart from the 0 of an empty table.
        int count = -1;
        try {
            c = getReadableDatabase().rawQuery("SELECT count(*) FROM events", null);
            if (c.getCount() <= 0) return count;
            c.moveToFirst();
            count = c.getInt(0);
        } catch (SQLiteException e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        } finally {
            closeCursor(c);
        }
        return count;
    }

    public long getOldestTimestamp(String track_id) {
        Cursor cursor = null;
        // Stays -1 when the track has no rows or the query fails.
        long timestamp = -1;
        try {
            cursor = getReadableDatabase()
                    .query(
                            "events",
                            new String[]{"timestamp"},
                            "track_id = ?",
                            new String[]{track_id},
                            null,
                            null,
                            "timestamp ASC LIMIT 1"
                    );
            if (cursor.getCount() <= 0) return timestamp;
            cursor.moveToFirst();
            timestamp = cursor.getLong(0);
        } catch (SQLiteException e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        } finally {
            closeCursor(cursor);
        }
        return timestamp;
    }

    /**
     * @param trackId       待跟踪的 ID
     * @param trackData     数据
     * @param operationName 进行的操作
     * @return -1代表add失败, 其他代表add的行号
     */
    public long saveEvent(String trackId, String trackData, String operationName) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("track_id", trackId);
            values.put("data", trackData);
            values.put("timestamp", System.currentTimeMillis());
            values.put("operation", operationName);
            // insert returns the new _id, or -1 when SQLite rejects the row, for example when a
            // NOT NULL column gets null.
            long id = db.insert("events", null, values);
            Logger.withTag("data_tracking_tag_executing").d("event(id = %d[insert]) had been saved to disk", id);
            return id;
        } catch (SQLiteException e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
            return -1;
        }
    }

    /**
     * @return count of stored events, or -1 if the insert failed
     */
    public int saveEventAndGetCount(String trackId, String trackVal, String operationName) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("track_id", trackId);
            values.put("data", trackVal);
            values.put("timestamp", System.currentTimeMillis());
            values.put("operation", operationName);
            long id = db.insert("events", null, values);
            // The count covers the whole table across every track_id, not only trackId, and is
            // read by a separate query after the insert.
            if (id >= 0) {
                Logger.withTag("data_tracking_tag_executing").d("event(id = %d[insertEventAndGetCount]) had been saved to disk", id);
                return getEventCount();
            }
        } catch (SQLiteException e) {
            // The operation name and payload go into the log to trace the failing row.
            Logger.withTag("data_tracking_tag").logThrowableWithMessage(e, "error action is %s, json is %s", operationName, trackVal);
        }

        return -1;
    }

    public Pair<Long, String> loadEventsJson(Context context, String token, int count) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase()
                    .query(
                            "events",
                            new String[]{"_id", "data"},
                            "track_id = ?",
                            new String[]{token},
                            null,
                            null,
                            "_id ASC LIMIT " + count
                    );
            // null means there is nothing stored for this token; it is also what the method
            // returns after any exception below.
            if (cursor.getCount() <= 0) return null;

            StringBuilder arr = new StringBuilder();
            long lastId = -1;
            // rows
            while (cursor.moveToNext()) {
                // Columns are looked up by name on every row.
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String jsonStr = cursor.getString(cursor.getColumnIndex("data"));
                // Any exception in this loop is caught below, which drops the partial batch and
                // returns null.
                JsonObject json = JsonUtils.parseJsonObject(jsonStr);
                // Example: with prefix p and rows _id 7, 8 and 9, the objects gain local_event_id
                // "p_7", "p_8" and "p_9". The lines are joined by "\n" with none after the last,
                // and lastId becomes 9.
                json.addProperty("local_event_id", ContextInfo.getLocalEventIdPrefix(context) + "_" + id);
                arr.append(json.toString());
                if (cursor.isLast()) {
                    lastId = id;
                } else {
                    arr.append("\n");
                }
            }

            // Rows are read in _id order, so passing the first value to deleteEventsUpTo removes
            // exactly these rows for this token.
            return Pair.create(lastId, arr.toString());
        } catch (Exception e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        } finally {
            closeCursor(cursor);
        }

        return null;
    }

    public List<Long> queryEventIds(String token, int count) {
        Cursor cursor = null;
        List<Long> ids = new ArrayList<>();
        try {
            cursor = getReadableDatabase()
                    .query(
                            "events",
                            new String[]{"_id"},
                            "track_id = ?",
                            new String[]{token},
                            null,
                            null,
                            "_id ASC LIMIT " + count
                    );
            // Ids come oldest first; the list is empty when there are no rows or the query fails.
            if (cursor.getCount() <= 0) return ids;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                ids.add(id);
            }
            return ids;
        } catch (Exception e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        } finally {
            closeCursor(cursor);
        }

        return Collections.emptyList();
    }

    public void deleteEvents(String token, int count) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Ids are read first, then each row is deleted by its own statement. These are the
            // same rows loadEventsJson returns for the same token and count.
            List<Long> ids = queryEventIds(token, count);
            for (long id : ids) {
                db.delete(
                        "events",
                        "_id= ? AND track_id= ?",
                        new String[]{id + "", token}
                );
            }
        } catch (SQLiteException e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        }
    }

    public int deleteEventsUpTo(String token, long up_to_id) {
        int count = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Removes every row of this track with _id up to and including up_to_id, and returns
            // how many rows were deleted, or 0 on failure.
            count = db.delete(
                    "events",
                    "_id<= ? AND track_id= ?",
                    new String[]{up_to_id + "", token}
            );
        } catch (SQLiteException e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        }
        return count;
    }

    /**
     * Writes everything logged so far into the main database file (a full WAL checkpoint).
     */
    public void flush() {
        try {
            // rawQuery runs nothing until the cursor is moved, so it is moveToFirst that performs
            // the checkpoint.
            Cursor cursor = getWritableDatabase().rawQuery("PRAGMA wal_checkpoint(FULL)", null);
            cursor.moveToFirst();
            closeCursor(cursor);
        } catch (Exception e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        }
    }

    public void clearEvents() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Removes the rows of every track, not just one.
            db.execSQL("DELETE FROM events");
        } catch (SQLiteException e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        }
    }

    /**
     * Accepts null, so finally blocks can call it even when the query itself threw.
     */
    public final void closeCursor(Cursor cursor) {
        try {
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            Logger.withTag("data_tracking_tag").logThrowable(e);
        }
    }

}

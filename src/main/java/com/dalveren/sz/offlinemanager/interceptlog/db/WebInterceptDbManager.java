package com.dalveren.sz.offlinemanager.interceptlog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite log of web request interceptions, kept for the debug log screen.
 */
public final class WebInterceptDbManager {

    private static final String DB_NAME = "sz_web_intercept_log.db";
    private static final String TABLE = "intercept_log";
    private static final WebInterceptDbManager INSTANCE = new WebInterceptDbManager();

    private volatile Helper helper;

    public static WebInterceptDbManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (helper == null && context != null) {
            helper = new Helper(context.getApplicationContext());
        }
    }

    public void addLog(SSZWebInterceptModel model) {
        Helper h = helper;
        if (h == null || model == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("time", model.time);
        values.put("grp", model.group);
        values.put("url", model.url);
        values.put("reason", model.reason);
        values.put("duration", model.duration);
        h.getWritableDatabase().insert(TABLE, null, values);
    }

    /** Logs of one group, newest first; a null group gives all logs. */
    public List<SSZWebInterceptModel> getLogsByGroup(String group) {
        List<SSZWebInterceptModel> logs = new ArrayList<>();
        Helper h = helper;
        if (h == null) {
            return logs;
        }
        String selection = group == null ? null : "grp = ?";
        String[] args = group == null ? null : new String[]{group};
        try (Cursor c = h.getReadableDatabase().query(TABLE,
                new String[]{"time", "grp", "url", "reason", "duration"}, selection, args, null, null, "time DESC")) {
            while (c.moveToNext()) {
                logs.add(new SSZWebInterceptModel(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4)));
            }
        }
        return logs;
    }

    public void clearAll() {
        Helper h = helper;
        if (h != null) {
            h.getWritableDatabase().delete(TABLE, null, null);
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, grp TEXT, "
                    + "url TEXT, reason TEXT, duration INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

package com.dalveren.sz.sztrackingkit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.sztrackingkit.db.SZTrackingDBModel;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.EventList;
import com.dalveren.sz.sztrackingkit.net.TrackingHttpSender;
import com.dalveren.sz.sztrackingkit.setting.EventDbConverter;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okio.ByteString;

/**
 * SZ tracking client: reported events are stored in a small SQLite table (one per client name)
 * and sent in batches as one EventList to the report URL a few seconds later; rows are deleted
 * once the server accepted them.
 */
public class TrackingClient {

    private static final int BATCH_SIZE = 50;
    private static final long SEND_DELAY_SECONDS = 5;

    private final EventDbConverter converter = new EventDbConverter();
    private final Store store;
    private final TrackingHttpSender sender;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private boolean sendScheduled;

    private TrackingClient(Builder builder) {
        this.store = new Store(builder.context, "sz_tracking_" + builder.name + ".db");
        this.sender = new TrackingHttpSender(builder.reportUrl, builder.client);
    }

    public void report(Event event) {
        final SZTrackingDBModel model = converter.toDbModel(event);
        if (model == null) {
            LogSetup.error("sz tracking event without header or body dropped");
            return;
        }
        executor.execute(() -> {
            try {
                store.insert(model);
            } catch (Exception e) {
                LogSetup.error(e, "save sz tracking event failed.");
            }
            scheduleSend();
        });
    }

    /** Reports a message that is an Event; other message types have no place in the batch. */
    public void report(Message message) {
        if (message instanceof Event) {
            report((Event) message);
        } else {
            LogSetup.error("sz tracking only reports Event messages");
        }
    }

    private synchronized void scheduleSend() {
        if (sendScheduled) {
            return;
        }
        sendScheduled = true;
        executor.schedule(this::sendPending, SEND_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    private void sendPending() {
        synchronized (this) {
            sendScheduled = false;
        }
        final List<SZTrackingDBModel> rows;
        try {
            rows = store.query(BATCH_SIZE);
        } catch (Exception e) {
            LogSetup.error(e, "read sz tracking events failed.");
            return;
        }
        if (rows.isEmpty()) {
            return;
        }
        EventList list = converter.fromDbModels(rows);
        final long lastRowId = rows.get(rows.size() - 1).rowId;
        sender.send(ByteString.of(list.toByteArray()), new TrackingHttpSender.ResultCallback() {
            @Override
            public void onSuccess() {
                store.deleteUpTo(lastRowId);
                if (rows.size() == BATCH_SIZE) {
                    scheduleSend();
                }
            }

            @Override
            public void onFailure() {
                // Kept for the next report's send.
            }
        });
    }

    private static final class Store extends SQLiteOpenHelper {
        Store(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, scene_id INTEGER, timestamp INTEGER, header TEXT NOT NULL, body TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        void insert(SZTrackingDBModel model) {
            ContentValues values = new ContentValues();
            values.put("event_id", model.eventId);
            values.put("scene_id", model.sceneId);
            values.put("timestamp", model.timestamp);
            values.put("header", model.header);
            values.put("body", model.body);
            getWritableDatabase().insert("events", null, values);
        }

        List<SZTrackingDBModel> query(int limit) {
            List<SZTrackingDBModel> result = new ArrayList<>();
            try (Cursor c = getReadableDatabase().query("events",
                    new String[]{"_id", "event_id", "scene_id", "timestamp", "header", "body"},
                    null, null, null, null, "_id", String.valueOf(limit))) {
                while (c.moveToNext()) {
                    SZTrackingDBModel m = new SZTrackingDBModel();
                    m.rowId = c.getLong(0);
                    m.eventId = c.getInt(1);
                    m.sceneId = c.getInt(2);
                    m.timestamp = c.getLong(3);
                    m.header = c.getString(4);
                    m.body = c.getString(5);
                    result.add(m);
                }
            }
            return result;
        }

        void deleteUpTo(long rowId) {
            getWritableDatabase().delete("events", "_id <= ?", new String[]{String.valueOf(rowId)});
        }
    }

    public static class Builder {
        private final Context context;
        private String name = "default";
        private String reportUrl;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public Builder setNetworkClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public TrackingClient build() {
            return new TrackingClient(this);
        }
    }
}

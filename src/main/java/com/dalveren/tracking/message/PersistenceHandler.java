/*
 * Serialises tracking work on one background HandlerThread: each message code routes its
 * EventMessage or TestDataMessage to a method that updates preferences, writes database rows and
 * keeps inbound and outbound counts. Saving an event may start a flush, which loads rows and hands
 * them to EventUploader; the upload callback, on an OkHttp thread, deletes the sent rows and
 * clears the flushing flag. The flag, lastFlushTime and a delayed reset task together allow one
 * flush at a time and space small flushes apart.
 */
package com.dalveren.tracking.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dalveren.sz.track.base.config.TrackConstants;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.model.TestEvent;
import com.dalveren.tracking.persistence.EventCounter;
import com.dalveren.tracking.persistence.StorageInfo;
import com.dalveren.tracking.persistence.TrackEventDbHelper;
import com.dalveren.tracking.persistence.TrackingPreferences;
import com.dalveren.tracking.util.AppInfo;
import com.dalveren.tracking.util.NetworkUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PersistenceHandler extends Handler {
    /**
     * After this delay the reset task clears flushing even without an upload callback; a failed
     * upload never calls back, so otherwise startFlush would refuse all later work.
     */
    public static final long flushDelayMillis =
            TimeUnit.SECONDS.toMillis(15L);
    @SuppressLint("StaticFieldLeak") public static volatile PersistenceHandler instance;
    public final TrackEventDbHelper eventStore;
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * Time of the last finished upload or held-back small batch; -1 before either, which
     * isFlushBlocked treats as blocked.
     */
    public volatile long lastFlushTime = -1;
    public final EventCounter eventSender;
    public Context context;
    /**
     * Kept in a field so removeCallbacks cancels the same Runnable that postDelayed queued; a new
     * method reference would be a different object.
     */
    public Runnable resetFlushingTask = this::resetFlushing;
    public final TrackingPreferences monitorStore;

    public PersistenceHandler(Context context, Looper looper) {
        super(looper);
        this.context = context;
        eventStore = TrackEventDbHelper.getInstance(context);
        monitorStore = TrackingPreferences.create(context);
        this.eventSender = EventCounter.getInstance();

    }

    /**
     * Double-checked creation starts one HandlerThread for the process and stores the application
     * context in the static instance.
     */
    public static PersistenceHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (PersistenceHandler.class) {
                if (instance == null) {
                    HandlerThread thread = new HandlerThread("com.dalveren.persitence.handler");
                    thread.start();
                    instance = new PersistenceHandler(context.getApplicationContext(), thread.getLooper());
                }
            }
        }
        return instance;
    }

    private void resetFlushing() {
        flushing.set(false);
    }

    /**
     * Runs on the OkHttp callback thread, sharing flushing and lastFlushTime with the handler
     * thread. eventsPayload receives the app id handed back by the uploader.
     */
    private void onFlushEnd(String appId, String eventsPayload, long maxId) {
        deleteReported(eventsPayload, maxId);
        flushing.set(false);
        Logger.withTag("data_tracking_tag_executing").logFormat("real end" +
                " %s flush work, id before %d has reported to server", appId, maxId);
        // Cancelling the pending reset stops it from clearing a flag set by the next flush; the
        // time stamp then starts a new retry interval.
        removeCallbacks(resetFlushingTask);
        lastFlushTime = System.currentTimeMillis();
    }

    /**
     * Unknown codes throw UnsupportedOperationException on the handler thread.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                handleAppLifecycle(msg);
                break;
            }
            case 2: {
                EventMessage data = (EventMessage) msg.obj;
                // timestamp serves as the max id, so the app's rows up to it are deleted and
                // counted outbound.
                deleteReported(data.appId, data.timestamp);
                break;
            }
            case 3: {
                handleFlushRequest(msg);
            }
            break;
            case 4: {
                eventStore.flush();
            }
            break;
            case 5: {
                Logger.withTag("data_tracking_tag").logWarn("persistence messeage queue begin clearing memory");
                String appId = (String) msg.obj;
            }
            break;
            case 6: {
                handleSessionUpdate(msg);
                break;
            }
            case 7: {
                handleInsertEvent(msg);
                break;
            }
            case 8: {
                reportMonitor(msg);
                break;
            }
            case 9: {
                Logger.withTag("data_tracking_tag").logWarn("persistence messeage begin insert test data");
                insertTestData(msg);
                break;
            }
            case 10: {
                Logger.withTag("data_tracking_tag").logWarn("persistence messeage begin del test data");
                deleteTestData(msg);
                break;
            }
            default:
                throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    /**
     * Saves count copies of one TestEvent JSON with an inbound count each; zero or less saves
     * nothing.
     */
    public final void insertTestData(Message msg) {
        TestDataMessage eventMessage = (TestDataMessage) msg.obj;
        if (eventMessage == null) {
            Logger.withTag("data_tracking_tag").logThrowable(new IllegalArgumentException("data is null"));
            return;
        }
        int count = eventMessage.count;
        String appId = eventMessage.appId;
        if (TextUtils.isEmpty(appId)) {
            // An empty app id falls back to the package name, as in deleteTestData.
            appId = AppInfo.getPackageName(context);
        }
        String name = TextUtils.isEmpty(eventMessage.eventName)
                ? "test" : eventMessage.eventName;
        TestEvent event = new TestEvent(name);
        String payloadStr = event.toJson();
        for (int ii = 0; ii < count; ii++) {
            eventStore.saveEvent(appId, payloadStr, name);
            eventSender.recordInbound(context, "test", null);
        }

    }

    /**
     * Records count outbound entries, one per requested deletion.
     */
    public final void deleteTestData(Message msg) {
        TestDataMessage eventMessage = (TestDataMessage) msg.obj;
        if (eventMessage == null) {
            Logger.withTag("data_tracking_tag").logThrowable(new IllegalArgumentException("data is null"));
            return;
        }
        int count = eventMessage.count;
        String appId = eventMessage.appId;
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfo.getPackageName(context);
        }
        eventStore.deleteEvents(appId, count);
        for (int ii = 0; ii < count; ii++) {
            eventSender.recordOutbound(context, null, null);
        }
    }

    /**
     * Builds a StorageInfo from the total stored count and the app's oldest event time and uploads
     * it with id -1 and no callback, so no rows are deleted.
     */
    public final void reportMonitor(Message msg) {
        EventMessage eventMessage = (EventMessage) msg.obj;
        if (eventMessage == null) {
            Logger.withTag("data_tracking_tag").logThrowable(new IllegalArgumentException("data is null"));
            return;
        }
        int count = eventStore.getEventCount();
        long ts = eventStore.getOldestTimestamp(eventMessage.appId);
        Logger.withTag("data_tracking_tag").i("do start reportMonitor");
        StorageInfo storageInfo = new StorageInfo(context, count, ts);
        String payloadStr = storageInfo.getProperty(eventMessage.sessionId);
        TrackingMessenger.getInstance(context).sendReport(eventMessage.appId, payloadStr);
        Logger.withTag("data_tracking_tag").i("do end reportMonitor");
    }

    public final void handleSessionUpdate(Message msg) {
        EventMessage eventMessage = (EventMessage) msg.obj;
        if (eventMessage == null) {
            Logger.withTag("data_tracking_tag").logThrowable(new IllegalArgumentException("data is null"));
            return;
        }

        monitorStore.recordEvent(eventMessage.eventType, eventMessage.sessionId);
    }

    /**
     * sessionId carries the event body here: it fills the slot where handleInsertEvent passes the
     * finished event string and is parsed as JSON for the operation.
     */
    public final void handleAppLifecycle(Message msg) {
        EventMessage eventMessage = (EventMessage) msg.obj;
        if (eventMessage == null) {
            Logger.withTag("data_tracking_tag").logThrowable(new IllegalArgumentException("data is null"));
            return;
        }

        boolean isAppStart = eventMessage.isAppStart();
        // Example: lastStart = S and now > S + timeout. An app_end stamped S + timeout is tracked,
        // and this start is saved and flushed. Its start time is saved as the new app start.
        if (isAppStart) {
            long lastStart = monitorStore.getAppStartTime();
            if (lastStart > 0
                    && System.currentTimeMillis() - lastStart > TrackConstants.DEFAULT_TIMEOUT_MILLIS) {
                long appEnd = (lastStart + TrackConstants.DEFAULT_TIMEOUT_MILLIS);
                com.dalveren.tracking.api.InternalTrackRegistry.getTrackAPI(eventMessage.appId).trackAppEnd(appEnd);
                monitorStore.clearAppStart();
                monitorStore.saveAppStart();
                int eventCount = eventStore.saveEventAndGetCount(eventMessage.appId,
                        eventMessage.sessionId, eventMessage.eventType);
                eventSender.recordInbound(context, JsonUtils.getOperationFromJson(eventMessage.sessionId), null);
                tryFlush(eventMessage.appId, eventCount);
                return;
            }
            // A repeated app_start inside the timeout is dropped without saving or flushing.
            if (lastStart > 0) {
                return;
            }
            // No recorded start (zero or less): record this one and fall through to save the
            // event.
            monitorStore.saveAppStart();

        } else if (eventMessage.isAppEnd()) {
            // Clearing the start lets the next app_start be saved; other types are saved as they
            // are.
            monitorStore.clearAppStart();
        }
        int eventCount = eventStore.saveEventAndGetCount(eventMessage.appId,
                eventMessage.sessionId, eventMessage.eventType);
        eventSender.recordInbound(context, JsonUtils.getOperationFromJson(eventMessage.sessionId), null);
        tryFlush(eventMessage.appId, eventCount);
    }

    /**
     * Flushes up to one batch without limitFlushCount's network and interval checks, but still not
     * while a flush runs; msg.obj must be non-null.
     */
    public final void handleFlushRequest(Message msg) {
        EventMessage eventMessage = (EventMessage) msg.obj;
        int batchSize = getBatchSize();
        startFlush(eventMessage.appId, batchSize);
    }

    public final void handleInsertEvent(Message msg) {
        EventMessage eventMessage = (EventMessage) msg.obj;
        if (eventMessage == null) {
            Logger.withTag("data_tracking_tag").logThrowable(new IllegalArgumentException("data is null"));
            return;
        }

        String event = monitorStore.finishEvent(eventMessage.eventType);
        if (TextUtils.isEmpty(event)) {
            return;
        }
        int eventCount = eventStore.saveEventAndGetCount(eventMessage.appId,
                event, eventMessage.eventType);
        eventSender.recordInbound(context, JsonUtils.getOperationFromJson(event), null);
        // startFlush is called with the count saveEventAndGetCount returned, so no network check
        // or batch cap applies: with 350 rows, loadEventsJson is asked for 350.
        startFlush(eventMessage.appId, eventCount);
    }

    public final void tryFlush(String appId, int count) {
        if (count <= 0) {
            return;
        }
        int limitedCount = limitFlushCount(count);
        if (limitedCount > 0) {
            startFlush(appId, limitedCount);
        }
    }

    /**
     * Returns the size to flush or -1. With a 30 s interval: 250 events give 200; 50 events 40 s
     * after the last flush give 50; 50 events 10 s after it give -1 and move lastFlushTime to now,
     * so steady small saves push the window out until 200 accumulate.
     */
    public final int limitFlushCount(int eventCount) {
        if (flushing.get() && isFlushBlocked()) {
            return -1;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return -1;
        }
        final int batchSize = getBatchSize();
        if (eventCount >= batchSize) {
            return batchSize;
        }
        if (isFlushBlocked()) {
            // A lastFlushTime of -1 also ends here, so the first small batch waits at least one
            // interval.
            lastFlushTime = System.currentTimeMillis();
            return -1;
        }
        return eventCount;
    }

    // Blocked before the first flush and within the retry interval after the last one.
    public final boolean isFlushBlocked() {
        return (lastFlushTime <= 0 || System.currentTimeMillis() - lastFlushTime < getRetryIntervalMillis());
    }

    /**
     * loadEventsJson returns the id later passed back by the callback and the JSON body to send.
     */
    public final void startFlush(final String appId, final int batchSize) {
        if (flushing.get()) {
            return;
        }
        Logger.withTag("data_tracking_tag_executing").logFormat("real start %s flush work", appId);
        flushing.set(true);
        Pair<Long, String> eventStats = eventStore.loadEventsJson(context, appId, batchSize);
        // No reset is scheduled yet, so leaving the flag set would block every later flush.
        if (eventStats == null || eventStats.first == null || eventStats.second == null) {
            flushing.set(false);
            return;
        }

        EventUploader.getInstance().sendEvents(appId,
                eventStats.first, eventStats.second,
                (flushedAppId, maxStoreId) -> onFlushEnd(appId, flushedAppId, maxStoreId));
        // The 15 s reset timer restarts from this upload.
        removeCallbacks(resetFlushingTask);
        postDelayed(resetFlushingTask, flushDelayMillis);
    }

    public final int getBatchSize() {
        return 200;
    }

    public final long getRetryIntervalMillis() {
        return TimeUnit.SECONDS.toMillis(30);
    }

    /**
     * Both callers pass the app id first; one outbound count is recorded per row actually deleted.
     */
    public final void deleteReported(String eventsPayload, long maxId) {
        int num = eventStore.deleteEventsUpTo(eventsPayload, maxId);
        for (int ii = 0; ii < num; ii++) {
            eventSender.recordOutbound(context, null, null);
        }
    }

}

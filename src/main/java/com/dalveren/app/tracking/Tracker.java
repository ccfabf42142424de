package com.dalveren.app.tracking;

import com.dalveren.log.LogUtil;

import java.util.UUID;

/**
 * The user session's tracker handle, handed out by the user component to the screens that take
 * part in tracking. It holds the tracking session of the app: a new one starts on launch and after
 * a long stay in the background (newSession), and logging out drops it (reset).
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private String sessionId;
    private long userId;

    public synchronized void newSession(long userId) {
        this.userId = userId;
        this.sessionId = UUID.randomUUID().toString();
        LogUtil.info(TAG, "newSession: " + sessionId);
    }

    public synchronized void reset() {
        LogUtil.info(TAG, "reset: " + sessionId);
        this.userId = 0;
        this.sessionId = null;
    }

    /** Null before the first session and after reset. */
    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized long getUserId() {
        return userId;
    }
}

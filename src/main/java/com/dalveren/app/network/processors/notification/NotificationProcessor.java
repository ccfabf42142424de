package com.dalveren.app.network.processors.notification;

import com.dalveren.protocol.action.Notification;

/**
 * Handling of the in-app notifications the server pushes: one NotificationHandler per
 * notification kind.
 */
public final class NotificationProcessor {

    private NotificationProcessor() {
    }

    /** Handles one pushed notification. */
    public interface NotificationHandler {
        void process(Notification data);
    }
}

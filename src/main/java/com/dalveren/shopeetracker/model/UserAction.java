package com.dalveren.shopeetracker.model;

import com.dalveren.shopeetracker.eventhandler.EventLogger;

/**
 * One tracked action: its serialized data and its event type (which sender uploads it).
 * log() records it in the tracker's event cache.
 */
public abstract class UserAction {

    private final long id;

    public UserAction(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract String getActionData();

    public abstract int getType();

    public void log() {
        EventLogger.logAction(this);
    }

    /** Records it on the calling thread (the tracker's data thread). */
    public void syncLog() {
        EventLogger.syncLogAction(java.util.Collections.singletonList(this));
    }
}

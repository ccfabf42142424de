package com.dalveren.app.ui.tracklog;

import com.dalveren.app.web.WebRegister;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * In-memory TrackLogger of the logged-in user. At most MAX_LOGS events are kept; the oldest go
 * first.
 */
public class TrackTrakLogger implements TrackLogger {

    public static final int MAX_LOGS = 500;

    private final LinkedList<String> logs = new LinkedList<>();
    private volatile boolean enabled;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public synchronized void log(TrackLogEvent event) {
        if (!enabled || event == null) {
            return;
        }
        logs.addFirst(WebRegister.GSON.toJson(event));
        while (logs.size() > MAX_LOGS) {
            logs.removeLast();
        }
    }

    @Override
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    @Override
    public synchronized void clear() {
        logs.clear();
    }
}

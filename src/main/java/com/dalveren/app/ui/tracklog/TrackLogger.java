package com.dalveren.app.ui.tracklog;

import java.util.List;

/**
 * Keeps the tracking events sent while logging is switched on, for the track-log screen. Each
 * event is kept as its JSON form, the one TrackLogDetailView parses.
 */
public interface TrackLogger {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /**
     * Recorded only while enabled.
     */
    void log(TrackLogEvent event);

    /**
     * The kept events, newest first.
     */
    List<String> getLogs();

    void clear();
}

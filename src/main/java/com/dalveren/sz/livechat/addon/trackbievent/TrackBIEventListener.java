/*
 * Receives one JSON event string per call.
 */
package com.dalveren.sz.livechat.addon.trackbievent;

public interface TrackBIEventListener {
    void trackEvent(String eventData);
}

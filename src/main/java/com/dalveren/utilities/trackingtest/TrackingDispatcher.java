/*
 * Forwards each tracking event, with its arguments unchanged, to every listener in the shared
 * static list, in the order they were added.
 */
package com.dalveren.utilities.trackingtest;

import java.util.ArrayList;

public final class TrackingDispatcher implements TrackingListener {

    public static final TrackingDispatcher INSTANCE = new TrackingDispatcher();

    public static final ArrayList<TrackingListener> listeners = new ArrayList<>();

    @Override
    public void onEvent(int eventId, String name, String page, Object data) {
        for (TrackingListener l : listeners) {
            l.onEvent(eventId, name, page, data);
        }
    }

}

/*
 * Posted on the default EventBus when a music list page closes; source is its simple class name.
 */
package com.dalveren.sz.mediasdk.event;

public class MusicListClosedEvent {
    public final String source;

    public MusicListClosedEvent(String source) {
        this.source = source;
    }
}

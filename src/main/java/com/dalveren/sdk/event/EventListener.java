package com.dalveren.sdk.event;

/**
 * Listener of internal SDK events subscribed on an EventBus.
 */
public interface EventListener {
    void onEvent(Event event);
}

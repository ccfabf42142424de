package com.dalveren.react.sdk.tracker;

/**
 * Where the SDK sends its tracking events: the event type and its JSON data.
 */
public interface IEventTracker {

    void track(int type, String data);
}

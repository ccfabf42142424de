package com.dalveren.tracking.message;

/**
 * Holds the app id, event name and count for test-data insert and delete messages.
 */
public class TestDataMessage {
    public String appId;
    public String eventName;
    public int count;
}

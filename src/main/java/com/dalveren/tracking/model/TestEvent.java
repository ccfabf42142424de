/*
 * Test event that takes its target type from the caller and sets operation "test".
 */
package com.dalveren.tracking.model;

public class TestEvent extends TrackEvent {

    public TestEvent(String target_type) {
        setTargetType(target_type);
        setOperation("test");
    }
}

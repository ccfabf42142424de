/*
 * Preset event with target type "monitor" and operation "action_monitor"; unless a page type is
 * set, its tag is "monitor".
 */
package com.dalveren.tracking.model;

public class MonitorEvent extends TrackEvent {

    public MonitorEvent() {
        setTargetType("monitor");
        setOperation("action_monitor");
    }
}

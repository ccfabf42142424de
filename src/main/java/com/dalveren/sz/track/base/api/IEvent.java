package com.dalveren.sz.track.base.api;

/**
 * A tracking event as the tracker sends it: its JSON form.
 */
public interface IEvent {
    String toJson();
}

package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

import java.util.List;

/**
 * The names of the app events a page (un)subscribes to.
 */
public class SubscribeEventsRequest extends JsonModel {

    private int reactTag;
    private List<String> events;

    public int getReactTag() {
        return reactTag;
    }

    public List<String> getEvents() {
        return events;
    }
}

package com.dalveren.app.react.protocol;

/**
 * One entry of a navbar item's dropdown menu: its label and the event sent when it is picked.
 */
public class NavMenuItem {

    private String title;
    private String eventName;

    public String getTitle() {
        return title;
    }

    public String getEventName() {
        return eventName;
    }
}

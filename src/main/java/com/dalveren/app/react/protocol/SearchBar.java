package com.dalveren.app.react.protocol;

/**
 * The search field shown in place of the navbar title: its text, text colour ("#RRGGBB") and the
 * event sent when it is tapped.
 */
public class SearchBar {

    private String text;
    private String textColor;
    private String eventName;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getEventName() {
        return eventName;
    }
}

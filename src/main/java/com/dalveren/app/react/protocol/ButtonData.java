package com.dalveren.app.react.protocol;

import android.graphics.Color;

import com.dalveren.navigator.JsonModel;

/**
 * An extra dialog button: its title, text colour (hex, black when absent), font size (sp) and the
 * event id sent back when tapped.
 */
public class ButtonData extends JsonModel {
    private String title;
    private String color;
    private float fontSize;
    private String eventID;

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color == null ? Color.BLACK : Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getEventID() {
        return eventID;
    }
}

package com.dalveren.app.web.protocol;

/**
 * A tapped right-hand action bar item, by its key.
 */
public class RightItemMessage {
    private String key;

    public String getKey() {
        return key;
    }
}

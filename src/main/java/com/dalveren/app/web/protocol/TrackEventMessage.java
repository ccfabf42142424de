/*
 * Read-only holder for a tracking event: a name, a string value and a key-to-object map. No code
 * here sets any field.
 */
package com.dalveren.app.web.protocol;

import java.util.Map;

public class TrackEventMessage {
    private static final String TAG = "TrackEventMessage";

    private String name;
    private String value;
    private Map<String, Object> valueDict;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Map<String, Object> getValueDict() {
        return valueDict;
    }
}

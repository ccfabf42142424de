/*
 * Plain holder for one tracking event passed in handler messages; isAppStart and isAppEnd compare
 * eventType null-safely with fixed strings.
 */
package com.dalveren.tracking.message;

import android.text.TextUtils;

public class EventMessage {
    public String appId;
    public String sessionId;
    public String eventType;
    public long timestamp;

    public boolean isAppStart() {
        return TextUtils.equals("app_start", eventType);
    }

    public boolean isAppEnd() {
        return TextUtils.equals("app_end", eventType);
    }
}

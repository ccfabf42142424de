/*
 * Carries one session ID string that is readable only through its getter and is null when unset.
 */
package com.dalveren.app.web.protocol;

public class DoCyberSourceProfileMessage {
    private static final String TAG = "DoCyberSourceProfileMessage";
    private String sessionID;

    public String getSessionID() {
        return this.sessionID;
    }
}

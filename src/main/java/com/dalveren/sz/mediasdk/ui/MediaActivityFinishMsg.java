/*
 * Event asking every media activity of one session to finish; BaseActivity closes itself when the
 * session id is its own.
 */
package com.dalveren.sz.mediasdk.ui;

public class MediaActivityFinishMsg {
    public String sessionId;

    public MediaActivityFinishMsg(String sessionId) {
        this.sessionId = sessionId;
    }
}

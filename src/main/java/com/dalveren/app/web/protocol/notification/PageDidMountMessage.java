/*
 * Carries one int tag that is -1 rather than 0 when never filled in.
 */
package com.dalveren.app.web.protocol.notification;

public class PageDidMountMessage {
    private static final String TAG = "PageDidMountMessage";

    private int reactTag = -1;

    public int getReactTag() {
        return reactTag;
    }
}

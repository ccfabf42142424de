package com.dalveren.app.react.protocol;

/**
 * The app's push data: the SDK's fields, plus whether the new page's window is secure (no
 * screenshots).
 */
public class PushData extends com.dalveren.react.sdk.bridge.protocol.PushData {

    private boolean secure;

    public PushData() {
    }

    public PushData(String propsString) {
        super(propsString);
    }

    public boolean isSecure() {
        return secure;
    }
}

/*
 * Carries one decoded string from the scanner view to JavaScript as the onScanComplete event. The
 * string goes under the key "output" in the payload map, and the target is the view id given to
 * the constructor.
 */
package com.dalveren.app.react.view.qrview.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class QRCompleteEvent extends Event<QRCompleteEvent> {
    private final static String TAG = "QRCompleteEvent";

    private final String mOutput;

    public QRCompleteEvent(int viewId, String data) {
        super(viewId);
        mOutput = data;
    }

    @Override
    public String getEventName() {
        return "onScanComplete";
    }

    private WritableMap serializeEventData() {
        WritableMap map = Arguments.createMap();
        // A null string is stored as a null "output" value.
        map.putString("output", mOutput);
        return map;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }
}

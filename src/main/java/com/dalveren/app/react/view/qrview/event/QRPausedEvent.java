/*
 * Tells JavaScript that a scanner view has stopped its camera, through an onScanPaused event with
 * an empty payload map, addressed to the view tag given to the constructor.
 */
package com.dalveren.app.react.view.qrview.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class QRPausedEvent extends Event<QRPausedEvent> {

    private final static String TAG = "QRPausedEvent";

    public QRPausedEvent(int viewTag) {
        super(viewTag);
    }

    @Override
    public String getEventName() {
        return "onScanPaused";
    }

    private WritableMap serializeEventData() {
        return Arguments.createMap();
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }
}

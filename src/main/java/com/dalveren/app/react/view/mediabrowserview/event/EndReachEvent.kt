/*
 * A React Native event named "onEndReach", sent with no payload to the view identified by viewTag.
 */
package com.dalveren.app.react.view.mediabrowserview.event

import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "EndReachEvent"

class EndReachEvent(viewTag: Int) : Event<EndReachEvent>(viewTag) {
    override fun getEventName(): String {
        return "onEndReach"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        // Nothing is sent when the emitter is null.
        rctEventEmitter?.receiveEvent(viewTag, eventName, null)
    }
}

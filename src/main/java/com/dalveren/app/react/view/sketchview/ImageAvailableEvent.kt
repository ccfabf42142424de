/*
 * React Native view event sent once a drawing first gets a stroke, telling JavaScript that the pad
 * now has content.
 */
package com.dalveren.app.react.view.sketchview

import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "ImageAvailableEvent"

class ImageAvailableEvent(viewId: Int) : Event<ImageAvailableEvent>(viewId) {

    override fun getEventName(): String {
        return "onImageAvailable"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        // No payload is sent, and a null emitter skips the dispatch.
        rctEventEmitter?.receiveEvent(viewTag, eventName, null)
    }
}

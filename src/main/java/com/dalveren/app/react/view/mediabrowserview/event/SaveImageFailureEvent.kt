/*
 * Sends "onSaveImageFailure" to JS for the view identified by viewTag; the event has no payload
 * and is skipped when the emitter is null.
 */
package com.dalveren.app.react.view.mediabrowserview.event

import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "SaveImageFailureEvent"

class SaveImageFailureEvent(viewTag: Int) : Event<SaveImageFailureEvent>(viewTag) {
    override fun getEventName(): String {
        return "onSaveImageFailure"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        rctEventEmitter?.receiveEvent(viewTag, eventName, null)
    }
}

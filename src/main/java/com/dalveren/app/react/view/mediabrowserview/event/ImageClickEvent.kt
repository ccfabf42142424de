/*
 * A React Native event named "onImageClick", sent without payload to the view whose tag it was
 * built with; a null emitter means nothing is sent.
 */
package com.dalveren.app.react.view.mediabrowserview.event

import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "ImageClickEvent"

class ImageClickEvent(viewTag: Int) : Event<ImageClickEvent>(viewTag) {
    override fun getEventName(): String {
        return "onImageClick"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        rctEventEmitter?.receiveEvent(viewTag, eventName, null)
    }
}

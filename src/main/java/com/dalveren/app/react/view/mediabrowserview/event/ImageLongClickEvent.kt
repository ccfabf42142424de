/*
 * Carries "onImageLongClick" to JS for the view identified by viewTag, with no payload; the
 * manager exports it under that same name.
 */
package com.dalveren.app.react.view.mediabrowserview.event

import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "ImageLongClickEvent"

class ImageLongClickEvent(viewTag: Int) : Event<ImageLongClickEvent>(viewTag) {
    override fun getEventName(): String {
        return "onImageLongClick"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        rctEventEmitter?.receiveEvent(viewTag, eventName, null)
    }
}

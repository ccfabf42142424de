/*
 * A React Native event named "onImageChange" that carries an index to JS for the view identified
 * by viewTag.
 */
package com.dalveren.app.react.view.mediabrowserview.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "ImageChangeEvent"

class ImageChangeEvent(viewTag: Int, val index: Int) : Event<ImageChangeEvent>(viewTag) {
    override fun getEventName(): String {
        return "onImageChange"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        rctEventEmitter?.receiveEvent(
            viewTag,
            eventName,
            Arguments.createMap().apply {
                // JS receives the payload as a map with one key, so index 2 arrives as {index: 2};
                // nothing is sent when the emitter is null.
                putInt("index", index)
            }
        )
    }
}

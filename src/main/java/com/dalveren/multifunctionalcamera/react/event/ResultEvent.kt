/*
 * Wraps a MultiCameraResult into the onResult event for one view, sending the result's mode and
 * its map.
 */
package com.dalveren.multifunctionalcamera.react.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.dalveren.multifunctionalcamera.react.protocol.MultiCameraResult
import com.dalveren.react.sdk.view.protocol.WritableResult

class ResultEvent<T : WritableResult>(viewTag: Int, val result: MultiCameraResult<T>) :
    Event<ResultEvent<T>>(viewTag) {

    override fun dispatch(emitter: RCTEventEmitter?) {
        emitter?.receiveEvent(viewTag, eventName, serializeEventData())
    }

    override fun getEventName(): String {
        return "onResult"
    }

    /**
     * Returning false keeps each result as its own event instead of letting React Native merge it
     * with a later one for the same view.
     */
    override fun canCoalesce(): Boolean {
        return false
    }

    /**
     * Produces {mode, result}, where result is whatever map the wrapped WritableResult builds.
     */
    fun serializeEventData(): WritableMap {
        val event = Arguments.createMap()
        event.putInt("mode", result.mode)
        event.putMap("result", result.result.writableMap)
        return event
    }
}

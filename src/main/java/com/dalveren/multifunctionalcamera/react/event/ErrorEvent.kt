/*
 * Builds the onError event sent to JS for one view. It carries a single error number.
 */
package com.dalveren.multifunctionalcamera.react.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class ErrorEvent(viewTag: Int, val errorNo: Int) : Event<ErrorEvent>(viewTag) {

    override fun getEventName(): String {
        return "onError"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, serializeEventData())
    }

    /**
     * The map key is errNo, while the property is named errorNo; JS reads errNo.
     */
    fun serializeEventData(): WritableMap {
        val event = Arguments.createMap()
        event.putInt("errNo", errorNo)
        return event
    }
}

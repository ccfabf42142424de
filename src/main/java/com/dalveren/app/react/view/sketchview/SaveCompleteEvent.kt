/*
 * React Native event that marks the end of a save and carries the saved image's width, height and
 * uri, or nothing when the save failed.
 */
package com.dalveren.app.react.view.sketchview

import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

private const val TAG = "SaveCompleteEvent"

class SaveCompleteEvent(
    viewId: Int,
    private val saveResponse: SketchViewInterface.SavingResponse?,
) : Event<SaveCompleteEvent>(viewId) {

    override fun getEventName(): String {
        return "onSaveComplete"
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        // A null response gives a null payload, which is how JavaScript learns that a save failed.
        rctEventEmitter?.receiveEvent(viewTag, eventName, saveResponse?.toWritableMap())
    }
}

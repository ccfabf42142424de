/*
 * Contract between the drawing view and its React Native manager, plus the accepted save-format
 * strings and the result a save hands back to JavaScript.
 */
package com.dalveren.app.react.view.sketchview

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

interface SketchViewInterface {
    companion object {
        const val PNG_FORMAT = "png"
        /**
         * JPEG is selected only by "jpg"; any other string makes the save fail.
         */
        const val JPEG_FORMAT = "jpg"
    }

    fun setPenColor(color: String)
    fun setPenSize(size: Float)
    fun clear()
    fun save(size: Int, format: String)
    fun emitImageAvailableEvent()
    fun emitOnSaveCompleteEvent(savingResponse: SavingResponse?)

    data class SavingResponse(val width: Int, val height: Int, val uri: String) {
        // These keys form the onSaveComplete payload that JavaScript receives.
        fun toWritableMap(): WritableMap {
            val map = Arguments.createMap()
            map.putInt("width", width)
            map.putInt("height", height)
            map.putString("uri", uri)
            return map
        }
    }
}

/*
 * Wraps still liveness-check events in a React Native map holding an integer type code and a
 * nested data map built by one of six payload classes. The companion factories bind each payload
 * class to its private code, so code and data shape stay matched. Besides state, image, UUID and
 * result events, it carries saved debug file details and log text passed up from native code.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

/**
 * type is written under "type" and data's own map under "data"; T keeps the concrete payload class
 * visible to holders of a factory result.
 */
class StillLivenessCheckResult<T : WritableResult>(
    val type: Int,
    val data: T
) : WritableResult {
    /**
     * Unlike the state payload in LivenessCheckResult, this one sends only the state value, with
     * no movement or check count.
     */
    class OnStateChangedData(
        private val state: Int
    ) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("state", state)
        }
    }

    class OnSaveImageData(private val uri: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uri", uri)
        }
    }

    class OnGeneratedUUIDData(private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uuid", uuid)
        }
    }

    class OnResultData(private val result: Int, private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("result", result)
            putString("uuid", uuid)
        }
    }

    /**
     * Both strings go into the map unchanged; filename is also readable from outside, while uri
     * stays private.
     */
    class OnSaveDebugFileData(private val uri: String, val filename: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uri", uri)
            putString("filename", filename)
        }
    }

    class OnNativeLog(private val str: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("str", str)
        }
    }

    /**
     * Builds the outer map from type and the payload's map, e.g. forNativeLog("hi") yields {type:
     * 6, data: {str: "hi"}}.
     */
    override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
        putInt("type", type)
        putMap("data", data.writableMap)
    }

    /**
     * Codes 0 to 3 use the same values as the matching events in LivenessCheckResult.
     */
    companion object {
        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3
        /** Saved a debug file. */
        private const val TYPE_DEBUG_FILE_SAVED = 5
        /** Log message from native. */
        private const val TYPE_NATIVE_LOG = 6

        fun forStateChanged(state: Int) =
            StillLivenessCheckResult(TYPE_STATE_CHANGED, OnStateChangedData(state))

        fun forSaveImage(uri: String) =
            StillLivenessCheckResult(TYPE_SAVE_IMAGE, OnSaveImageData(uri))

        fun forGenerateUUID(uuid: String) =
            StillLivenessCheckResult(TYPE_GENERATE_UUID, OnGeneratedUUIDData(uuid))

        /**
         * The integer result and the UUID are sent together in one data map.
         */
        fun forResult(result: Int, uuid: String) =
            StillLivenessCheckResult(TYPE_RESULT, OnResultData(result, uuid))

        fun forDebugFileSaved(uri: String, filename: String) =
            StillLivenessCheckResult(TYPE_DEBUG_FILE_SAVED, OnSaveDebugFileData(uri, filename))

        fun forNativeLog(str: String) =
            StillLivenessCheckResult(TYPE_NATIVE_LOG, OnNativeLog(str))
    }
}

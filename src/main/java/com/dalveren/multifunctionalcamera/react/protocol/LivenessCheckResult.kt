/*
 * Wraps liveness-check events in a two-level React Native map: an integer type code plus a nested
 * data map built by one of four payload classes. The companion factories pair each payload class
 * with its private type code, so results built through them always carry a matching code and data
 * shape. A receiver tells events apart only by the integer under "type".
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

/**
 * type is the event code written under "type", and data is the payload whose own map is nested
 * under "data"; the generic T keeps the concrete payload class visible to whoever holds a factory
 * result.
 */
class LivenessCheckResult<T : WritableResult>(
    val type: Int,
    val data: T
) : WritableResult {
    /**
     * State, movement and successful check count are passed through as raw integers with no range
     * checks.
     */
    class OnStateChanged(
        private val state: Int,
        private val movement: Int,
        private val successfulCheckCount: Int
    ) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("state", state)
            putInt("movement", movement)
            putInt("successfulCheckCount", successfulCheckCount)
        }
    }

    class OnSaveImage(private val uri: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uri", uri)
        }
    }

    class OnGeneratedUUID(private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uuid", uuid)
        }
    }

    /**
     * The result code and the UUID travel together in one data map.
     */
    class OnResult(private val result: Int, private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("result", result)
            putString("uuid", uuid)
        }
    }

    /**
     * Builds the outer map from type and the payload's map, e.g. forSaveImage("x") yields {type:
     * 1, data: {uri: "x"}}.
     */
    override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
        putInt("type", type)
        putMap("data", data.writableMap)
    }

    /**
     * The codes are private, so outside code can only get them through the factories below.
     */
    companion object {
        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3

        fun forStateChange(state: Int, movement: Int, successfulCheckCount: Int) =
            LivenessCheckResult(TYPE_STATE_CHANGED, OnStateChanged(state, movement, successfulCheckCount))

        fun forSaveImage(uri: String) =
            LivenessCheckResult(TYPE_SAVE_IMAGE, OnSaveImage(uri))

        fun forGenerateUUID(uuid: String) =
            LivenessCheckResult(TYPE_GENERATE_UUID, OnGeneratedUUID(uuid))

        fun forResult(result: Int, uuid: String) =
            LivenessCheckResult(TYPE_RESULT, OnResult(result, uuid))
    }
}

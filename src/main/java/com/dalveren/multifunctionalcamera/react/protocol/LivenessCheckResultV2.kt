/*
 * Converts liveness-check events into React Native bridge maps. Companion factories choose an
 * integer type code and the matching payload class, and getWritableMap wraps the payload as
 * {"type", "data"} so the JS side can dispatch on "type".
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class LivenessCheckResultV2<T : WritableResult>(val type: Int, val data: T) : WritableResult {

    class OnGeneratedUUIDV2(private val uuid: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uuid", uuid)
            }
        }

    }

    class OnSaveImageV2(private val uri: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uri", uri)
            }
        }

    }
    class OnResultV2(private val result: Int, private val uuid: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("result", result)
                putString("uuid", uuid)
            }
        }

    }
    /**
     * All three values are passed through as raw integers; their meaning comes from the caller of
     * forStateChange, not from this class.
     */
    class OnStateChangedV2(private val state: Int, private val movement: Int, private val successfulCheckCount: Int): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("state", state)
                putInt("movement", movement)
                putInt("successfulCheckCount", successfulCheckCount)
            }
        }

    }

    /**
     * Calls data.writableMap on every invocation, so each conversion builds a new nested map;
     * forResult(1, "u") yields {"type": 3, "data": {"result": 1, "uuid": "u"}}.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putInt("type", type)
            putMap("data", data.writableMap)
        }
    }

    /**
     * Codes run from 0 to 3 and are private, so each type value can only appear with the payload
     * class its factory pairs it with.
     */
    companion object {

        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3
        fun forStateChange(state: Int, movement: Int, successfulCheckCount: Int) =
            LivenessCheckResultV2(TYPE_STATE_CHANGED,OnStateChangedV2(state, movement, successfulCheckCount))

        fun forResult(result: Int, uuid: String) = LivenessCheckResultV2(TYPE_RESULT,OnResultV2(result, uuid))

        fun forSaveImage(uri: String) = LivenessCheckResultV2(TYPE_SAVE_IMAGE,OnSaveImageV2(uri))

        fun forGenerateUUID(uuid: String) = LivenessCheckResultV2(TYPE_GENERATE_UUID,OnGeneratedUUIDV2(uuid))
    }
}

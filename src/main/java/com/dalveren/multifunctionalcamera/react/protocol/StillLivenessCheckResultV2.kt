/*
 * Encodes still-image liveness-check events for the React Native bridge. Each companion factory
 * fixes an integer type and the payload class for it, and getWritableMap nests the payload's map
 * under "data" beside "type". Besides state, saved-image, UUID and result events, it also carries
 * debug-file and native-log messages to the JS side.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class StillLivenessCheckResultV2<T : WritableResult>(val type: Int, val data: T) : WritableResult {
    /**
     * Builds a new map on every call; forNativeLog("msg") yields {"type": 6, "data": {"str":
     * "msg"}}.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putInt("type", type)
            putMap("data", data.writableMap)
        }
    }

    class OnStateChangedDataV2(private val state: Int): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("state", state)
            }
        }
    }

    class OnGeneratedUUIDDataV2(private val uuid: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uuid", uuid)
            }
        }

    }
    class OnResultDataV2(private val result: Int, private val uuid: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("result", result)
                putString("uuid", uuid)
            }
        }

    }
    class OnSaveImageDataV2(private val uri: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uri", uri)
            }
        }

    }
    /**
     * Writes the uri and the filename as two separate fields, so the receiver gets the location
     * and the name without parsing one from the other.
     */
    class OnSaveDebugFileDataV2(private val uri: String, val filename: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uri", uri)
                putString("filename", filename)
            }
        }

    }
    class OnNativeLogDataV2(private val str: String): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("str", str)
            }
        }

    }

    /**
     * Codes are private and fixed per factory, and the JS side must match these exact numbers, so
     * changing one changes how the receiver reads that event.
     */
    companion object {
        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3
        private const val TYPE_DEBUG_FILE_SAVED = 5
        private const val TYPE_NATIVE_LOG = 6

        /**
         * The state integer is passed through unchanged as "state" in the payload.
         */
        fun forStateChanged(state: Int) = StillLivenessCheckResultV2(
            TYPE_STATE_CHANGED,OnStateChangedDataV2(state)
        )

        fun forSaveImage(uri:String)= StillLivenessCheckResultV2(TYPE_SAVE_IMAGE,OnSaveImageDataV2(uri))

        fun forGenerateUUID(uuid:String) = StillLivenessCheckResultV2(TYPE_GENERATE_UUID,OnGeneratedUUIDDataV2(uuid))

        fun forResult(result:Int,uuid:String) = StillLivenessCheckResultV2(TYPE_RESULT,OnResultDataV2(result,uuid))

        /**
         * Emits type 5; forDebugFileSaved("a", "b") becomes data {"uri": "a", "filename": "b"}.
         */
        fun forDebugFileSaved(uri: String, filename: String) = StillLivenessCheckResultV2(TYPE_DEBUG_FILE_SAVED, OnSaveDebugFileDataV2(uri, filename))

        fun forNativeLog(str: String) = StillLivenessCheckResultV2(TYPE_NATIVE_LOG, OnNativeLogDataV2(str))
    }
}

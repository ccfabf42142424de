/*
 * Builds the payloads that the Aurora liveness check sends back to JS. Each result pairs a numeric
 * type code with a data object. Both implement WritableResult, so they turn into React Native
 * maps. The companion factories choose the code and the data class together, so callers do not
 * pick a type by hand. JS can switch on type to know how to read data.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

class AuroraLivenessCheckResult<T : WritableResult> (
    val type: Int,
    val data: T
) : WritableResult {
    /**
     * The payload map is nested under data, so forResult(1, "abc") serializes as {type: 3, data:
     * {result: 1, uuid: "abc"}}.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putInt("type", type)
            putMap("data", data.writableMap)
        }
    }

    /**
     * Each nested class below carries one kind of payload and writes only its own fields, under
     * keys that JS reads by name.
     */
    class OnStateChangedData(private val state: Int): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("state", state)
            }
        }
    }

    class OnSaveImageData(private val uri: String): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uri", uri)
            }
        }
    }

    class OnGeneratedUUIDData(private val uuid: String): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uuid", uuid)
            }
        }
    }

    class OnResultData(private val result: Int, private val uuid: String): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("result", result)
                putString("uuid", uuid)
            }
        }
    }

    class OnColorChangedData(private val color: Int): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putInt("color", color)
            }
        }
    }

    class OnSaveDebugFileData(private val uri: String, val filename: String): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("uri", uri)
                putString("filename", filename)
            }
        }
    }

    class OnNativeLog(private val str:String): WritableResult {
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("str", str)
            }
        }
    }

    /**
     * Type codes written under type. JS tells payload kinds apart by these codes, so each must
     * stay distinct and keep its value.
     */
    companion object {
        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3
        private const val TYPE_COLOR_CHANGED = 4
        private const val TYPE_DEBUG_FILE_SAVED = 5
        private const val TYPE_NATIVE_LOG = 6

        /**
         * Each factory fixes the code for its data class. For example, forStateChanged(2) gives
         * {type: 0, data: {state: 2}}, and forColorChanged(5) gives {type: 4, data: {color: 5}}.
         */
        fun forResult(result:Int, uuid: String): AuroraLivenessCheckResult<OnResultData> {
            return AuroraLivenessCheckResult(TYPE_RESULT, OnResultData(result, uuid))
        }

        fun forStateChanged(state: Int): AuroraLivenessCheckResult<OnStateChangedData> {
            return AuroraLivenessCheckResult(TYPE_STATE_CHANGED, OnStateChangedData(state))
        }

        fun forSaveImage(uri: String): AuroraLivenessCheckResult<OnSaveImageData> {
            return AuroraLivenessCheckResult(TYPE_SAVE_IMAGE, OnSaveImageData(uri))
        }

        fun forGenerateUUID(uuid: String): AuroraLivenessCheckResult<OnGeneratedUUIDData> {
            return AuroraLivenessCheckResult(TYPE_GENERATE_UUID, OnGeneratedUUIDData(uuid))
        }

        fun forColorChanged(color: Int): AuroraLivenessCheckResult<OnColorChangedData> {
            return AuroraLivenessCheckResult(TYPE_COLOR_CHANGED, OnColorChangedData(color))
        }

        fun forDebugFileSaved(uri: String, filename: String): AuroraLivenessCheckResult<OnSaveDebugFileData> {
            return AuroraLivenessCheckResult(TYPE_DEBUG_FILE_SAVED, OnSaveDebugFileData(uri, filename))
        }

        fun forNativeLog(str: String): StillLivenessCheckResult<OnNativeLog> {
            return StillLivenessCheckResult(TYPE_NATIVE_LOG, OnNativeLog(str))
        }
    }
}

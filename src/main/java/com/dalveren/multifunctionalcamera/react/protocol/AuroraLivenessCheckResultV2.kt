/*
 * Wraps liveness-check events for the React Native bridge as a type code plus a payload. Each
 * nested V2 class turns one kind of event into a flat WritableMap. The companion factories pair
 * each payload with its private type constant, and the outer getWritableMap nests that payload
 * under "data" beside "type". The constructor accepts any type number with any payload, so only
 * the factories keep codes and payloads matched.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class AuroraLivenessCheckResultV2<T : WritableResult>(type: Int, data: T) : WritableResult {
    class OnStateChangedDataV2(private val state: Int) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("state", state)
        }
    }

    class OnResultDataV2(private val result: Int, private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("result", result)
            putString("uuid", uuid)
        }
    }

    /**
     * Payload for forNewResult. It carries the keys of OnResultDataV2 plus cloudResult and
     * extraBuffer. extraBuffer may be null and is handed to putString as is.
     */
    class OnNewResultDataV2(private val result: Int, private val cloudResult: Int, private val extraBuffer: String?, private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("result", result)
            putString("uuid", uuid)
            putString("extraBuffer", extraBuffer)
            putInt("cloudResult", cloudResult)
        }
    }

    class OnSaveImageDataV2(private val uri: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uri", uri)
        }
    }

    class OnGeneratedUUIDDataV2(private val uuid: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uuid", uuid)
        }
    }

    class OnColorChangedDataV2(private val color: Int) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("color", color)
        }
    }

    class OnNativeLogDataV2(private val str: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("str", str)
        }
    }

    class OnSaveDebugFileDataV2(private val uri: String, val filename: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uri", uri)
            putString("filename", filename)
        }
    }

    class OnExtraInfoDataV2(private val type: Int, val info: String) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("type", type)
            putString("info", info)
        }
    }

    val data: T = data
    val type: Int = type

    /**
     * Type codes written under "type". Each factory below uses exactly one of them, and forResult
     * and forNewResult share TYPE_RESULT.
     */
    companion object {
        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3
        private const val TYPE_COLOR_CHANGED = 4
        private const val TYPE_DEBUG_FILE_SAVED = 5
        private const val TYPE_NATIVE_LOG = 6
        private const val TYPE_EXTRA_INFO = 7
        fun forStateChanged(state: Int): AuroraLivenessCheckResultV2<OnStateChangedDataV2> = AuroraLivenessCheckResultV2(
            TYPE_STATE_CHANGED, OnStateChangedDataV2(state)
        )

        fun forResult(result: Int, uuid: String): AuroraLivenessCheckResultV2<OnResultDataV2> = AuroraLivenessCheckResultV2(
            TYPE_RESULT, OnResultDataV2(result, uuid)
        )

        /**
         * Uses the same TYPE_RESULT code as forResult, so the two payloads can only be told apart
         * by their keys, such as the presence of cloudResult.
         */
        fun forNewResult(result: Int, cloudResult: Int, extraBuffer: String?, uuid: String): AuroraLivenessCheckResultV2<OnNewResultDataV2> = AuroraLivenessCheckResultV2(
            TYPE_RESULT, OnNewResultDataV2(result, cloudResult, extraBuffer, uuid)
        )

        fun forSaveImage(uri: String): AuroraLivenessCheckResultV2<OnSaveImageDataV2> = AuroraLivenessCheckResultV2(
            TYPE_SAVE_IMAGE, OnSaveImageDataV2(uri)
        )

        fun forGenerateUUID(uuid: String): AuroraLivenessCheckResultV2<OnGeneratedUUIDDataV2> = AuroraLivenessCheckResultV2(
            TYPE_GENERATE_UUID, OnGeneratedUUIDDataV2(uuid)
        )

        fun forColorChanged(color: Int): AuroraLivenessCheckResultV2<OnColorChangedDataV2> = AuroraLivenessCheckResultV2(
            TYPE_COLOR_CHANGED, OnColorChangedDataV2(color)
        )

        fun forNativeLog(str: String): AuroraLivenessCheckResultV2<OnNativeLogDataV2> = AuroraLivenessCheckResultV2(
            TYPE_NATIVE_LOG, OnNativeLogDataV2(str)
        )

        fun forDebugFileSaved(uri: String, filename: String): AuroraLivenessCheckResultV2<OnSaveDebugFileDataV2> = AuroraLivenessCheckResultV2(
            TYPE_DEBUG_FILE_SAVED, OnSaveDebugFileDataV2(uri, filename)
        )

        /**
         * The type argument is the payload's own field and is written inside "data", while the
         * outer type is always TYPE_EXTRA_INFO, 7. For example, forExtraInfo(3, "x") gives {type:
         * 7, data: {type: 3, info: "x"}}.
         */
        fun forExtraInfo(type: Int, info: String): AuroraLivenessCheckResultV2<OnExtraInfoDataV2> = AuroraLivenessCheckResultV2(
            TYPE_EXTRA_INFO, OnExtraInfoDataV2(type, info)
        )
    }

    /**
     * Builds a fresh map on each call and nests the payload's map under "data". For example,
     * forStateChanged(2) gives {type: 0, data: {state: 2}}.
     */
    override fun getWritableMap(): WritableMap = Arguments.createMap().also {
        it.putInt("type", type)
        it.putMap("data", data.writableMap)
    }
}

/*
 * Wraps liveness-check events for the React Native bridge as a two-level map: an integer type tag
 * next to a nested data map built by the payload. Companion factories pair each payload class with
 * its own tag, so callers never choose the tag by hand. getWritableMap builds a fresh outer map on
 * every call and delegates the inner map to the payload's getWritableMap.
 */
package com.dalveren.react.sdk.view.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * The constructor accepts any tag with any payload; only the companion factories keep a tag
 * matched to its payload class.
 */
class LivenessCheckResult<out T : WritableResult>(val type: Int, val data: T) :
    WritableResult {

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

    class OnSaveImage(
        private val uri: String
    ) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uri", uri)
        }
    }

    class OnGeneratedUUID(
        private val uuid: String
    ) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putString("uuid", uuid)
        }
    }

    /**
     * Unlike OnGeneratedUUID, this payload carries the uuid together with the integer result, so
     * one map holds both.
     */
    class OnResult(
        private val result: Int,
        private val uuid: String
    ) : WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
            putInt("result", result)
            putString("uuid", uuid)
        }
    }

    companion object {
        /**
         * Tags 0 to 3, one per payload kind, tell a reader of the outer map which keys to expect
         * under data.
         */
        private const val TYPE_STATE_CHANGED = 0
        private const val TYPE_SAVE_IMAGE = 1
        private const val TYPE_GENERATE_UUID = 2
        private const val TYPE_RESULT = 3

        /**
         * The three integers are copied into the map exactly as given, with no range checks.
         */
        fun forStateChange(
            state: Int,
            movement: Int,
            successfulCheckCount: Int
        ): LivenessCheckResult<OnStateChanged> {
            return LivenessCheckResult(
                TYPE_STATE_CHANGED,
                OnStateChanged(state, movement, successfulCheckCount)
            )
        }

        fun forSaveImage(uri: String): LivenessCheckResult<OnSaveImage> {
            return LivenessCheckResult(
                TYPE_SAVE_IMAGE,
                OnSaveImage(uri)
            )
        }

        fun forGenerateUUID(uuid: String): LivenessCheckResult<OnGeneratedUUID> {
            return LivenessCheckResult(
                TYPE_GENERATE_UUID,
                OnGeneratedUUID(uuid)
            )
        }

        fun forResult(result: Int, uuid: String): LivenessCheckResult<OnResult> {
            return LivenessCheckResult(
                TYPE_RESULT,
                OnResult(result, uuid)
            )
        }
    }

    /**
     * forResult(1, "abc") gives {type: 3, data: {result: 1, uuid: "abc"}}.
     */
    override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
        putInt("type", type)
        putMap("data", data.getWritableMap())
    }

}

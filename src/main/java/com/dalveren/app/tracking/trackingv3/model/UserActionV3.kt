package com.dalveren.app.tracking.trackingv3.model

import android.os.Bundle
import com.google.gson.Gson
import com.dalveren.log.LogUtil
import com.dalveren.shopeetracker.TrackerFactory

private const val TAG = "UserActionV3"

/**
 * One v3 user-action event, as JSON; log() hands it to the UBT event sink, under "event" in a
 * Bundle.
 */
class UserActionV3 private constructor(private val json: String) {

    fun log() {
        LogUtil.debug(TAG, json)
        val bundle = Bundle()
        bundle.putString(KEY_EVENT, json)
        TrackerFactory.ubtTracker.send(bundle)
    }

    companion object {
        const val KEY_EVENT = "event"
        private val GSON = Gson()

        @JvmStatic
        fun create(event: TrackingEvent): UserActionV3 = UserActionV3(GSON.toJson(event))

        /** An event already written as JSON. */
        @JvmStatic
        fun create(json: String): UserActionV3 = UserActionV3(json)
    }
}

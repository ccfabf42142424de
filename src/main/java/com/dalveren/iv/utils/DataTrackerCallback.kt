package com.dalveren.iv.utils

import org.json.JSONObject

/**
 * Given by the host to receive the IV SDK's result tracking events.
 */
interface DataTrackerCallback {
    fun onTrack(event: JSONObject)
}

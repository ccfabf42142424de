/*
 * Gson payload for impression events: the private list is written only as "viewed_objects", and
 * toString shows it in logs.
 */
package com.dalveren.app.tracking.trackingv3.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

private const val TAG = "ImpressionData"

class ImpressionData(
    @SerializedName("viewed_objects")
    private val viewedObjects: List<JsonObject>){
    override fun toString(): String {
        return "ImpressionData(viewedObjects=$viewedObjects)"
    }
}

/*
 * A custom event as React Native sends it: its type, dimensions and values, and msg saying why
 * an event carries no data.
 */
package com.dalveren.luban.module.custom.business.bridge.json

import com.google.gson.annotations.SerializedName

class RnCustomInfo {

    @SerializedName("eventType")
    var eventType: Int? = null

    @SerializedName("dimensions")
    var dimensions: List<String>? = null

    @SerializedName("values")
    var values: List<Double>? = null

    @SerializedName("msg")
    var msg: String? = null

    override fun toString(): String = "RnCustomInfo(eventType=$eventType, dimensions=$dimensions, values=$values, msg=$msg)"
}

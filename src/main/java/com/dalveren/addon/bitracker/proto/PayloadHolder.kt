/*
 * Gson target for a JSON object under payload, readable but not settable from outside.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal class PayloadHolder {
    @SerializedName("payload")
    var payload: JsonObject? = null
        private set
}

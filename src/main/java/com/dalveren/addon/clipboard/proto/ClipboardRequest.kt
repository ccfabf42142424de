/*
 * Holds a clipboard request's text and sensitivity flag, which Gson maps to the JSON keys text and
 * isSensitive, with value equality over both fields.
 */
package com.dalveren.addon.clipboard.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

class ClipboardRequest : JsonModel() {

    @SerializedName("text")
    var text: String? = null

    @SerializedName("isSensitive")
    @get:JvmName("isSensitive")
    var sensitive: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipboardRequest) return false
        if (text != other.text) return false
        if (sensitive != other.sensitive) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (if (sensitive) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ClipboardRequest(text=$text, isSensitive=$sensitive)"
    }
}

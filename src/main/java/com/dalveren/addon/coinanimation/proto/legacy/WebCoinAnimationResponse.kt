/*
 * Represents a coin animation result as an error code, a second error field and an optional
 * message, serialized by Gson under errorCode, error and errorMessage. The companion factories
 * always set both numeric fields to the same value: 0 with no message for success, and 1 with the
 * given message for failure. Equality and hashing cover all three fields.
 */
package com.dalveren.addon.coinanimation.proto.legacy

import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate")
class WebCoinAnimationResponse constructor(
    @SerializedName("errorCode")
    private val errorCode: Int,
    @SerializedName("error")
    private val error: Int,
    @SerializedName("errorMessage")
    private val errorMessage: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebCoinAnimationResponse) return false

        if (errorCode != other.errorCode) return false
        if (error != other.error) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorCode
        result = 31 * result + error
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebCoinAnimationResponse(errorCode=$errorCode, error=$error, errorMessage=$errorMessage)"
    }

    companion object {
        fun success() = WebCoinAnimationResponse(0, 0, null)
        fun failure(msg: String?) = WebCoinAnimationResponse(1, 1, msg)
    }
}

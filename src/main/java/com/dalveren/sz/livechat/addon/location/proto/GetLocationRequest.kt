/*
 * Maps the getLocation request's optional noLocationServiceHint and compares and hashes it by
 * value.
 */
package com.dalveren.sz.livechat.addon.location.proto

import com.google.gson.annotations.SerializedName

class GetLocationRequest {
    @SerializedName("noLocationServiceHint")
    val noLocationServiceHint : Boolean? = null

    override fun equals(other : Any?) : Boolean {
        return if (this === other) {
            true
        } else other is GetLocationRequest
            && noLocationServiceHint == other.noLocationServiceHint
    }

    override fun hashCode() : Int {
        // A null hint hashes to 0 and equals only another null hint, though the bridge treats null
        // the same as false.
        return noLocationServiceHint?.hashCode() ?: 0
    }

    override fun toString() : String {
        return "GetLocationRequest(noLocationServiceHint=$noLocationServiceHint)"
    }
}

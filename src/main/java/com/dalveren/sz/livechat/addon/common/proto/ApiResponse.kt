/*
 * Gson response envelope with an integer error, a data payload and an error message. success uses
 * code 0 and an empty message. error uses code 1 and the shared EMPTY object, so data is never
 * null.
 */
package com.dalveren.sz.livechat.addon.common.proto

import com.google.gson.annotations.SerializedName

class ApiResponse<T : CommonProtoAddon>(
    @SerializedName("error") private val errorCode: Int, @SerializedName("data") private val data: CommonProtoAddon,
    @SerializedName("errorMessage") private val errorMessage: String
) : CommonProtoAddon() {
    companion object {
        internal val EMPTY: CommonProtoAddon = object : CommonProtoAddon() {}

        fun success(response: CommonProtoAddon): ApiResponse<CommonProtoAddon> {
            return ApiResponse(0, response, "")
        }

        fun error(errorMsg: String): ApiResponse<CommonProtoAddon> {
            return ApiResponse(1, EMPTY, errorMsg)
        }
    }
}

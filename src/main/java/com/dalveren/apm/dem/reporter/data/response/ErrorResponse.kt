/*
 * Gson target for a code and message, which stay 0 and empty when absent.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("message")
    var message: String = ""
}

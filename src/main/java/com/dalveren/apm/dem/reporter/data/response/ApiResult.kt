/*
 * Gson target pairing the errors key with a boolean and the items key with an untyped value.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

class ApiResult {
    @SerializedName("errors")
    var success = false
    @SerializedName("items")
    var token: Any = ""
}

/*
 * Gson target for the sampling flag, which stays false when is_sampled is missing.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

class SamplingResponse {
    @SerializedName("is_sampled")
    var sampled = false
}

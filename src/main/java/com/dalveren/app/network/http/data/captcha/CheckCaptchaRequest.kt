/*
 * Gson-serialized pair of non-null scenario and captcha strings, keyed by the same names.
 */
package com.dalveren.app.network.http.data.captcha

import com.google.gson.annotations.SerializedName

private const val TAG = "CheckCaptchaRequest"

data class CheckCaptchaRequest(
        @SerializedName("scenario")
        val scenario: String,
        @SerializedName("captcha")
        val captcha: String,
)

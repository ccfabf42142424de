/*
 * Holds the captcha_token field that CheckCaptchaResponse carries in its data field.
 */
package com.dalveren.app.network.http.data.captcha

import com.google.gson.annotations.SerializedName

private const val TAG = "CheckCaptchaData"

data class CheckCaptchaData(
        @SerializedName("captcha_token")
        val captchaToken: String?
)

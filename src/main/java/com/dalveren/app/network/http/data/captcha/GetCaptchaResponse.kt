/*
 * Pairs a nullable android Uri with a nullable captchaKey, with no Gson keys.
 */
package com.dalveren.app.network.http.data.captcha

import android.net.Uri

private const val TAG = "GetCaptchaResponse"

data class GetCaptchaResponse(
        val uri: Uri?,
        val captchaKey: String?
)

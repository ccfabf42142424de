/*
 * Single-field immutable request that carries a captcha string.
 */
package com.dalveren.app.network.http.data.otp

data class VerifyCaptchaRequest(val captcha: String)

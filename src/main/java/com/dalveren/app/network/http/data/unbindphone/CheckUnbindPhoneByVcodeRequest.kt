/*
 * Request holding vcode_token, phone and seed, each nullable, plus a required Int operation.
 */
package com.dalveren.app.network.http.data.unbindphone

data class CheckUnbindPhoneByVcodeRequest(
    val vcode_token: String?,
    val phone: String?,
    val seed: String?,
    val operation: Int
)

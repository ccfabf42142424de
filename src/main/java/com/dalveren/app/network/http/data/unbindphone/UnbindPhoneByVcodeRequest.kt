/*
 * Same four fields as CheckUnbindPhoneByVcodeRequest: three nullable strings and Int operation.
 */
package com.dalveren.app.network.http.data.unbindphone

data class UnbindPhoneByVcodeRequest(
    val vcode_token: String?,
    val phone: String?,
    val seed: String?,
    val operation: Int
)

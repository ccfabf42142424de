/*
 * Maps the JSON key vcode_token onto the vcodeToken string property.
 */
package com.dalveren.app.network.http.data.otp

import com.google.gson.annotations.SerializedName

data class VerifyVcodeResponseInner(@SerializedName("vcode_token") val vcodeToken: String)

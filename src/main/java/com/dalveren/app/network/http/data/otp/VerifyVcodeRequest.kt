/*
 * Single-field immutable request that carries a vcode string.
 */
package com.dalveren.app.network.http.data.otp

data class VerifyVcodeRequest(val vcode: String)

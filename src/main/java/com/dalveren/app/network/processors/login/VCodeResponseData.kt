/*
 * Holds the fields of a verification-code response; range copies the available OTP channel list
 * into an IntArray once, when the object is built.
 */
package com.dalveren.app.network.processors.login

data class VCodeResponseData(
    val requestId: String?,
    val isPhoneOTP: Boolean,
    val otpDeliveryChannel: Int,
    val otpAvailableChannels: List<Int>,
    val token: String?,
    val serverSeed: String,
    val otpTrackingId: String?
) {

    val range: IntArray = otpAvailableChannels.toIntArray()
}

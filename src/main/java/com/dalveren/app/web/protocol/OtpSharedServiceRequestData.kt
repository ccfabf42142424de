/*
 * Groups four required integer fields with a nullable phone number and destination string.
 */
package com.dalveren.app.web.protocol

private const val TAG = "OtpSharedServiceRequestData"

data class OtpSharedServiceRequestData(
        val appID: Int,
        val pageId: Int,
        val operation: Int,
        val scenario: Int,
        val phoneNumber: String?,
        val destinationAppRL: String?
)

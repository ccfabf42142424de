/*
 * Carries one nullable client id for an auth code request.
 */
package com.dalveren.app.web.protocol

private const val TAG = "RequestAuthCodeFromCoreAuthMessage"

data class RequestAuthCodeFromCoreAuthMessage(
        val clientID: String?
)

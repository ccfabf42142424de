/*
 * Envelope for the A/B config reply, adding its data payload to BaseResponse.
 */
package com.dalveren.app.network.http.data

private const val TAG = "ABTestingConfigResponse"

data class ABTestingConfigResponse(val data: ABTestingConfigResponseData) : BaseResponse()

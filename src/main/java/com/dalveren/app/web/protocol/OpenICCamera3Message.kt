/*
 * Carries a required integer type plus optional tracking parameters, which are null unless given.
 */
package com.dalveren.app.web.protocol

private const val TAG = "OpenICCamera3Message"

data class OpenICCamera3Message(
        val type: Int,
        val trackingParams: TrackingParams? = null
) {
    data class TrackingParams(
            val fromSource: String? = null,
            val feature: String? = null
    )
}

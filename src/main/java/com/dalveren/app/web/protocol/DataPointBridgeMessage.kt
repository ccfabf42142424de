/*
 * Holds a reassignable, nullable list of content type strings, also readable as content.
 */
package com.dalveren.app.web.protocol

private const val TAG = "DataPointBridgeMessage"

data class DataPointBridgeMessage(
    var contentTypes: List<String>?
) {
    val content: List<String>?
        get() = contentTypes
}

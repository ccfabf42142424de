/*
 * Named record with an optional url and a payload of any type; the nested ErrorData pairs an
 * integer code with an optional message.
 */
package com.dalveren.app.tracking.splogger.entity

private const val TAG = "WVEData"

data class WVEData(
    val name: String,
    val url: String?,
    val data: Any?
) {
    data class ErrorData(
        val errorCode: Int,
        val message: String?
    )
}

/*
 * Same shape as WBRQData: a name plus a non-null params string.
 */
package com.dalveren.app.tracking.splogger.entity

private const val TAG = "WBRSData"

data class WBRSData(
    val name: String,
    val params: String
)

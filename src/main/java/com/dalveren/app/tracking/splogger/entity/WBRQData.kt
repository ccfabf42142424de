/*
 * Immutable pair of a name and a non-null params string.
 */
package com.dalveren.app.tracking.splogger.entity

private const val TAG = "WBRQData"

data class WBRQData(
    val name: String,
    val params: String
)

/*
 * Immutable pair of a name and a params string; equality compares both.
 */
package com.dalveren.app.tracking.splogger.entity

private const val TAG = "UACData"

data class UACData(
    val name: String,
    val params: String
)

/*
 * Name-and-params pair whose params may be null, unlike UACData, WBRQData and WBRSData.
 */
package com.dalveren.app.tracking.splogger.entity

private const val TAG = "UPVData"

data class UPVData(
    val name: String,
    val params: String?
)

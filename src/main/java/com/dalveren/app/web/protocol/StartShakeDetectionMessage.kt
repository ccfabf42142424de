/*
 * Carries one nullable integer sensitivity, so readers must handle its absence.
 */
package com.dalveren.app.web.protocol

private const val TAG = "StartShakeDetectionMessage"

data class StartShakeDetectionMessage(val sensitivity: Int?)

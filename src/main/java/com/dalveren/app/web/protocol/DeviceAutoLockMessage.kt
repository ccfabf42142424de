/*
 * Carries an auto-lock flag that is true by default in the constructor.
 */
package com.dalveren.app.web.protocol

private const val TAG = "DeviceAutoLockMessage"

data class DeviceAutoLockMessage(
    val isEnabled: Boolean = true
)

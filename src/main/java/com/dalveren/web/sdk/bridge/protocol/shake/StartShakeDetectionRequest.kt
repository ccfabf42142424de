/*
 * Request to start shake detection with an integer sensitivity; the constructor is
 * module-internal.
 */
package com.dalveren.web.sdk.bridge.protocol.shake

data class StartShakeDetectionRequest internal constructor(
    val sensitivity: Int,
)

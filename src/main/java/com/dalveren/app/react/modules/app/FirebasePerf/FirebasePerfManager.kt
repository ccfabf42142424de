/*
 * Reads the FirebasePerformance instance on each access and turns any exception from getInstance
 * into null, so callers must handle a null result.
 */
package com.dalveren.app.react.modules.app.FirebasePerf

import com.google.firebase.perf.FirebasePerformance

private const val TAG = "FirebasePerfManager"

object FirebasePerfManager {
    @JvmStatic
    val instance: FirebasePerformance?
        get() = try {
            FirebasePerformance.getInstance()
        } catch (e: Exception) {
            null
        }
}

/*
 * Outcome of a performance log: the Success singleton, or Failed with an error code and an
 * optional message.
 */
package com.dalveren.addon.bitracker.proto

sealed class PerfResult {
    object Success : PerfResult()
    data class Failed(val error: Int, val errorMessage: String?) : PerfResult()
}

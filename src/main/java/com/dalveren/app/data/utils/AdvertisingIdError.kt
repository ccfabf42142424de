/*
 * Lists the ways reading the advertising ID can fail. Each constant's name can stand in for the
 * ID, and message gives readable text for it.
 */
package com.dalveren.app.data.utils

enum class AdvertisingIdError {
    LAT,
    NoGoogleService,
    NoGoogleServiceRepairable,
    Exception;

    val message: String
        get() {
            return when (this) {
                LAT -> "LimitAdTracking is Enabled"
                NoGoogleService -> "GooglePlayServicesNotAvailableException"
                NoGoogleServiceRepairable -> "GooglePlayServicesRepairableException"
                Exception -> "Exception"
            }
        }

    companion object {
        /**
         * Matches against constant names such as "LAT", case-sensitively, not against the message
         * texts.
         */
        @JvmStatic
        fun contains(element: String) = values().map { it.name }.contains(element)
    }
}

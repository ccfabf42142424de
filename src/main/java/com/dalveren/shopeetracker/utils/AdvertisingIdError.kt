/*
 * Names the ways an advertising ID lookup can fail. The constant names are also stored as ID
 * values, contains tells whether a string equals one of them, and getMessage gives a readable
 * label.
 */
package com.dalveren.shopeetracker.utils

enum class AdvertisingIdError {
    LAT, NoGoogleService, NoGoogleServiceRepairable, Exception;

    fun getMessage(): String {
        return when (this) {
            LAT -> {
                "LimitAdTracking is Enabled"
            }
            NoGoogleService -> {
                "GooglePlayServicesNotAvailableException"
            }
            NoGoogleServiceRepairable -> {
                "GooglePlayServicesRepairableException"
            }
            Exception -> {
                "Exception"
            }
        }
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "LAT" gives true and "lat" gives false.
         */
        @JvmStatic
        fun contains(element: String): Boolean = values().map { it.name }.contains(element)
    }
}

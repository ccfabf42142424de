package com.dalveren.app.util.datapoint.base.common

/**
 * The device data categories that can be collected; value is the category's name in requests from
 * the web/React pages and its section key in the report.
 */
enum class CategoryType(val value: String) {
    HIGH_FREQUENCY("high_frequency"),
    LOW_FREQUENCY("low_frequency"),
    MIDDLE_FREQUENCY("middle_frequency"),
    INSTALLED_APP("installed_app"),
    LOCATION_INFO("location_info"),
    NOTIFICATION("notification"),
    PERMISSION_STATUS("permission_status");

    companion object {
        /** The category named [value], or null for an unknown name. */
        @JvmStatic
        fun fromValue(value: String?): CategoryType? = values().firstOrNull { it.value == value }
    }
}

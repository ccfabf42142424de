package com.dalveren.app.util.datapoint.base.common

/**
 * The kinds of data point reports: each has a numeric id and the category it carries.
 */
enum class DataPointType(val id: Int, val category: CategoryType) {
    HIGH_FREQUENCY_DEVICE_INFO(1, CategoryType.HIGH_FREQUENCY),
    LOW_FREQUENCY_DEVICE_INFO(2, CategoryType.LOW_FREQUENCY),
    DEVICE_INFO(3, CategoryType.MIDDLE_FREQUENCY),
    INSTALLED_APPS_INFO(4, CategoryType.INSTALLED_APP),
    LOCATION_INFO(5, CategoryType.LOCATION_INFO),
    NOTIFICATION_INFO(6, CategoryType.NOTIFICATION),
    PERMISSION_INFO(7, CategoryType.PERMISSION_STATUS);

    companion object {
        @JvmStatic
        fun highFrequencyDeviceInfo() = HIGH_FREQUENCY_DEVICE_INFO

        @JvmStatic
        fun lowFrequencyDeviceInfo() = LOW_FREQUENCY_DEVICE_INFO

        @JvmStatic
        fun deviceInfo() = DEVICE_INFO

        @JvmStatic
        fun installedAppsInfo() = INSTALLED_APPS_INFO

        @JvmStatic
        fun locationInfo() = LOCATION_INFO

        @JvmStatic
        fun notificationInfo() = NOTIFICATION_INFO

        @JvmStatic
        fun permissionInfo() = PERMISSION_INFO

        @JvmStatic
        fun of(category: CategoryType): DataPointType = values().first { it.category == category }
    }
}

/*
 * Carries one device-info upload request: the categories to collect, the trigger source, a task id
 * and a listener for per-category progress. Two requests with equal category contents match even
 * when their task ids or listeners differ.
 */
package com.dalveren.app.util.datapoint.module

data class DeviceInfoRequest(
    val categories: Array<String>?,
    val triggerSource: String,
    val taskId: String,
    val eventListener: DeviceInfoEventListener
) {
    // Equality and hash code only take the requested categories into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceInfoRequest

        if (categories != null) {
            if (other.categories == null) return false
            if (!categories.contentEquals(other.categories)) return false
        } else if (other.categories != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, which fits equals treating two null category arrays as equal.
        return categories?.contentHashCode() ?: 0
    }
}

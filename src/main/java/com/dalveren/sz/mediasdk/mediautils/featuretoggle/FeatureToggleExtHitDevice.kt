/*
 * Holds a matched device with its value, version bounds and priority. compareTo uses only priority
 * and is an operator rather than Comparable, so it serves < and >, while equality still compares
 * every field.
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import androidx.annotation.Keep

@Keep
data class FeatureToggleExtHitDevice(
    val value: Int,
    val priority: Int,
    val minVersion: String?,
    val maxVersion: String?,
    val device: FeatureToggleExtDevice?,
) {
    operator fun compareTo(other: FeatureToggleExtHitDevice): Int {
        return this.priority.compareTo(other.priority)
    }
}

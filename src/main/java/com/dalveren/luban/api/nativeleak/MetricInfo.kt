/*
 * Keep-annotated mutable record pairing a metric name with its allocated and freed sizes.
 */
package com.dalveren.luban.api.nativeleak

import androidx.annotation.Keep

@Keep
data class MetricInfo(var name: String, var allocSize: Long, var freeSize: Long) {
    override fun toString(): String {
        return "MetricInfo(name='$name', allocSize=$allocSize, freeSize=$freeSize)"
    }
}

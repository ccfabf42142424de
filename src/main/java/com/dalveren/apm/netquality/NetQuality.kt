package com.dalveren.apm.netquality

/**
 * How good the network is.
 */
enum class NetQuality {
    EXCELLENT, GOOD, MODERATE, POOR, UNKNOWN
}

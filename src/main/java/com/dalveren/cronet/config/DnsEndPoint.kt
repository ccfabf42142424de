/*
 * Pairs a DNS server address with a mutable millisecond timeout.
 */
package com.dalveren.cronet.config

import androidx.annotation.Keep

@Keep
data class DnsEndPoint(
    val ipAddress: String,
    var timeoutMilliseconds: Long
)

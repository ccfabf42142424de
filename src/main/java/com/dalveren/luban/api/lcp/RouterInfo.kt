/*
 * The route that opened the page being measured: the router path the app navigated to and the
 * moment (uptime ms) the navigation started, which the LCP report carries as its metric value.
 */
package com.dalveren.luban.api.lcp

data class RouterInfo(
    val path: String = "",
    val startTime: Long = 0,
) {
    fun metricValue(): Double = startTime.toDouble()
}

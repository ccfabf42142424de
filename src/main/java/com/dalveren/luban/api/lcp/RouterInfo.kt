/*
 * The route that opened the page being measured: the router path the app navigated to.
 */
package com.dalveren.luban.api.lcp

data class RouterInfo(
    val path: String = "",
)

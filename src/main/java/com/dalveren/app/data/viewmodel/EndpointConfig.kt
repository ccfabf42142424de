/*
 * Holds a request path, parameters and method as strings, each empty by default.
 */
package com.dalveren.app.data.viewmodel

data class EndpointConfig(
    val path: String = "",
    val params: String = "",
    val method: String = ""
)

private const val TAG = "EndpointConfig"

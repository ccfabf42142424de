/*
 * A place to show on the map: coordinates, the marker's title and shop name, and the page title.
 */
package com.dalveren.app.web.protocol

private const val TAG = "ShowMapMessage"

class ShowMapMessage(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val title: String? = null,
    val shopname: String? = null,
    val pageTitle: String? = null
)

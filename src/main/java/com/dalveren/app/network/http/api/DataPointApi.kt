package com.dalveren.app.network.http.api

/**
 * The data point (device data) report calls; the app graph hands it on.
 */
interface DataPointApi : ApiMarker

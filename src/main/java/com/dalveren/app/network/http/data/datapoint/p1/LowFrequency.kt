package com.dalveren.app.network.http.data.datapoint.p1

/**
 * File-private, so it does not clash with same-named TAG constants in this package.
 */
private const val TAG = "LowFrequency"

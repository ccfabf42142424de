/*
 * Sets the JVM file class name to HighFrequencyKt and holds a file-private tag string.
 */
@file:JvmName("HighFrequencyKt")

package com.dalveren.app.network.http.data.datapoint.p1

private const val TAG = "HighFrequency"

/*
 * Sets the JVM file class name to InstalledAppInfoKt and holds a file-private tag string.
 */
@file:JvmName("InstalledAppInfoKt")

package com.dalveren.app.network.http.data.datapoint.p1

private const val TAG = "InstalledAppInfo"

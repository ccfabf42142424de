/*
 * Sets this file's JVM class name and keeps a private tag constant.
 */
@file:JvmName("IntegrationDataKt")

package com.dalveren.app.network.http.data.integration

private const val TAG = "IntegrationData"

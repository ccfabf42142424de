/*
 * Holds a file-private tag string, and the file annotation fixes the generated JVM class name.
 */
@file:JvmName("FeatureToggleMappingResponseKt")

package com.dalveren.app.network.http.data.featuretoggle

private const val TAG = "FeatureToggleMappingResponse"

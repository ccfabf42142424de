/*
 * Holds a file-private tag string, and the file annotation fixes the generated JVM class name.
 */
@file:JvmName("FeatureToggleMappingItemKt")

package com.dalveren.app.network.http.data.featuretoggle

private const val TAG = "FeatureToggleMappingItem"

/*
 * Holds a file-private tag string, and the file annotation fixes the generated JVM class name.
 */
@file:JvmName("ContactFriendPrivacySettingKt")

package com.dalveren.app.network.http.data.friend

private const val TAG = "ContactFriendPrivacySetting"

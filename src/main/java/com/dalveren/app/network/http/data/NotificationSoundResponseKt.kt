/*
 * Sets the JVM class name for this file and holds a private log tag.
 */
@file:JvmName("NotificationSoundResponseKt")

package com.dalveren.app.network.http.data

private const val TAG = "NotificationSoundResponse"

/*
 * Sets this file's JVM class name and keeps a private tag constant.
 */
@file:JvmName("FriendsStatusUpdateDataKt")

package com.dalveren.app.network.http.data.friend

private const val TAG = "FriendsStatusUpdateData"

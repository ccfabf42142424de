/*
 * Holds only a file-private TAG string, and JvmName sets the name of the Java facade class.
 */
@file:JvmName("CheckPhoneBoundResponseKt")

package com.dalveren.app.network.http.data.otp

private const val TAG = "CheckPhoneBoundResponse"

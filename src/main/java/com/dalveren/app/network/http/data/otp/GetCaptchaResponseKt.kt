/*
 * Declares a file-private TAG constant, and JvmName fixes the Java facade class name.
 */
@file:JvmName("GetCaptchaResponseKt")

package com.dalveren.app.network.http.data.otp

private const val TAG = "GetCaptchaResponse"

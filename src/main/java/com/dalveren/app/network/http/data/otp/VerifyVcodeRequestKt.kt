/*
 * Declares a file-private TAG constant, and JvmName fixes the Java facade class name.
 */
@file:JvmName("VerifyVcodeRequestKt")

package com.dalveren.app.network.http.data.otp

private const val TAG = "VerifyVcodeRequest"

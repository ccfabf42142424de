/*
 * Holds only a file-private TAG string, and JvmName sets the Java facade class name.
 */
@file:JvmName("VerifyCaptchaRequestKt")

package com.dalveren.app.network.http.data.otp

private const val TAG = "VerifyCaptchaRequest"

/*
 * Declares a file-private log tag in a file compiled as ReactNativeCellKt.
 */
@file:JvmName("ReactNativeCellKt")

package com.dalveren.app.ui.home.native_home.cell

private const val TAG = "ReactNativeCell"

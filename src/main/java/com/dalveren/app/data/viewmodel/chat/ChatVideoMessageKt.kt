/*
 * Sets the JVM name of this file's class and keeps a log tag visible only in this file.
 */
@file:JvmName("ChatVideoMessageKt")

package com.dalveren.app.data.viewmodel.chat

private const val TAG = "ChatVideoMessage"

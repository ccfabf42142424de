/*
 * Sets the JVM name of this file's class and keeps a log tag visible only in this file.
 */
@file:JvmName("SearchChatItemKt")

package com.dalveren.app.data.viewmodel.chat2

private const val TAG = "SearchChatItem"

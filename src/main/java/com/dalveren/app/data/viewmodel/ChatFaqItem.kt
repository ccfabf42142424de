/*
 * Pairs a Wire protobuf message with an integer type value.
 */
package com.dalveren.app.data.viewmodel

import com.squareup.wire.Message

data class ChatFaqItem(val message: Message, val type: Int)

private const val TAG = "ChatFaqItem"

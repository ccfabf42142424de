package com.dalveren.app.react.protocol

import com.dalveren.navigator.JsonModel

/**
 * Asks for the unread counts of several action-required categories at once.
 */
class ARUnreadCountsRequest(val categories: List<Int>? = null) : JsonModel()

package com.dalveren.app.react.protocol

import com.dalveren.navigator.JsonModel

/**
 * Asks for the unread count of one action-required category (3 is the activity feed).
 */
class ARUnreadCountRequest(val category: Int? = null) : JsonModel()

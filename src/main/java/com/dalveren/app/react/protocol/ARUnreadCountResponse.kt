package com.dalveren.app.react.protocol

import com.dalveren.navigator.JsonModel

/**
 * The unread count answered for an ARUnreadCountRequest.
 */
class ARUnreadCountResponse(val count: Int) : JsonModel()

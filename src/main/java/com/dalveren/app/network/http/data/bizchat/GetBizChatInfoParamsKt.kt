/*
 * Holds solely a private TAG string, scoped to this file alone.
 */
package com.dalveren.app.network.http.data.bizchat

private val TAG: String = "GetBizChatInfoParams"

/*
 * Contains just a private TAG string, usable only inside this file.
 */
package com.dalveren.app.network.http.data.bizchat

private val TAG: String = "CheckConversationClosedParams"

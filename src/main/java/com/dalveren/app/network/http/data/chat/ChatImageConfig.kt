/*
 * Carries the file_server_id integer that ChatImageConfigResponse returns in data.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName

data class ChatImageConfig(@SerializedName("file_server_id") val fileServerId: Int)

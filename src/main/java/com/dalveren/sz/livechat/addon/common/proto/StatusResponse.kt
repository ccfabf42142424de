/*
 * Gson model that holds one integer under the key "status".
 */
package com.dalveren.sz.livechat.addon.common.proto

import com.google.gson.annotations.SerializedName

class StatusResponse(@SerializedName("status") private var status: Int) {
}

/*
 * Carries the instance ID, serialized by Gson under the key "instanceID".
 */
package com.dalveren.addon.firebaseid.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class FirebaseInstanceIdResponse(@SerializedName("instanceID") private val instanceId: String?) : JsonModel()

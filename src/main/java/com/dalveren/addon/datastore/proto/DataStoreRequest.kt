/*
 * Mutable Gson body for a data-store call: key, data and a persist flag that defaults to 0.
 */
package com.dalveren.addon.datastore.proto

import com.google.gson.annotations.SerializedName

data class DataStoreRequest(
  @SerializedName("key") var key: String? = null,
  @SerializedName("data") var data: String? = null,
  @SerializedName("persist") var persist: Int = 0
)

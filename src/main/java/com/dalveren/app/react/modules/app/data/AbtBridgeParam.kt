/*
 * Gson-mapped bridge arguments; both fields are null when absent from the JSON.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.annotations.SerializedName

internal data class AbtBridgeParam(
  @SerializedName("load") val load: String?,
  @SerializedName("keys") val keys: List<String>?,
)

/*
 * A/B testing entry as a name/value pair of strings, read by Gson from the keys name and value.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

private const val TAG = "ABTestingConfig"

data class ABTestingConfig(@SerializedName("name")
                           val configName: String?,
                           @SerializedName("value")
                           val configValue: String?)

/*
 * Gson payload for the username check with two nullable Int fields measured in seconds and a
 * nullable Long policy.
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName

data class CheckUsernameResponseData(@SerializedName(value = "seconds_until_next_available") val secondsUntilNextAvailable: Int?,
                                     @SerializedName(value = "interval_seconds") val intervalInSeconds: Int?,
                                     @SerializedName(value = "policy") val policy: Long?)

/*
 * Gson model for a data-store load reply: a numeric status and optional data.
 */
package com.dalveren.addon.datastore.proto

import com.google.gson.annotations.SerializedName

data class DataStoreLoadResponse(@SerializedName("status") private val status: Int,
                                @SerializedName("data") private val data: String?)

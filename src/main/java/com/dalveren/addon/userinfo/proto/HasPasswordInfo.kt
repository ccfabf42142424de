/*
 * Gson payload holding the password flag as an integer under hasPassword, default 0.
 */
package com.dalveren.addon.userinfo.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class HasPasswordInfo(
    @SerializedName("hasPassword")
    private val hasPassword: Int = 0
) : JsonModel()

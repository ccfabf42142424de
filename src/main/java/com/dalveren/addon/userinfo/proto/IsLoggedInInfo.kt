/*
 * Gson payload carrying the login flag under isLoggedIn, false unless set.
 */
package com.dalveren.addon.userinfo.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class IsLoggedInInfo(
    @SerializedName("isLoggedIn")
    private val isLoggedIn: Boolean = false
) : JsonModel()

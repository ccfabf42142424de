/*
 * Gson-keyed permission reply holding nullable lists of result booleans and integer authorization
 * statuses, plus an integer popup tap action.
 */
package com.dalveren.addon.permissions.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class PermissionResponseData(
    @SerializedName("resultList")
    private val resultList: List<Boolean>?,
    @SerializedName("authorizationStatuses")
    private val authorizationStatuses: List<Int>?,
    @SerializedName("popupTapAction")
    private val popupTapAction: Int
) : JsonModel()

/*
 * Gson-mapped permission request with optional texts.
 */
package com.dalveren.sz.livechat.addon.permission.proto

import com.google.gson.annotations.SerializedName

class PermissionRequest @JvmOverloads constructor(
    @SerializedName("permissionList")
    val permissionList: List<String>,
    @SerializedName("popupText")
    val popupText: String? = null
) {
    /**
     * This is not a constructor parameter, so instances built in code always leave it null.
     */
    @SerializedName("backgroundLocationDisclosureText")
    val backgroundLocationDisclosureText: String? = null
}

/*
 * Gson-mapped body for a permission check, holding the names under "permissionList".
 * hasPermissions is false for a null or empty list, and the check bridge uses it to reject a call.
 */
package com.dalveren.addon.permissions.proto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PermissionListRequest {
    @SerializedName("permissionList")
    private final List<String> permissionList;

    public PermissionListRequest(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public boolean hasPermissions() {
        return permissionList != null && !permissionList.isEmpty();
    }
}

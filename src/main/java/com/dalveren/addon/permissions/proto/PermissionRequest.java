/*
 * Gson-mapped body for a permission request, holding permission names plus optional popup text and
 * background location disclosure text, each read from its annotated JSON key. The fields are final
 * and set only by the constructors when built in code; fields a constructor does not receive are
 * null.
 */
package com.dalveren.addon.permissions.proto;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PermissionRequest {

    @SerializedName("permissionList")
    private final List<String> permissionList;

    @SerializedName("popupText")
    private final String popupText;

    /**
     * No getter exists for this field. Only the three-argument constructor sets it; the other two
     * leave it null.
     */
    @SerializedName("backgroundLocationDisclosureText")
    private final String backgroundLocationDisclosureText;

    @Nullable
    public List<String> getPermissionList() {
        return permissionList;
    }

    @Nullable
    public String getPopupText() {
        return popupText;
    }

    /**
     * False for a null or empty list, which makes the request bridge answer with an error result.
     */
    public boolean hasPermissions() {
        return permissionList != null && !permissionList.isEmpty();
    }

    public PermissionRequest(List<String> permissionList, String popupText) {
        this.permissionList = permissionList;
        this.popupText = popupText;
        this.backgroundLocationDisclosureText = null;
    }

    public PermissionRequest(List<String> permissionList) {
        this.permissionList = permissionList;
        this.popupText = null;
        this.backgroundLocationDisclosureText = null;
    }

    /**
     * The argument order differs from the two-argument constructor: both texts come first and the
     * list comes last.
     */
    public PermissionRequest(String popupText, String backgroundLocationDisclosureText, List<String> permissionList) {
        this.popupText = popupText;
        this.permissionList = permissionList;
        this.backgroundLocationDisclosureText = backgroundLocationDisclosureText;
    }
}

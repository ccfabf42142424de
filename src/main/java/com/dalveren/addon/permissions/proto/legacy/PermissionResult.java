/*
 * JSON reply to web pages for permission calls. It carries status and error flags, the result
 * lists, an error message and the popup tap action as an enum ordinal. The same lists and action
 * are also nested in a PermissionResponseData under "data". The two factories fix the flags:
 * success gives status 1 and error 0, error gives status 0 and error 1.
 */
package com.dalveren.addon.permissions.proto.legacy;

import com.google.gson.annotations.SerializedName;
import com.dalveren.addon.permissions.proto.PermissionResponseData;
import com.dalveren.addon.permissions.proto.PopupTapAction;

import java.util.Collections;
import java.util.List;

public class PermissionResult {

    @SerializedName("status")
    private final int status;
    @SerializedName("error")
    private final int error;
    @SerializedName("resultList")
    private final List<Boolean> resultList;
    @SerializedName("data")
    private final PermissionResponseData data;
    @SerializedName("errorMessage")
    private final String errorMessage;
    @SerializedName("authorizationStatuses")
    private final List<Integer> authorizationStatuses;

    /**
     * Stored as the ordinal, so reordering the PopupTapAction constants changes the number the
     * page receives.
     */
    @SerializedName("popupTapAction")
    private final int popupTapAction;

    public PermissionResult(
        int status,
        int error,
        List<Boolean> resultList,
        String errorMessage,
        List<Integer> authorizationStatuses,
        int popupTapAction) {
        this.status = status;
        this.error = error;
        this.resultList = resultList;
        this.popupTapAction = popupTapAction;
        // Built from the same list references as the top-level fields, so both JSON locations
        // carry the same values.
        this.data = new PermissionResponseData(resultList, authorizationStatuses, popupTapAction);
        this.errorMessage = errorMessage;
        this.authorizationStatuses = authorizationStatuses;
    }

    public static PermissionResult ofError(String errorMessage) {
        // For example, ofError("x") gives status 0, error 1, empty resultList and
        // authorizationStatuses, message "x" and NONE's ordinal. A null message is accepted.
        return new PermissionResult(0, 1, Collections.emptyList(), errorMessage, Collections.emptyList(), PopupTapAction.NONE.ordinal());
    }

    public static PermissionResult ofSuccess(List<Boolean> resultList, List<Integer> authorizationStatuses, PopupTapAction popupTapAction) {
        // popupTapAction must be non-null, because ordinal() is called on it.
        return new PermissionResult(1, 0, resultList, null, authorizationStatuses, popupTapAction.ordinal());
    }
}

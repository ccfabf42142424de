/*
 * Gson-read reply pairing a request id with the list of ActionContentData entries from
 * action_content_list.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionContentListResponse {

    @SerializedName("requestid")
    private String requestId;

    /**
     * Stays null if the reply has no action_content_list.
     */
    @SerializedName("action_content_list")
    private List<ActionContentData> actionContentDataList;

    public List<ActionContentData> getActionContentDataList() {
        return actionContentDataList;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Replaces the list reference; the list is not copied.
     */
    public void setActionContentDataList(
        List<ActionContentData> actionContentDataList) {
        this.actionContentDataList = actionContentDataList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}

/*
 * Reply carrying a request id and a list of SimpleActionData read from simple_action_list.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionIdListResponse {

    @SerializedName("requestid")
    private String requestId;

    /**
     * Stays null if the reply lacks simple_action_list, so check before iterating.
     */
    @SerializedName("simple_action_list")
    private List<SimpleActionData> simpleActionDataList;

    public String getRequestId() {
        return requestId;
    }

    public List<SimpleActionData> getSimpleActionDataList() {
        return simpleActionDataList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Stores the given list reference without copying.
     */
    public void setSimpleActionDataList(List<SimpleActionData> simpleActionDataList) {
        this.simpleActionDataList = simpleActionDataList;
    }
}

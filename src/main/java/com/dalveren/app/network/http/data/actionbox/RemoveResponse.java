package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of a successful remove of an action or activity: the id of the request it answers.
 */
public class RemoveResponse {

    @SerializedName("requestid")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}

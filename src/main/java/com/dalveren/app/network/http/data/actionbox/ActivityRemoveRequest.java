/*
 * Request body with an int activity id and a request id generated at construction.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

public class ActivityRemoveRequest extends ActionBoxRequest {
    @SerializedName("requestid")
    private String requestId;

    @SerializedName("activity_id")
    private int activityId;

    /**
     * The only constructor fills requestId. The activityId stays 0 until setActivityId is called,
     * and the setters return this for chaining.
     */
    public ActivityRemoveRequest() {
        requestId = generateRequestId();
    }

    public int getActivityId() {
        return activityId;
    }

    public String getRequestId() {
        return requestId;
    }

    public ActivityRemoveRequest setActivityId(int activityId) {
        this.activityId = activityId;
        return this;
    }

    public ActivityRemoveRequest setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}

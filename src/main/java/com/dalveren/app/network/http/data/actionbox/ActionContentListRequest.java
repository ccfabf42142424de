/*
 * Request body listing the action ids whose content is wanted, tagged with a request id under
 * requestid.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionContentListRequest extends ActionBoxRequest {

    @SerializedName("requestid")
    public String requestId;

    @SerializedName("actionid_list")
    public List<Long> actionIdList;

    /**
     * The no-arg form fills requestId through generateRequestId and leaves the id list null until
     * it is set.
     */
    public ActionContentListRequest() {
        requestId = generateRequestId();
    }

    /**
     * This form takes the request id as given, even null, and does not generate one.
     */
    public ActionContentListRequest(String requestId, List<Long> actionIdList) {
        this.requestId = requestId;
        this.actionIdList = actionIdList;
    }

    public List<Long> getActionIdList() {
        return actionIdList;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public ActionContentListRequest setActionIdList(List<Long> actionIdList) {
        this.actionIdList = actionIdList;
        return this;
    }

    public ActionContentListRequest setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}

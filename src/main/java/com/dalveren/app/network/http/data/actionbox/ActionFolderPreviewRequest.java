/*
 * Request body naming the action categories to preview, with its request id under requestid.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionFolderPreviewRequest extends ActionBoxRequest {

    @SerializedName("requestid")
    private String requestId;

    @SerializedName("action_cate_list")
    private List<Integer> actionCateList;

    /**
     * Generates a fresh request id; the category list stays null until it is set.
     */
    public ActionFolderPreviewRequest() {
        requestId = generateRequestId();
    }

    /**
     * Uses the given request id, which may be null, instead of generating one.
     */
    public ActionFolderPreviewRequest(String requestId, List<Integer> actionCateList) {
        this.requestId = requestId;
        this.actionCateList = actionCateList;
    }

    public List<Integer> getActionCateList() {
        return actionCateList;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Fluent setters return this for chaining.
     */
    public ActionFolderPreviewRequest setActionCateList(List<Integer> actionCateList) {
        this.actionCateList = actionCateList;
        return this;
    }

    public ActionFolderPreviewRequest setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}

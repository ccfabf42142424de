/*
 * Reply listing, for each action category, a preview holding the SimpleActionData under
 * last_simple_action, together with a request id.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionFolderPreviewResponse {

    @SerializedName("requestid")
    private String requestId;

    /**
     * Null, not empty, when the list key is absent.
     */
    @SerializedName("action_folder_preview_list")
    private List<ActionFolderPreview> actionFolderPreviewList;

    public List<ActionFolderPreview> getActionFolderPreviewList() {
        return actionFolderPreviewList;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setActionFolderPreviewList(
        List<ActionFolderPreview> actionFolderPreviewList) {
        this.actionFolderPreviewList = actionFolderPreviewList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing response instance, as in
     * response.new ActionFolderPreview().
     */
    public class ActionFolderPreview {

        /**
         * Has no initializer, so a missing action_cate reads as 0, unlike the -1 default in
         * ActionContentData.
         */
        @SerializedName("action_cate")
        public int actionCate;

        /**
         * Null when last_simple_action is absent.
         */
        @SerializedName("last_simple_action")
        public SimpleActionData lastSimpleAction;

        public int getActionCate() {
            return actionCate;
        }

        public SimpleActionData getLastSimpleAction() {
            return lastSimpleAction;
        }

        public void setActionCate(int actionCate) {
            this.actionCate = actionCate;
        }

        public void setLastSimpleAction(SimpleActionData lastSimpleAction) {
            this.lastSimpleAction = lastSimpleAction;
        }
    }
}

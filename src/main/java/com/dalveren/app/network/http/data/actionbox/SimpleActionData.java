package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

/**
 * The id and creation time of one action-box entry, as id lists and folder previews carry them.
 */
public class SimpleActionData {

    @SerializedName("action_id")
    private long actionId;

    @SerializedName("createtime")
    private int createTime;

    public long getActionId() {
        return actionId;
    }

    public int getCreateTime() {
        return createTime;
    }
}

/*
 * Gson-serialized status reply with two int fields, "status" and "error". Success sets 1 and 0,
 * failure sets 0 and 1.
 */
package com.dalveren.sz.livechat.addon.showtoast.proto;

import com.google.gson.annotations.SerializedName;
import com.dalveren.addon.common.JsonModel;

public class StatusResult extends JsonModel {

    @SerializedName("error")
    private final int error;

    @SerializedName("status")
    private final int status;

    /**
     * Arguments come status first, then error, which is the opposite of the fields' declaration
     * order.
     */
    public StatusResult(int status, int error) {
        this.status = status;
        this.error = error;
    }

    public static StatusResult failure() {
        return new StatusResult(0, 1);
    }

    public static StatusResult success() {
        return new StatusResult(1, 0);
    }
}

/*
 * Common error fields of a JSON reply and the success test built on them.
 */
package com.dalveren.app.network.http.data;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    private static final String TAG = "BaseResponse";

    @SerializedName("error_msg")
    public String errorMsg;

    @SerializedName("error")
    public Integer errorCode = -1;

    /**
     * Null or 0 means success, so the default -1 reports failure until error is set.
     */
    public boolean isSuccess() {
        return errorCode == null || errorCode == 0;
    }
}

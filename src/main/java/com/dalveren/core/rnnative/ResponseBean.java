/*
 * Gson model of a "nativeResponse" event. RNEventManager looks up the pending callback by
 * data.callBackId and hands it data.result.
 */
package com.dalveren.core.rnnative;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ResponseBean {
    @SerializedName("notifyType")
    public String notifyType;

    @SerializedName("data")
    public Data data;

    /**
     * A reply lacking data or result is rejected. RNEventManager then only logs it, leaving the
     * pending callback to time out or be cancelled.
     */
    public static boolean isValid(ResponseBean responseBean) {
        return responseBean != null && responseBean.data != null &&
            responseBean.data.result != null;
    }

    @NonNull
    @Override
    public String toString() {
        return "ResponseBean{" +
            "notifyType='" + notifyType + '\'' +
            ", data=" + data +
            '}';
    }

    public static class Data {
        @SerializedName("callbackType")
        public String callbackType;

        @SerializedName("callBackId")
        public int callBackId;

        @SerializedName("result")
        public JsonElement result;

        @NonNull
        @Override
        public String toString() {
            return "Data{" +
                "callBackId=" + callBackId +
                ", callbackType=" + callbackType +
                ", result=" + result +
                '}';
        }
    }
}

/*
 * Gson model of a JSON reply envelope, with the raw data element left for later conversion.
 */
package com.dalveren.core.net.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class JsonResponse {
    /**
     * Integer.MIN_VALUE stays when the reply has no error_code key, which tells that case apart
     * from a real 0.
     */
    @SerializedName("error_code")
    public int errorCode = Integer.MIN_VALUE;

    @SerializedName("error_msg")
    public String errorMsg;

    @SerializedName("data")
    public JsonElement data;

    @Override
    @NonNull
    public String toString() {
        return "JsonResponse{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=****" +
                '}';
    }
}

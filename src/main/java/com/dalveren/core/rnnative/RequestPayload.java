/*
 * Gson body of a native request, carrying its type, an optional JSON param and a callback id that
 * replies echo back.
 */
package com.dalveren.core.rnnative;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class RequestPayload {
    @SerializedName("callBackId")
    public final int callBackId;
    @SerializedName("requestType")
    private String requestType;
    @SerializedName("param")
    private JsonElement param;

    public RequestPayload(@NonNull String requestType, JsonElement param) {
        this.requestType = requestType;
        this.param = param;
        // Taken from Object's identity hashCode, since this class does not override it.
        this.callBackId = this.hashCode();
    }
}
